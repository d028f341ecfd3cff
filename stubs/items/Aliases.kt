// Stand-in for the invented name items.ItemState in Kotlin: androidx.compose.ui.text.input.TextFieldValue.
package items

typealias ItemState = androidx.compose.ui.text.input.TextFieldValue
