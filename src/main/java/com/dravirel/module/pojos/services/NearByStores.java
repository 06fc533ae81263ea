package com.dravirel.module.pojos.services;

import com.dravirel.module.ui.model.IListItem;

/**
 * A store the user can switch to from the store picker (stores are listed as such).
 */
public interface NearByStores extends IListItem {
    String getId();
}
