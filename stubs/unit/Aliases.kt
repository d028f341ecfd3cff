// Stand-in for invented type names of androidx.compose.ui.unit used from Kotlin: typealiases of the real types.
package unit

typealias Density = androidx.compose.ui.unit.Density
