/*
 * Describes a package fragment in the reflection descriptor model, owned by a module and named by
 * a fully qualified name. The constructor passes the module as the containing declaration, empty
 * annotations, the short name of fqName and no source element to the base descriptor. The class is
 * abstract, so a concrete subclass supplies whatever PackageFragmentDescriptor members remain,
 * while name, container, visitor dispatch and text form are fixed here.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl

abstract class PackageFragment(module: ModuleDescriptor, @JvmField val fqName: FqName) :
    DeclarationDescriptorNonRootImpl(module, AnnotationsImpl(emptyList()), fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE), PackageFragmentDescriptor {

    /**
     * The cast narrows the inherited result to ModuleDescriptor and throws if the stored value has any other
     * type.
     */
    final override fun getContainingDeclaration(): ModuleDescriptor {
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    /**
     * Returns the constructor value, the same one exposed as a field through JvmField.
     */
    final override fun getFqName(): FqName = fqName

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    /**
     * Double dispatch: the visitor's package fragment method is chosen, and its result is returned
     * as is.
     */
    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R = visitor.visitPackageFragmentDescriptor(this, data)

    /**
     * Produces text such as "package a.b" from the qualified name.
     */
    override fun toString() = "package $fqName"
}
