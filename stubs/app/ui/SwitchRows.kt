// Stand-in for the invented name app.ui.SwitchRows: material3 ExposedDropdownMenuBox in compiled form, as its restart
// lambda calls it again with every value given, handing on to the real one. Serves only a library case
// (app/ui/RepoPanelLambda case 0) that no caller constructs.
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compiled.composed

object SwitchRows {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun render(expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: Modifier, content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        composed(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            ExposedDropdownMenuBox(
                expanded, onExpandedChange as (Boolean) -> Unit, modifier, content as @Composable ExposedDropdownMenuBoxScope.() -> Unit,
            )
        }
}
