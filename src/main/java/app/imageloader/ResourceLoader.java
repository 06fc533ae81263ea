package app.imageloader;

/** Opens the content an image loader reads. */
public interface ResourceLoader {
}
