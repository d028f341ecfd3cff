// Stand-in for invented names of package app.menu as library case kind 12 of app/core/DispatchRunnable.kt uses them
// (compose foundation's AndroidTextContextMenuToolbarProvider.showTextContextMenu, its start-action-mode lambda):
// ToolbarSession = TextContextMenuSession (close is the real one).
package app.menu

typealias ToolbarSession = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
