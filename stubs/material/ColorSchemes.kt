// Stand-in for the invented name material.ColorSchemes: statics of material3 ColorSchemeKt (LocalColorScheme and
// ColorScheme.fromToken, both internal to material3), each handing on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.AppBarTokens
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import tokens.ColorToken

object ColorSchemes {
    @JvmField val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme

    /** ColorScheme.fromToken(token) for the token [token] names. */
    @JvmStatic fun fromToken(scheme: ColorScheme, token: ColorToken): Color = scheme.fromToken(
        when (token) {
            ColorToken.TopBarContainer -> AppBarTokens.ContainerColor
            ColorToken.TopBarScrolledContainer -> AppBarTokens.OnScrollContainerColor
            ColorToken.TopBarNavigationIcon -> AppBarTokens.LeadingIconColor
            ColorToken.TopBarTitle -> AppBarTokens.TitleColor
            ColorToken.TopBarAction -> AppBarTokens.TrailingIconColor
            ColorToken.TopBarSubtitle -> AppBarTokens.SubtitleColor
        }
    )
}
