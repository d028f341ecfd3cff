// Stand-in for R8's name p1.g0_2: foundation's HandleState (an internal enum of androidx.compose.foundation.text),
// a plain enum of the same constants, serving only the library cases that hand it to the app.ui.screens.d3_2
// stand-in (TextFieldSelectionManager), which the app never runs.
package p1

enum class g0_2 { None, Selection, Cursor }
