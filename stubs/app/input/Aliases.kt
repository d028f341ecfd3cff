// Stand-in for the invented name app.input.ItemState in Kotlin: androidx.compose.ui.text.input.TextFieldValue.
package app.input

typealias ItemState = androidx.compose.ui.text.input.TextFieldValue

/** androidx.compose.foundation.text.KeyboardActionScope (app/ui/screens/Function1Dispatch.kt). */
typealias KeyboardActionScope = androidx.compose.foundation.text.KeyboardActionScope

/** The pointer change, and the pointer-input scope it is read in (app/actions/UpdateLambda.kt kind 7). */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
typealias PointerNode = androidx.compose.ui.input.pointer.PointerInputScope
