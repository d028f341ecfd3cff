// Stand-in for the invented name app.ui.FontResolver: androidx.compose.ui.text.font.FontFamily.Resolver.resolve as
// R8 left it (FontStyle and FontSynthesis unboxed to their Int values). A plain stand-in: it serves only library
// case 3 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class FontResolver(private val resolver: FontFamily.Resolver) {
    /** FontFamily.Resolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis): the State it returns. */
    fun resolve(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): Any =
        resolver.resolve(
            fontFamily, fontWeight, FontStyle(fontStyle),
            listOf(FontSynthesis.None, FontSynthesis.Weight, FontSynthesis.Style).firstOrNull { it.value == fontSynthesis } ?: FontSynthesis.All,
        )
}
