/*
 * Single object that combines OneSignal email update callbacks, an OkHttp authenticator and two
 * helpers that copy a collection into an array. Both helpers size the array from collection.size
 * but keep reading until the iterator ends, growing by about half when more elements arrive and
 * trimming when fewer do. This way a collection that changes during the copy still yields exactly
 * what was iterated. The email callbacks only write a debug log line, and the authenticator always
 * declines to retry.
 */
package app.tracking

import com.onesignal.OneSignal
import java.util.Arrays
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

object OneSignalEmailCallback : OneSignal.EmailUpdateHandler, Authenticator {

    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    /**
     * Shared zero-length arrays; collectionToArray returns EMPTY_ARRAY for an empty collection.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    // Copies the collection into a new array, growing it if the collection yields more elements than its size.
    @JvmStatic
    fun collectionToArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // A size of zero, or an iterator with nothing to yield, falls through to the shared empty
        // array.
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result: Array<Any?> = arrayOfNulls(size)
                var i = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // grow by about half, capped just below Int.MAX_VALUE
                        var newSize = (i * 3 + 1) ushr 1
                        // newSize <= i only when i*3+1 wraps past the unsigned 32-bit range; ushr
                        // keeps i = 1,000,000,000 → 1,500,000,000 correct, but i = 1,500,000,000
                        // wraps to 102,516,352, so the size is pinned to 2147483645, or
                        // OutOfMemoryError is thrown once i has already reached it.
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // Fewer elements than size: returns a copy trimmed to the i actually
                        // written, so size 5 with 3 yielded gives length 3.
                        return Arrays.copyOf(result, i)
                    }
                }
            }
        }
        return EMPTY_ARRAY
    }

    // Fills the given array when it is large enough, otherwise a new one of the same component type.
    @JvmStatic
    fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
        // A null destination is rejected before the collection is read.
        if (array == null) {
            throw NullPointerException()
        }
        val size = collection.size
        if (size == 0) {
            // Empty collection: the first slot is nulled to mark the end, as
            // Collection.toArray(T[]) does, and the caller's array is returned.
            if (array.size > 0) {
                array[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                var i = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // grow by about half, capped just below Int.MAX_VALUE
                        var newSize = (i * 3 + 1) ushr 1
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // If the elements ended inside the caller's roomier array, the slot after
                        // the last one is nulled to mark the end; a new or grown array is trimmed
                        // instead.
                        if (result === array) {
                            array[i] = null
                            return array
                        }
                        return Arrays.copyOf(result, i)
                    }
                }
            }
            // Reached when size was non-zero but the iterator yielded nothing, which is handled
            // like an empty collection.
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }

    override fun onSuccess() {
        val logger = Timber.Forest
        // tag sets a one-time tag that the following d call uses.
        logger.tag("MainActivity")
        logger.d("OneSignalTag : Email Success")
    }

    /**
     * The error passed in is not inspected; only a fixed debug line is logged.
     */
    override fun onFailure(error: OneSignal.EmailUpdateError?) {
        val logger = Timber.Forest
        logger.tag("MainActivity")
        logger.d("OneSignalTag : Email Failure")
    }

    /**
     * Returning null tells OkHttp not to retry with credentials, so an authentication challenge
     * ends with the original response.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null
}
