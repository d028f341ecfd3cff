// Stand-in for the invented name tokens.ColorToken: the material3 colour-scheme tokens (internal
// androidx.compose.material3.tokens.AppBarTokens) that the default top app bar colours are read from, under the
// names the code uses; material.ColorSchemes.fromToken hands each on to the real token.
package tokens

enum class ColorToken {
    /** AppBarTokens.ContainerColor */
    TopBarContainer,
    /** AppBarTokens.OnScrollContainerColor */
    TopBarScrolledContainer,
    /** AppBarTokens.LeadingIconColor */
    TopBarNavigationIcon,
    /** AppBarTokens.TitleColor */
    TopBarTitle,
    /** AppBarTokens.TrailingIconColor */
    TopBarAction,
    /** AppBarTokens.SubtitleColor */
    TopBarSubtitle,
}
