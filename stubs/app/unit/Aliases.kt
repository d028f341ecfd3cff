// Stand-in for the invented name app.unit.IntSize as its callers call it: the packed-value constructor of
// androidx.compose.ui.unit.IntSize (internal in the library), as a function of the same name that builds the real
// value from the packed width (high 32 bits) and height (low 32 bits). The type itself is the real IntSize (for the
// one caller, app/ui/screens/StateSetterAction.kt, through stubs/app/ui/screens/IntSize.kt: a typealias here would
// make the call ambiguous with the internal constructor).
package app.unit

/** IntSize(packedValue) */
fun IntSize(packedValue: Long): androidx.compose.ui.unit.IntSize =
    androidx.compose.ui.unit.IntSize((packedValue shr 32).toInt(), packedValue.toInt())

/** androidx.compose.ui.unit.Density (app/ui/screens/Function1Dispatch.kt). */
typealias Density = androidx.compose.ui.unit.Density
