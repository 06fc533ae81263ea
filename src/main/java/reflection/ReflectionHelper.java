package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin reflection helpers for Java code. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** The Kotlin class of a Java class. */
    public static KClass<?> getKotlinClass(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
