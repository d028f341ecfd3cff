package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The restart of [SearchBar]: composes it again with the arguments it had, and the caller's
 * changed flags with the force bit set.
 */
class SearchBarRestarter(
    private val value: String,
    private val applied: String,
    private val onValueChange: (String) -> Unit,
    private val onSearch: () -> Unit,
    private val onClear: () -> Unit,
    private val placeholder: String?,
    private val counter: String?,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        SearchBar(
            value, applied, onValueChange, onSearch, onClear, placeholder, counter, modifier, composer,
            g2.s_2.M(changed or 1),
        )
    }
}
