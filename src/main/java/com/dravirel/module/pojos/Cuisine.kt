package com.dravirel.module.pojos

import java.io.Serializable

/**
 * A store tag the home page can filter stores by.
 */
class Cuisine(var cuisineName: String, var isSelected: Boolean = false) : Serializable
