package app.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors
import compiled.composed

/**
 * The item lists of dropdown menus, selected by [kind]; the captured values' meaning depends on it.
 * 12: one item per option of [first] (shown as its text, in the palette [third]'s text colour); picking one
 * closes the menu (the expanded holder [fourth]) and hands the option to [second].
 */
class MenuContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        when (kind) {
            12 -> {
                val options = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val onSelect = second as (Any?) -> Unit
                val colors = third as ThemeColors
                @Suppress("UNCHECKED_CAST")
                val expanded = fourth as MutableState<Any?>
                composed(composer, changed) {
                    for (option in options) {
                        DropdownMenuItem(
                            text = { Text(option.toString(), color = colors.text) },
                            onClick = {
                                expanded.value = false
                                onSelect(option)
                            },
                        )
                    }
                }
            }
        }
        return Unit
    }
}
