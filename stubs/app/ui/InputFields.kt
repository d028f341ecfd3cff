// Stand-in for the invented name app.ui.InputFields: material3 OutlinedTextField (the String overload) as the code calls
// it (app/ui3/ActionButton.kt), handing on to the real one. The arguments keep the real declaration order with prefix,
// suffix, supportingText and interactionSource left out (R8 dropped them: always the default); a maxLines of 0 is the
// placeholder a compiled caller passes for a defaulted Int, so it takes the real default.
package app.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object InputFields {
    @Composable @JvmStatic fun outlined(
        value: String, onValueChange: (Any?) -> Unit, modifier: Any?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, shape: Shape, colors: TextFieldColors,
    ) = OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier as Modifier? ?: Modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle ?: LocalTextStyle.current,
        label = slot(label),
        placeholder = slot(placeholder),
        leadingIcon = slot(leadingIcon),
        trailingIcon = slot(trailingIcon),
        isError = isError,
        visualTransformation = visualTransformation as VisualTransformation? ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions as KeyboardOptions? ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions as KeyboardActions? ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (maxLines != 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
        minLines = if (minLines != 0) minLines else 1,
        shape = shape,
        colors = colors,
    )

    /** A compiled slot (Composer, changed) as the @Composable lambda the real field takes. */
    private fun slot(content: Function2<*, *, *>?): (@Composable () -> Unit)? =
        content?.let { c ->
            {
                @Suppress("UNCHECKED_CAST")
                (c as Function2<Any?, Any?, Any?>)(currentComposer, 0)
            }
        }
}
