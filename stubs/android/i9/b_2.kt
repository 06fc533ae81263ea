package i9

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier

/**
 * Stands for com.facebook.drawee.backends.pipeline.Fresco (machine-renamed), as seen by the app's
 * inlined copy of Fresco.initialize: b_4 is Fresco's sIsInitialized flag and a its
 * sDraweeControllerBuilderSupplier. Both are private in the library, so they are read and written
 * on Fresco itself by reflection.
 */
object b_2 {
    var b_4: Boolean
        get() = Fresco.hasBeenInitialized()
        set(value) = setField("sIsInitialized", value)

    var a: PipelineDraweeControllerBuilderSupplier?
        get() = Fresco.getDraweeControllerBuilderSupplier()
        set(value) = setField("sDraweeControllerBuilderSupplier", value)

    private fun setField(name: String, value: Any?) {
        val field = Fresco::class.java.getDeclaredField(name)
        field.isAccessible = true
        field.set(null, value)
    }
}
