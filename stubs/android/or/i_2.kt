package or

/**
 * Stands for kotlin.text.StringsKt (machine-renamed); each member hands on to the stdlib function.
 */
object i_2 {
    /** String?.equals(other, ignoreCase). */
    @JvmStatic
    fun b1(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    /** String.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun j1(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** CharSequence.isBlank(). */
    @JvmStatic
    fun c1(text: CharSequence): Boolean = text.isBlank()

    /** String.compareTo(other, ignoreCase = true). */
    @JvmStatic
    fun Y0(text: String, other: String): Int = text.compareTo(other, ignoreCase = true)
}
