// Stand-in for the invented facade name ApiUtilsKt as Kotlin callers use it for kotlin.ranges (RangesKt.coerceIn, here
// `clamp`), handing on to the real one. Its callers imported it from app.dispatch, where the project's own ApiUtils.kt
// (whose JVM facade the Java callers name app.dispatch.ApiUtilsKt) holds that name; Kotlin cannot name a file facade,
// so the callers' import points here.
package app.ranges

object ApiUtilsKt {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
