package factory

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Plain view model factory for view models that need no injected use cases: it builds them with
 * their no-argument constructor, or with the Application for AndroidViewModels.
 */
class ViewModelFactory(
    val listenerFactory: ListenerFactory,
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            modelClass.getConstructor(Application::class.java)
                .newInstance(context.applicationContext as Application)
        } else {
            modelClass.getConstructor().newInstance()
        }
    }
}
