package collections;

import java.util.Collection;

import kotlin.jvm.internal.TypeIntrinsics;

/** Collection casts as Kotlin checks them. */
public final class ListUtilsKt {
    private ListUtilsKt() {
    }

    /** {@code value} as a mutable collection; throws ClassCastException for a read-only one. */
    public static Collection<Object> asMutableCollection(Object value) {
        return TypeIntrinsics.asMutableCollection(value);
    }
}
