// Stand-in for the invented name material.TopBars: material3 TopAppBar in compiled form (topBar), handing on to
// the real one. R8 dropped scrollBehavior and the default mask; the expandedHeight (0f) and windowInsets (null) it
// left in their place are the defaults, so TopAppBarDefaults.TopAppBarExpandedHeight and TopAppBarDefaults.windowInsets.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compiled.composed

@OptIn(ExperimentalMaterial3Api::class)
object TopBars {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun topBar(
        title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
        expandedHeight: Float, windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            navigationIcon = navigationIcon?.let { it as @Composable () -> Unit } ?: {},
            actions = actions?.let { it as @Composable RowScope.() -> Unit } ?: {},
            expandedHeight = if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors ?: TopAppBarDefaults.topAppBarColors(),
        )
    }
}
