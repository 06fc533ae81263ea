package com.dravirel.module.core.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.feedback.remote.StoreInfo;

/**
 * Access to the store search table. Calls block; callers run them off the main thread.
 */
@Dao
public interface StoresDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoreInfo store);

    @Query("DELETE FROM stores")
    int deleteAll();

    @Query("SELECT * FROM stores WHERE name LIKE '%' || :query || '%' OR tags LIKE '%' || :query || '%'")
    List<StoreInfo> search(String query);
}
