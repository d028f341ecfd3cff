package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.FormControls
import com.pelbevex.data.WorkflowInput

/**
 * One input of the workflow dispatch form, showing the value entered for it in [values]: a switch for a boolean
 * input, a dropdown of the input's options for a choice input and of the repository's [environments] for an
 * environment input, else a text field (with a number keyboard for a number input). The label is the input's name,
 * starred when the input is required, with its description below. Nothing can be changed while [busy] (a run is
 * being started); every change goes to [onChange] as text.
 */
@Composable
fun WorkflowInputField(
    input: WorkflowInput,
    values: Map<String, String>,
    environments: List<String>,
    busy: Boolean,
    onChange: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    val value = values[input.name].orEmpty()
    val label = if (input.required) input.name + " *" else input.name
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        when (input.type) {
            "boolean" -> FormControls.showSwitchRow(label, null, value == "true", !busy) { checked: Boolean ->
                onChange(checked.toString())
            }
            "choice", "environment" -> {
                Text(label, color = colors.textPrimary, fontSize = 14.sp)
                Spacer(Modifier.height(6.dp))
                FormControls.Dropdown(
                    value,
                    if (input.type == "choice") input.options else environments,
                    { picked: String -> onChange(picked) },
                    Modifier.fillMaxWidth(),
                    false,
                    !busy,
                )
            }
            else -> FormControls.showTextField(
                value,
                onChange,
                label,
                Modifier.fillMaxWidth(),
                enabled = !busy,
                keyboardOptions = if (input.type == "number") KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default,
            )
        }
        if (input.description.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(input.description, color = colors.textSecondary, fontSize = 12.sp)
        }
    }
}
