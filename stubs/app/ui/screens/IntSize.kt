// Stand-in for the invented name app.unit.IntSize as a type, in the package of its one caller
// (app/ui/screens/StateSetterAction.kt, which imports app.unit.IntSize): androidx.compose.ui.unit.IntSize. The import
// brings the packed-value function of stubs/app/unit/Aliases.kt; the type is found here, one scope further out, so
// the call doesn't meet the library's internal constructor.
package app.ui.screens

/** androidx.compose.ui.unit.IntSize */
typealias IntSize = androidx.compose.ui.unit.IntSize
