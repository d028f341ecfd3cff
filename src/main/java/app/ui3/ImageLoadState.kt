package app.ui3

/**
 * Pairs an optional image with a flag saying whether loading finished.
 */
internal data class ImageLoadState(val image: ViewerImage?, val complete: Boolean)
