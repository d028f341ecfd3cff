// Stand-in for R8's package r1 (androidx.compose.foundation.text.contextmenu.builder) in Kotlin: its minified types
// as typealiases of the real ones.
package r1

typealias a_2 = androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
