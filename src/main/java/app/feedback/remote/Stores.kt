/*
 * Holds one store's identifier, name, tags and slug, each defaulting to an empty string.
 */
package app.feedback.remote

data class Stores(
    var storeID: String = "",
    var name: String? = "",
    var tags: String? = "",
    val slug: String? = ""
)
