package vb

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.pelbevex.R
import compiled.composed

/**
 * Trailing buttons of the search bar (app.ui4.SearchBar), merged into one class; [kind] picks the button. 7: the
 * search button, shown while the typed query differs from the applied one, runs [action] (the search); 8: the clear
 * button, shown once the query is applied, runs [action] (the clear).
 */
class f6_2(
    @JvmField val action: () -> Unit,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        when (kind) {
            7 -> SearchButton()
            8 -> ClearButton()
            else -> throw IllegalArgumentException("no button of kind $kind")
        }
    }

    @Composable
    private fun SearchButton() {
        IconButton(onClick = action) {
            Icon(painterResource(R.drawable.oc_search), contentDescription = null)
        }
    }

    @Composable
    private fun ClearButton() {
        IconButton(onClick = action) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
