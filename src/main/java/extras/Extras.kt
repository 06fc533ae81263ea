package extras

/**
 * Extra values keyed by typed [Key]s, read through [get]; [Empty] holds none.
 */
abstract class Extras {
    @JvmField
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    /** Key of a value of type T. */
    interface Key<T>

    /** Extras with no entries. */
    object Empty : Extras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
