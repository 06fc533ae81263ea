package extensions

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.ui.model.ServicesModel

/** Makes the activity the current one of the shared model, so dialogs and SDKs can reach it. */
fun setUpActivity(activity: FragmentActivity) {
    ServicesModel.instance(activity).setCurrentActivity(activity)
}
