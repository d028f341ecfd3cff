// Stand-in for the invented name app.focus.InputFocus (androidx.compose.ui.focus.FocusManager): the type as a
// typealias. (Its static refresh(focus), R8's FocusManager.clearFocus$default(focus, false, 1, null), can't sit
// on a typealias of an interface: the one caller, SearchScreens.submitSearch, calls focus.clearFocus().) Also
// FocusHandle, the same FocusManager, with clearFocus() called as clear().

package app.focus

import androidx.compose.ui.focus.FocusManager

typealias InputFocus = FocusManager

/** FocusManager under the invented name FocusHandle (a search submit clears the focus through it). */
typealias FocusHandle = FocusManager

/** FocusManager.clearFocus() */
fun FocusManager.clear() = clearFocus()
