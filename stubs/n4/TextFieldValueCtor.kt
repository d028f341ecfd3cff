// Stand-in for the constructor of R8's name n4.w_2 (androidx.compose.ui.text.input.TextFieldValue) as the decompiled
// Java calls it, `new w_2(text, selection, defaults)`: Kotlin's String constructors of TextFieldValue are synthetic
// (inline-class parameter), so Java can't reach them; this hands on to the real constructor. A set bit of [defaults]
// takes that parameter's default (2 selection = TextRange.Zero, 4 composition = null).
package n4

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object TextFieldValueCtor {
    @JvmStatic
    fun create(text: String, selection: Long, defaults: Int): TextFieldValue =
        TextFieldValue(
            text,
            if (defaults and 2 != 0) TextRange.Zero
            else TextRange((selection shr 32).toInt(), (selection and 0xFFFFFFFFL).toInt()),
            null,
        )
}
