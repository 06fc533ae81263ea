package com.dravirel.module.utils.dialogs

/**
 * What a language change does: TriggerRebirth shows the language choices and restarts the app
 * with the chosen one; RecreateActivity only recreates the screen.
 */
enum class LanguageDialogType(val key: Int) {
    TriggerRebirth(1),
    RecreateActivity(2)
}
