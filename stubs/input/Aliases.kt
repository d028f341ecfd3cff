// Stand-in for invented names of package input used from Kotlin: FieldValue is androidx.compose.ui.text.input.TextFieldValue,
// OffsetMapper is androidx.compose.ui.text.input.OffsetMapping (the text field cursor's value and offset mapping).
package input

typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue

typealias OffsetMapper = androidx.compose.ui.text.input.OffsetMapping
