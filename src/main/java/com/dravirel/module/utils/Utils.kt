package com.dravirel.module.utils

import android.app.Activity
import android.content.Intent
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.ui.model.ServicesModel
import com.google.firebase.auth.FirebaseAuth
import prefs.Preferences

/** Session and text helpers of the sign-in screens. */
object Utils {
    /** True once an account was activated on this device (preference LOGIN). */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        val context = ServicesModel.instance().appContext ?: return false
        return Preferences.getPreferences(context).getBoolean(UserKeys.LOGIN.key, false)
    }

    @JvmStatic
    fun isDebug(): Boolean = AppUtils.isDebug()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    /**
     * Ends the session the server refused: signs out, forgets the stored user and token and
     * starts again from the sign-in activity.
     */
    @JvmStatic
    fun onSessionExpired(activity: Activity) {
        try {
            FirebaseAuth.getInstance().signOut()
        } catch (e: Exception) {
            // No Firebase app: nothing to sign out of.
        }
        Preferences.clear(activity)
        AppUtils.jwtToken = null
        ServicesModel.setInitialized(false)
        activity.startActivity(
            Intent(activity, AuthActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    /** Lets go of the current activity once it is finishing, so the model does not keep it alive. */
    @JvmStatic
    fun clearResources() {
        val model = ServicesModel.instance()
        val activity = model.currentActivity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            model.currentActivity = null
        }
    }
}
