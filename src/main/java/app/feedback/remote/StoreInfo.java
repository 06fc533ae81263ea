package app.feedback.remote;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the local store search table: a store's id, name and its tags joined by ", ".
 */
@Entity(tableName = "stores")
public class StoreInfo {
    @PrimaryKey
    @NonNull
    public String storeId = "";
    public String name;
    public String tags;

    @NonNull
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(@NonNull String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
