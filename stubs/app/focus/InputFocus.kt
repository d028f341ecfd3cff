// Stand-in for the invented name app.focus.InputFocus (androidx.compose.ui.focus.FocusManager): the type as a
// typealias. (Its static refresh(focus), R8's FocusManager.clearFocus$default(focus, false, 1, null), can't sit
// on a typealias of an interface: the one caller, SearchScreens.submitSearch, calls focus.clearFocus().)

package app.focus

import androidx.compose.ui.focus.FocusManager

typealias InputFocus = FocusManager
