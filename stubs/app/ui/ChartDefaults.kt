// Stand-in for the invented name app.ui.ChartDefaults: statics of androidx.compose.material3.TabKt that callers make in
// compiled form (OptionalBar = the Tab overload with a text slot), each handing on to the real one.
package app.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ChartDefaults {
    /**
     * Tab(selected, onClick, modifier, enabled, text, selectedContentColor, unselectedContentColor) as R8 left the call
     * (icon and interactionSource dropped, both their defaults: null). R8 also dropped the default mask: the enabled
     * value callers pass (false) stands in a defaulted slot, so the real default (enabled) is used.
     */
    @JvmStatic
    fun OptionalBar(
        selected: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, text: Any?,
        selectedContentColor: Long, unselectedContentColor: Long, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val label = text as (@Composable () -> Unit)?
        compiled.composed(composer, changed) {
            Tab(
                selected = selected,
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                text = label,
                selectedContentColor = Color(selectedContentColor.toULong()),
                unselectedContentColor = Color(unselectedContentColor.toULong()),
            )
        }
    }
}
