/*
 * Caches images by string key, evicting least recently used ones once their estimated kilobytes,
 * at four bytes per pixel, exceed the limit.
 */
package app.ui3

import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/** 位图缓存：按内存大小（KB）淘汰。 */
class BitmapCache(maxKilobytes: Int) : LruCache<String, ImageBitmap>(maxKilobytes) {
    override fun sizeOf(key: String, value: ImageBitmap): Int =
        value.asAndroidBitmap().width * value.asAndroidBitmap().height * 4 / 1024
}
