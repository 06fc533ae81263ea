/*
 * Holds the searchable fields of one product, with empty-string defaults.
 */
package app.products

data class Products(
    var productID: String = "",
    var brand: String? = "",
    var label: String? = "",
    var keywords: String? = "",
    var category: String? = ""
)
