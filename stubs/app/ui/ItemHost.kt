// Stand-in for the invented name app.ui.ItemHost: androidx.compose.foundation's ContextMenuColors (internal to the
// library), the colors the text context menu's items are drawn with. A plain stand-in: it serves only library
// case 1 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

class ItemHost(
    val backgroundColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val disabledTextColor: Long,
    val disabledIconColor: Long,
)
