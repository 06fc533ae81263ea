/*
 * Mutable Extras that copies another instance's entries at construction, then reads and writes
 * typed values by Key.
 */
package extras

class MutableExtras(original: Extras = Extras.Empty) : Extras() {

    init {
        map.putAll(original.map)
    }

    override operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T?) {
        map[key] = t
    }
}
