/*
 * Holds a fetched image result with its optional MIME type, decoded bitmap and HTML.
 */
package app.ui3

import androidx.compose.ui.graphics.ImageBitmap
import com.pelbevex.data.ImageFetch

data class ViewerImage(val data: ImageFetch.Result, val mime: String?, val bitmap: ImageBitmap?, val html: String?)
