package textutils

/** Text tests used by the request builders. */
object TextChecks {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()
}
