// Stand-in for R8's name w1.c_2: androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider,
// which the library keeps internal. A plain stand-in: it serves only library case 14 of
// app/background/DispatchLambda.kt (the provider's dispose) and library case 0 of app/menu/ScreenLambda.java
// (ProvideBasicTextContextMenu's box, member b = ContextMenu), which the app never runs.
package w1

import androidx.compose.runtime.Composer

class c_2 {
    /** The provider's session state (private in the library); its dispose closes the open session (CleanupTask case 15). */
    @JvmField
    val c: androidx.compose.runtime.MutableState<androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession?> =
        androidx.compose.runtime.mutableStateOf(null)

    /** ContextMenu(anchorLayoutCoordinates): the library's popup; nothing to show in this stand-in. */
    fun b(anchorLayoutCoordinates: Function0<*>, composer: Composer, changed: Int) {}
}
