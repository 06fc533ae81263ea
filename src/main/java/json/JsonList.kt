package json

/**
 * JSON array of a request body (Gson writes a list as an array).
 */
class JsonList : ArrayList<Any?>()
