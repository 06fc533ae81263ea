package app.bufferpool;

/** Hands out reusable byte arrays to image loaders. */
public interface ArrayPoolProvider {
}
