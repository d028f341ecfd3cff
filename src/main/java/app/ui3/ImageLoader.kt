/*
 * Fetches the image on the IO dispatcher, decodes it on the Default dispatcher and reports one
 * ImageState; a null fetch or decode falls back to fallbackImage, and logged failures give a null
 * image.
 */
package app.ui3

import com.pelbevex.data.AppLog
import com.pelbevex.data.ImageFetch
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.i18n.Strings

/** 拉取 [url] 的图片并解码；出错时结果为 null，结果连同已加载标记写入 [image]。 */
private class ImageLoader(
    private val url: String,
    private val image: (ImageState) -> Unit,
) {
    suspend fun load(forge: ForgeBase?) {
        val result: ViewerImage? = try {
            val fetched: ImageFetch.Result? = withContext(Dispatchers.IO) { awaitResponse { fetchImage(forge, url, it) } }
            if (fetched == null) fallbackImage(url) else withContext(Dispatchers.Default) { buildViewerImage(fetched, url) } ?: fallbackImage(url)
        } catch (e: CancellationException) {
            // Rethrown before the Exception catch so cancellation stops the coroutine and skips
            // the callback.
            throw e
        } catch (e: Exception) {
            AppLog.warn("image", Strings.localize("加载图片失败"), e)
            null
        } catch (e: OutOfMemoryError) {
            AppLog.warn("image", Strings.localize("图片过大，无法显示"), e)
            null
        }
        // Reached on every non-cancelled path, so loaded is true even when result is null.
        image(ImageState(result, loaded = true))
    }
}

/** Loads [url] for the image viewer ([ImageKt.image]) through [ImageLoader], handing the result to [image]. */
internal suspend fun loadImage(url: String, forge: ForgeBase?, image: (ImageState) -> Unit) = ImageLoader(url, image).load(forge)
