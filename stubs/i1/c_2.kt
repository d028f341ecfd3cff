// Stand-in for R8's name i1.c_2: the static R8 put there, WindowInsetsHolder.Companion.current (changed int
// dropped), of which the callers read only systemBars (g) and displayCutout (b); handed on to the real insets.
// (Java code that used i1.c_2 as the type Arrangement.Horizontal names that type instead.)
package i1

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composer
import compiled.composed

object c_2 {
    /** The two WindowInsetsHolder insets the callers read: g = systemBars, b = displayCutout. */
    class Insets(@JvmField val g: WindowInsets, @JvmField val b: WindowInsets)

    @JvmStatic fun e(composer: Composer): Insets {
        var insets: Insets? = null
        composed(composer, 0) { insets = Insets(WindowInsets.systemBars, WindowInsets.displayCutout) }
        return insets!!
    }
}
