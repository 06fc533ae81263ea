/*
 * Holds the string keys under which preference values are stored. Callers read the key property,
 * as LanguageDialog does with RELOAD_SERVICES. A value is found only under the exact string it was
 * stored with.
 */
package com.dravirel.module.utils.preference

enum class PreferencesEnums(val key: String) {
    LOCALURL("localUrl"),
    LOCAL("isLocalUrl"),
    SAVED_LANGUAGE("my_language"),
    SAVED_COUNTRY("my_country"),
    ONBOARDING("onboarded"),
    PLAY_STORE("playStoreOpened"),
    IS_FIRST_OPENED("isFirstOpened"),
    IS_FIRST_OPERATIONS("isFirstOperations"),
    OPERATION_UID("operationUid"),
    TENANT_UID("tenantUid"),
    OPERATION_FLAG("operationFlag"),
    OPERATION_NAME("operationName"),
    IS_OPERATIONS("isMultipleOperations"),
    CURRENT_ADDRESS("currentAddress"),
    SELECTED_LANGUAGE("languageSelected"),
    /**
     * Set to true by LanguageDialog.applyLanguage just before the app restarts.
     */
    RELOAD_SERVICES("reloadServices"),
    CONTINUE_FINISH("continueFinish"),
    RETURN_TO_MAIN_VIEW("returnToMainView"),
    IS_RESET("isReset"),
    PROMO_CODE("promoCode"),
    DOUBLE_OPT_IN("doubleOptIn"),
    ANONYMOUS_ID("anonymousId"),
    FRESH_CHAT_POPUP("isFreshChatPopupAlreadyShown"),
    /**
     * The key string is used exactly as written, and a changed spelling would no longer match
     * values stored under it.
     */
    PROFILE_PREFERENCES("profile_prefrences_are_intilized_or_not")
}
