/*
 * Holds an optional viewer image together with a flag telling whether it has loaded.
 */
package app.ui3

internal data class ImageState(val image: ViewerImage?, val loaded: Boolean)
