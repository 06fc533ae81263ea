package runtime

import android.content.Context
import com.facebook.soloader.SoLoader
import logger.Log

/**
 * Prepares native-library loading (SoLoader) that the image pipeline needs. Where native
 * libraries can't be loaded the app goes on without them.
 */
object RuntimeSetup {
    @JvmStatic
    fun initialize(context: Context) {
        try {
            SoLoader.init(context, 0)
        } catch (t: Throwable) {
            Log.root.tag("RuntimeSetup")
            Log.root.logException(t)
        }
    }
}
