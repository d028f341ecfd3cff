// Stand-in for the invented name app.ui.PressCallbacks: the onTap callback (Offset) -> Unit of
// androidx.compose.foundation's Modifier.tapPressTextFieldModifier.
package app.ui

import androidx.compose.ui.geometry.Offset

/** (Offset) -> Unit */
typealias PressCallbacks = (Offset) -> Unit
