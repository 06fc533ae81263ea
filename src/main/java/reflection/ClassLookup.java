package reflection;

/** Looks up classes for the reflection descriptors. */
public final class ClassLookup {
}
