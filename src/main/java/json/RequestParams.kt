package json

/**
 * Named values of a request body; sent as one JSON object (Gson writes a map as an object).
 */
class RequestParams : LinkedHashMap<String, Any?>()
