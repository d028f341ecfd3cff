package app.ui3

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Bitmap decoding for the image viewer. */
object BitmapCache2 {

    /**
     * Decodes [bytes] as a bitmap whose longer side is at most [maxSide], halving the sample size
     * until it fits; null when the bytes are no decodable picture.
     */
    @JvmStatic
    fun decodeSampled(maxSide: Int, bytes: ByteArray): ImageBitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSide) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)?.asImageBitmap()
    }

    /**
     * The picture at [url] shown [sizePx] wide: [AvatarImage]'s loader (its memory cache, else the network); null
     * without an address (app.ui3.LoadContinuation is this call's frame).
     */
    suspend fun loadBitmap(url: String?, sizePx: Int): ImageBitmap? = url?.let { AvatarImage.loadBitmap(it, sizePx) }
}
