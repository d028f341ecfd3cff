/*
 * Prepares an image for the viewer as either a decoded bitmap or an HTML page embedding the bytes.
 * The MIME type comes from the fetch result or, if absent, is inferred from the URL and bytes;
 * SVG, GIF and AVIF skip bitmap decoding and go straight to HTML.
 */
package app.ui3

import android.util.Base64
import com.pelbevex.data.ImageFetch
import java.util.regex.Pattern

class ImageHtmlBuilder(private val result: ImageFetch.Result, private val url: String) {
    fun build(): ViewerImage {
        val resolvedMime = result.mime ?: ImageFetch.mimeOf(url, result.bytes)
        val isVector = resolvedMime in setOf("image/svg+xml", "image/gif", "image/avif")
        val raster = if (isVector) null else BitmapCache2.decodeSampled(4096, result.bytes)
        // A failed decode of any other type also falls through to the HTML page.
        if (raster != null) return ViewerImage(result, resolvedMime, raster, null)

        val b64 = Base64.encodeToString(result.bytes, Base64.NO_WRAP)
        // SVGs get a white backing on the black page.
        val svgBackground = if (resolvedMime == "image/svg+xml") "#fff" else "transparent"
        // Only a MIME matching the image/ pattern enters the data URI; anything else, including
        // null, becomes image/png.
        val safeMime = resolvedMime?.takeIf { Pattern.compile("image/[a-zA-Z0-9.+-]+").matcher(it).matches() } ?: "image/png"
        // The page calls Tap.t on a tap and Tap.failed on a load error, so the WebView showing it
        // needs a JavaScript object registered as Tap.
        val html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=8,user-scalable=yes\">\n" +
            "        <style>html,body{margin:0;height:100%;background:#000;display:flex;align-items:center;justify-content:center}\n" +
            "        img{max-width:100%;max-height:100%;object-fit:contain;background:" + svgBackground + "}</style></head>\n" +
            "        <body onclick=\"Tap.t()\"><img onerror=\"Tap.failed()\" src=\"data:" + safeMime + ";base64," + b64 + "\"></body></html>"
        return ViewerImage(result, resolvedMime, null, html)
    }
}
