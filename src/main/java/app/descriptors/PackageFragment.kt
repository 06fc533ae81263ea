package app.descriptors

import oq.b_2
import tp.b0_2
import tp.i_2
import tp.r_2
import tp.s_2
import app.descriptors.o_2

abstract class PackageFragment(module: r_2, @JvmField val fqName: b_2) :
    o_2(module, up.e_2.a_2.a, fqName.h(), b0_2.a), s_2 {

    /**
     * The cast narrows the inherited result to r_2 and throws if the stored value has any other
     * type.
     */
    final override fun b_5(): r_2 {
        return super.b_5() as r_2
    }

    final override fun d(): b_2 = fqName

    override fun j(): b0_2 = b0_2.a

    final override fun <R, D> K(visitor: i_2<R, D>, data: D): R = visitor.f(this, data)

    override fun toString() = "package $fqName"
}
