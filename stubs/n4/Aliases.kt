// Stand-in for R8's package n4 (androidx.compose.ui.text.input) in Kotlin: its minified types as typealiases of the
// real ones, and their minified members as extensions handing on to the real members.
package n4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

typealias w_2 = TextFieldValue
typealias g_2 = androidx.compose.ui.text.input.ImeAction
/** The tree's invented name for TextFieldValue. */
typealias ItemState = TextFieldValue
typealias p_2 = OffsetMapping
typealias e_2 = DeleteSurroundingTextCommand
typealias q_2 = PasswordVisualTransformation
typealias d0_2 = VisualTransformation

/** TextFieldValue.annotatedString */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** TextFieldValue.selection */
val TextFieldValue.b: TextRange get() = selection

/** TextFieldValue$default(text, selection, mask): a set mask bit uses the real default. */
fun w_2(text: String, selection: Long, mask: Int): TextFieldValue =
    if (mask and 2 != 0) TextFieldValue(if (mask and 1 != 0) "" else text)
    else TextFieldValue(if (mask and 1 != 0) "" else text, TextRange((selection ushr 32).toInt(), selection.toInt()))

/** OffsetMapping, under the invented name OffsetTranslator. */
typealias OffsetTranslator = androidx.compose.ui.text.input.OffsetMapping

/** OffsetMapping.originalToTransformed(offset) */
fun androidx.compose.ui.text.input.OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)

/** ImeOptions, under the invented name InputOptions. */
typealias InputOptions = androidx.compose.ui.text.input.ImeOptions

/** TextRange's packed value (start in the high 32 bits, end in the low 32) shifted right, as the first commit reads
 *  a selection's start (library case 2 of com/pelbevex/ui/ContentBuilder.kt: `(selection shr 32).toInt()`). */
infix fun androidx.compose.ui.text.TextRange.shr(bits: Int): Long =
    ((start.toLong() shl 32) or (end.toLong() and 0xffffffffL)) shr bits
