package app.image

/**
 * The pixel size product images are loaded at.
 */
class ImageSize(val width: Int, val height: Int)
