package googleservices

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Firebase set-up: initializes the default app from the app's resources and hands it out.
 */
object GoogleServices {
    @JvmStatic
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }

    @JvmStatic
    fun getDefault(): FirebaseApp = FirebaseApp.getInstance()
}
