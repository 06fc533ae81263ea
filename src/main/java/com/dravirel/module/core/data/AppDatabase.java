package com.dravirel.module.core.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.feedback.remote.StoreInfo;

/**
 * The app's Room database ("dravirel"): the local product and store search tables, filled after
 * each market load and read by the search screen.
 */
@Database(entities = {ProductInfo.class, StoreInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ProductsDao productsDao();

    public abstract StoresDao storesDao();
}
