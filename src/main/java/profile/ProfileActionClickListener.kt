package profile

import android.view.View
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

/**
 * Profile rows: kind 0 opens the FAQ page in the in-app web view, any other kind opens the wallet.
 */
class ProfileActionClickListener(private val fragment: ProfileFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.model.faqUrl?.let { ViewRouter.getInstance().loadWebview(fragment.requireActivity(), it) }
            else -> fragment.navController.navigate(R.id.action_walletFragment)
        }
    }
}
