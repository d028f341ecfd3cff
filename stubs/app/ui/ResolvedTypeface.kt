// Stand-in for the invented name app.ui.ResolvedTypeface: androidx.compose.ui.text's TypefaceDirtyTrackerLinkedList
// (a resolved font State linked to the previous one, read once as the typeface), internal to the library. A plain
// stand-in: it serves only library case 3 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

import androidx.compose.runtime.State

class ResolvedTypeface(resolveResult: Any, val next: Any?) {
    /** The typeface as first resolved. */
    val value: Any = (resolveResult as State<*>).value!!
}
