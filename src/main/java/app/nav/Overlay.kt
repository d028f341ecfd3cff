package app.nav

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** A screen drawn over the tabs and their stacks (BlameLambda kind 0 draws it in place of them while one is shown). */
class Overlay(val screen: Screen)

/** The overlay being drawn, for the screens under it. */
object NavLocals {
    @JvmField
    val localOverlay: ProvidableCompositionLocal<Overlay?> = staticCompositionLocalOf { null }
}
