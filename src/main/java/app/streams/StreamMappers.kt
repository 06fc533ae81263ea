package app.streams

import io.reactivex.functions.Function

/**
 * Mapping steps of the campaign streams.
 */
object StreamMappers {
    /** Turns a nested list of items into one flat list; any other value passes unchanged. */
    @JvmField
    val flattenMapper: Function<Any, Any> = Function { value ->
        if (value is Iterable<*>) value.flatMap { if (it is Iterable<*>) it.toList() else listOf(it) } else value
    }
}
