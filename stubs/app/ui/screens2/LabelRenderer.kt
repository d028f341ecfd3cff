// Stand-in for the invented names app.ui.screens2.LabelRenderer, LabelStyle and LabelScope: foundation's internal
// ContextMenuScope (LabelStyle), ContextMenuColors (LabelScope) and the scope's private item UI (the ContextMenuItem row
// a context menu item draws, LabelRenderer). Plain stand-ins: they serve only library case 0 of
// app/ui/screens2/ScreenSections.kt (ContextMenuScope.item's lambda), a library case the app never runs.
package app.ui.screens2

import androidx.compose.runtime.Composer

class LabelStyle

class LabelScope

class LabelRenderer private constructor() {
    fun render(label: String, enabled: Boolean, colors: Any?, leadingIcon: Any?, onClick: Any?, composer: Composer, changed: Int) {
    }

    companion object {
        @JvmField val shared = LabelRenderer()
    }
}
