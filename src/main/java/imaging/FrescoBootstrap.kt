package imaging

import com.facebook.imagepipeline.core.ImagePipelineFactory

/**
 * Starts Fresco's image pipeline with the app's configuration (once per process).
 */
object FrescoBootstrap {
    @JvmStatic
    fun initialize(config: PipelineConfig) {
        if (!ImagePipelineFactory.hasBeenInitialized()) ImagePipelineFactory.initialize(config.config)
    }
}
