// Stand-in for the invented facade name ApiUtilsKt as Kotlin callers use it for kotlin.ranges (RangesKt.coerceIn, here
// `clamp`), handing on to the real one. Its callers imported it from app.dispatch, where the project's own ApiUtils.kt
// (whose JVM facade the Java callers name app.dispatch.ApiUtilsKt) holds that name; Kotlin cannot name a file facade,
// so the callers' import points here, and the facade's composable entryContent is handed on from here in the compiled
// form app/actions/UpdateLambda.kt kind 4 calls.
package app.ranges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.media3.common.MediaItem
import compiled.composed

object ApiUtilsKt {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** app.dispatch's entryContent(item, index, content) in compiled form. */
    @JvmStatic
    fun entryContent(item: MediaItem, index: Int, content: ComposableLambda, composer: Composer, changed: Int) =
        composed(composer, changed) { app.dispatch.entryContent(item, index, content) }
}
