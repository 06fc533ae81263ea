package app.callbacks

/**
 * An action with no argument and no result.
 */
fun interface Callback0 {
    fun invoke()
}
