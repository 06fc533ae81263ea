package delegates

/**
 * Fallback native-library loader registered when the image pipeline's own native initializer
 * can't run: it loads libraries straight through the system loader.
 */
class AppPreferences {
    /** Loads the named native library; returns true once it is loaded. */
    fun loadLibrary(shortName: String, flags: Int): Boolean {
        System.loadLibrary(shortName)
        return true
    }
}
