package projectconfig

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/** The Firebase project the app belongs to (its options carry the project id). */
class ProjectConfig private constructor(private val app: FirebaseApp) {
    val options: FirebaseOptions
        get() = app.options

    /** Fails when the Firebase app was deleted. */
    fun checkActive() {
        app.options
    }

    companion object {
        @JvmStatic
        fun getInstance(): ProjectConfig = ProjectConfig(FirebaseApp.getInstance())
    }
}
