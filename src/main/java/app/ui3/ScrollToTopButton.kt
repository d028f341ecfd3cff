package app.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.pelbevex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The back-to-top button over a list ([StateSwitch]): the up arrow in the palette's floating button colours;
 * a tap scrolls [state] back to its first item in [scope].
 */
@Composable
fun ScrollToTopButton(colors: ThemeColors, scope: CoroutineScope, state: LazyListState) {
    FloatingActionButton(onClick = { scope.launch { state.animateScrollToItem(0) } }, containerColor = colors.fabContainer, contentColor = colors.text) {
        Icon(painterResource(R.drawable.oc_arrow_up), contentDescription = null, tint = colors.text, modifier = Modifier.size(20.dp))
    }
}
