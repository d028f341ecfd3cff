package app.ui3

/**
 * Sizes of the app's step slider, whose touches SliderIndexCallback maps to a step. The callback reads [thumbSize]
 * only to load this class (a read R8 left in place).
 */
object SliderDefaults {
    /** The thumb's diameter, in dp. */
    @JvmField
    val thumbSize: Float = 20f
}
