package com.dravirel.module.ui.model;

/**
 * A product row (basket, checkout, order details); shown by the product list adapters.
 */
public interface IProductItem extends IListItem {
}
