// Stand-in for the invented name app.contextmenu.MenuData: androidx.compose.foundation.text.contextmenu.data
// .TextContextMenuData (Empty is its companion's empty data).
package app.contextmenu

typealias MenuData = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
