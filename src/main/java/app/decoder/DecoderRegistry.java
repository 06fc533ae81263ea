package app.decoder;

/** The decoders shared by every image loader context. */
public final class DecoderRegistry {
}
