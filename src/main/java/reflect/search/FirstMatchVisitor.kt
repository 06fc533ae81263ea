package reflect.search

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

/**
 * Visitor that searches through the hierarchy and
 * returns the first occurrence where the predicate returns true
 * for the current descriptor.
 *
 * Stops searching as soon as we have a match.
 */
class FirstMatchVisitor(
    @JvmField val result: Ref.ObjectRef<CallableMemberDescriptor?>,
    @JvmField val predicate: (CallableMemberDescriptor) -> Boolean
) : DFS.AbstractNodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {

    // descend further only while nothing has matched
    override fun beforeChildren(current: CallableMemberDescriptor): Boolean {
        // Returning false once a match is stored stops further descent.
        return result.element == null
    }

    // remembers the first descriptor the predicate accepts
    override fun afterChildren(current: CallableMemberDescriptor) {
        // The null check keeps the first match, so a later descriptor that also matches never
        // replaces it.
        if (result.element == null && predicate(current)) {
            result.element = current
        }
    }

    // the match found, or null
    override fun result(): CallableMemberDescriptor? = result.element
}
