// Stand-in for R8's name c2.o6_2: material3 OutlinedTextFieldKt (a = OutlinedTextField, the String overload) in
// compiled form, handing on to the real one. R8 dropped prefix, suffix, supportingText and colors (their default bit
// is always set) and the second changed int; the $default mask says which of the rest take the real default
// (bit 3 enabled, 4 readOnly, 5 textStyle, 6 label, 7 placeholder, 8 leadingIcon, 9 trailingIcon, 13 isError,
// 14 visualTransformation, 15 keyboardOptions, 16 keyboardActions, 17 singleLine, 18 maxLines, 19 minLines,
// 20 interactionSource, 21 shape).
package c2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import compiled.composed

object o6_2 {
    @JvmStatic fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (d and 4 == 0 && modifier != null) modifier else Modifier,
            enabled = if (d and 8 == 0) enabled else true,
            readOnly = if (d and 16 == 0) readOnly else false,
            textStyle = if (d and 32 == 0 && textStyle != null) textStyle else LocalTextStyle.current,
            label = if (d and 64 == 0) slot(label) else null,
            placeholder = if (d and 128 == 0) slot(placeholder) else null,
            leadingIcon = if (d and 256 == 0) slot(leadingIcon) else null,
            trailingIcon = if (d and 512 == 0) slot(trailingIcon) else null,
            isError = if (d and 8192 == 0) isError else false,
            visualTransformation = if (d and 16384 == 0 && visualTransformation != null) visualTransformation
            else VisualTransformation.None,
            keyboardOptions = if (d and 32768 == 0 && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
            keyboardActions = if (d and 65536 == 0 && keyboardActions != null) keyboardActions else KeyboardActions.Default,
            singleLine = if (d and 131072 == 0) singleLine else false,
            maxLines = if (d and 262144 == 0) maxLines else if (singleLine && d and 131072 == 0) 1 else Int.MAX_VALUE,
            minLines = if (d and 524288 == 0) minLines else 1,
            interactionSource = if (d and 1048576 == 0) interactionSource else null,
            shape = if (d and 2097152 == 0 && shape != null) shape else OutlinedTextFieldDefaults.shape,
        )
    }

    /** A compiled slot (Composer, changed) as the @Composable lambda the real field takes. */
    private fun slot(content: Function2<*, *, *>?): (@androidx.compose.runtime.Composable () -> Unit)? =
        content?.let { c ->
            {
                @Suppress("UNCHECKED_CAST")
                (c as Function2<Any?, Any?, Any?>)(currentComposer, 0)
            }
        }
}
