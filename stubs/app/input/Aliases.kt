// Stand-in for the invented name app.input.ItemState in Kotlin: androidx.compose.ui.text.input.TextFieldValue.
package app.input

typealias ItemState = androidx.compose.ui.text.input.TextFieldValue
