package imaging

import android.content.Context
import com.facebook.imagepipeline.core.ImagePipelineConfig

/**
 * The image pipeline's settings (Fresco): downsampling on or off.
 */
class PipelineConfig(builder: Builder) {
    /** Settings being gathered for a [PipelineConfig]. */
    class Builder(val context: Context) {
        /** Downsampling of large images. */
        var enabled: Boolean = false
    }

    /** The Fresco configuration these settings stand for. */
    val config: ImagePipelineConfig = ImagePipelineConfig.newBuilder(builder.context)
        .setDownsampleEnabled(builder.enabled)
        .build()
}
