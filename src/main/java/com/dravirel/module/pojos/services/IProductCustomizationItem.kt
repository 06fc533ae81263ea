package com.dravirel.module.pojos.services

import java.io.Serializable

/**
 * A row of the customization list of a product: a group header or one of its choices.
 */
interface IProductCustomizationItem : Serializable
