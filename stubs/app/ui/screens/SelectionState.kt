// Stand-in for the invented name app.ui.screens.SelectionState: compose foundation's
// androidx.compose.foundation.text.selection.Selection, which the library keeps internal. It serves only kind 0 of
// the mixed file app/ui/screens/StateSetterAction.kt, a library case the app never runs (the app constructs only
// kind 20).
package app.ui.screens

class SelectionState
