package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Navigation helpers for fragments: their NavController, and results passed back between
 * destinations of the same host through the fragment-result API.
 */
object NavigationHelper {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun getNavController(fragment: Fragment): NavController = findNavController(fragment)

    /** Makes sure the fragment's NavController is reachable before the screen is built. */
    @JvmStatic
    fun setup(fragment: Fragment) {
        findNavController(fragment)
    }

    /** Hands a result to the destination listening under this key. */
    @JvmStatic
    fun setFragmentResult(fragment: Fragment, key: String, bundle: Bundle) {
        fragment.parentFragmentManager.setFragmentResult(key, bundle)
    }

    @JvmStatic
    fun setResult(fragment: Fragment, key: String, bundle: Bundle) = setFragmentResult(fragment, key, bundle)

    /** Hands a result back from a sheet or dialog destination. */
    @JvmStatic
    fun navigate(fragment: Fragment, key: String, bundle: Bundle) = setFragmentResult(fragment, key, bundle)

    /** Listens for the result under this key while the fragment is alive. */
    @JvmStatic
    fun observeResult(fragment: Fragment, key: String, listener: FragmentResultListener) {
        fragment.parentFragmentManager.setFragmentResultListener(key, fragment, listener)
    }

    @JvmStatic
    fun setResultListener(fragment: Fragment, key: String, listener: FragmentResultListener) =
        observeResult(fragment, key, listener)

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
