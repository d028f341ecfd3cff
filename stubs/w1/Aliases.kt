// Stand-in for R8's package w1 (androidx.compose.foundation.text.contextmenu.provider) as used from Kotlin: each
// minified type as a typealias of the real type.
package w1

/** androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider */
typealias d_2 = androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
