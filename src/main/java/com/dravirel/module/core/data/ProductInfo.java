package com.dravirel.module.core.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the local product search table: the words a product can be found by.
 */
@Entity(tableName = "products")
public class ProductInfo {
    @PrimaryKey
    @NonNull
    public String productId = "";
    public String storeId;
    public String brand;
    public String label;
    public String keywords;
    public String category;
}
