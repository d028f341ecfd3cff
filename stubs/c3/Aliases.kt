// Stand-in for R8's names in package c3 (androidx.compose.ui.focus) as used from Kotlin: c3.l_2 is FocusManager.
// R8's static l_2.a(focusManager) can't sit on a typealias of an interface (nor share its name in this package);
// Kotlin callers reach it through the value c3.statics.l_2 (stubs/c3/statics/l_2.kt), imported beside c3.l_2.
package c3

typealias l_2 = androidx.compose.ui.focus.FocusManager
