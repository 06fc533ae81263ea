/*
 * Groups the product detail screen settings as Config fields that come with default titles. The
 * same-categories and recommended-products options pass isEnable = true, so they start turned on.
 */
package com.dravirel.module.domain.model.response

/**
 * As a data class, copy() can change one option and keep the rest.
 */
data class ProductDetailScreen(
    var section: Config = Config(title = "Product Screen", text = "Product Details Screen"),
    var showSameCategoriesAndBrand: Config = Config(title = "Show Same Categories and Brand", isEnable = true),
    var showRecommendedProducts: Config = Config(title = "Show Recommended Products", isEnable = true),
    var addToOrderOnProductView: Config = Config(title = "Something"),
    var popOnAddToOrder: Config = Config(title = "Something"),
    var showSameSubCategoriesInsteadCategories: Config = Config(title = "Something"),
)
