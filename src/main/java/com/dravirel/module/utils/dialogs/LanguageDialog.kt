/*
 * Lets the user pick an app language and applies it. selectLanguage optionally waits for an Api
 * language fetch when R.bool.runOperation is true, then calls showLanguageChoices. That method
 * either navigates to a bottom sheet and listens for its fragment result, or shows an in-place
 * list dialog, depending on R.bool.showLanguageSheet. Both routes end in applyLanguage, which
 * restarts the app only when the language really changes.
 */
package com.dravirel.module.utils.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.MainActivity
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet
import com.dravirel.module.pojos.LanguageOption
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import helpers.SensorListener
import navigation.NavigationHelper
import app.popup.ListAlertDialog
import prefs.AppPreferences
import uk.co.dranora.R

object LanguageDialog {

    /** This object, for Java callers. */
    @JvmField
    val instance: LanguageDialog = this

    @JvmStatic
    fun applyLanguage(activity: FragmentActivity, item: LanguageOption) {
        // Only language codes are compared, so picking a locale with language "en" while
        // UserInfo.language is "en" does nothing, even if the country differs.
        if (UserInfo.language != item.locale.language) {
            (activity as MyAppCompatActivity).applyLocale(activity, item.locale)
            // The flag is written before the restart so that the restarted app can read it.
            AppPreferences.putBool(
                PreferencesEnums.RELOAD_SERVICES.key,
                true
            )
            AppUtils.restart(activity)
        }
    }

    fun showLanguageChoices(activity: FragmentActivity, type: Int, fragment: Fragment) {
        // Only TriggerRebirth shows choices; any other type value falls through and does nothing.
        if(type == LanguageDialogType.TriggerRebirth.key){
            if (activity.resources.getBoolean(R.bool.showLanguageSheet)) {
                // The bundle carries only the title and the LANGUAGE type, and the sheet builds
                // its own list from that type.
                val bundle = ListPopupItemNoImageSheet.createBundle(R.string.select_language, ListPopupItemNoImageSheet.Type.LANGUAGE.key)
                (activity as MainActivity).navController.navigate(
                    R.id.action_to_bottomSheetFragment,
                    bundle,
                    null
                )
                // The result bundle must hold a LanguageOption under "selectedItem", or the cast
                // below throws.
                NavigationHelper.setResultListener(fragment, FragmentTypes.LIST_POPUP_SHEET.name) { _: String?, bundle: Bundle ->
                    val model = bundle.getSerializable("selectedItem") as LanguageOption
                    applyLanguage(activity,model)
                }
            }else{
                val popup = ListAlertDialog<LanguageOption>(activity, R.layout.list_popup_item_no_image)
                popup.setCancelableWithButton(true)
                // Wrapped in a new ArrayList because setItems takes an ArrayList.
                popup.setItems(ArrayList(SensorListener.getLanguageOptions(activity)))
                popup.enableSelection()
                popup.setTitle(activity.getString(R.string.select_language))
                popup.setOnItemClick { item -> applyLanguage(activity = activity, item = item) }
                popup.show2()
            }
        } else if (type == LanguageDialogType.RecreateActivity.key) {
            // No language choices are shown for this type
        }
    }

    fun selectLanguage(activity: FragmentActivity, type: Int, fragment: Fragment) {
        if (activity.resources.getBoolean(R.bool.runOperation)) {
            // Choices appear only when getAppLanguages invokes this callback.
            Api.getInstance().getAppLanguages(activity){
                showLanguageChoices(activity, type, fragment = fragment)
            }
        }else{
            showLanguageChoices(activity, type, fragment = fragment)
        }
    }
}
