/*
 * Lists the kinds of screen a MainFragment can be built with. In the code here, only HOME changes
 * behaviour: MainFragment.onResume gives it the home status-bar colour when the
 * homeStatusBarChange flag is on.
 */
package com.dravirel.module.core.base.fragment

enum class FragmentTypes {
    HOME,
    PROFILE,
    SEARCH,
    PRODUCT,
    PRODUCT_COLLECTION,
    FEEDBACK,
    FAVORITES,
    STORE,
    BASKET,
    STORE_GROUP,
    BANNER,
    ORDER_HISTORY,
    FINAL_GRID_PAGE,
    ORDER_DETAILS,
    CHECKOUT,
    PICK_DROP,
    WEB_VIEW,
    HOME_PAGE,
    FILTERS,
    CUISINE,
    RECENT_ORDERS,
    WALLET,
    NOTIFY_ME,
    ADDRESS_LIST,
    CREATE_ADDRESS,
    EDIT_ADDRESS,
    TIME_SELECTION,
    PAYMENT_METHODS,
    SETTING,
    ORDER_PROCESS,
    SPLASH,
    LOGIN,
    PHONE_AUTH,
    PHONE_OTP,
    SEARCH_PAGE_COLLECTION_FRAGMENT,
    LIST_POPUP_SHEET,
    ADDRESS_SHEET,
    ORDERS_PAYMENT_PENDING,
    SERVICE_SUGGESTIONS,
    DELIVERY_TYPE_SELECTOR
}
