package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors

/** The label of a dropdown option (ListMenuContent mode 0): the option's text in the theme's primary text colour. */
internal class MenuOptionLabel(private val label: String, private val theme: ThemeColors, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(label, color = theme.primaryText)
    }

    /** The compiled form that DropdownMenuItem calls the label by (a class gets no bridge to it from the plugin). */
    fun invoke(composer: Any?, changed: Any?): Any? {
        compiled.composed(composer as Composer, changed as Int) { invoke() }
        return Unit
    }
}

/** A tap on a dropdown option (ListMenuContent mode 0): hands the option's index on and closes the menu. */
internal class MenuOptionSelect(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
    private val menuState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
        menuState.value = false
    }
}
