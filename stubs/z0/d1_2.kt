// Stand-in for R8's name z0.d1_2: androidx.compose.animation.TransitionData (fade, slide, changeSize, scale, veil and
// R8's default mask), which the library keeps internal; a plain holder of what the callers give. Only the slide is
// ever given (mask 125 defaults the rest).
package z0

class d1_2(
    @JvmField val fade: Any?,
    @JvmField val slide: b1_2?,
    @JvmField val changeSize: Any?,
    @JvmField val scale: Any?,
    @JvmField val veil: Any?,
    @JvmField val mask: Int,
)
