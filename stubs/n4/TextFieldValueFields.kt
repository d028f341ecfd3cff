// Stand-in for the field R8's name n4.w_2 (androidx.compose.ui.text.input.TextFieldValue) keeps its selection in, as
// the decompiled Java reads it (`value.b`, a packed TextRange: start in the high 32 bits, end in the low): the real
// getter (getSelection-d9O1mEE) can't be called from Java, so this hands on to it.
package n4

import androidx.compose.ui.text.input.TextFieldValue

object TextFieldValueFields {
    /** TextFieldValue.selection, packed as R8's field b holds it. */
    @JvmStatic
    fun b(value: TextFieldValue): Long =
        (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)
}
