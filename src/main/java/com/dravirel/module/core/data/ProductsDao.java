package com.dravirel.module.core.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Access to the product search table. Calls block; callers run them off the main thread.
 */
@Dao
public interface ProductsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ProductInfo> products);

    @Query("DELETE FROM products")
    int deleteAll();

    @Query("SELECT * FROM products WHERE label LIKE '%' || :query || '%' OR brand LIKE '%' || :query || '%'"
            + " OR keywords LIKE '%' || :query || '%' OR category LIKE '%' || :query || '%'")
    List<ProductInfo> search(String query);
}
