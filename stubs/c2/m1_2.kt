// Stand-in for R8's name c2.m1_2: statics of material3 ColorSchemeKt (LocalColorScheme as the field R8 left;
// e() = lightColorScheme() with every argument defaulted), each handing on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object m1_2 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
    @JvmStatic fun e(): ColorScheme = lightColorScheme()
}
