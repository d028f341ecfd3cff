/*
 * Draws the layer revealed under a swiped row. The swipe state's current dismiss direction picks
 * the colour, the side the label sits on, and whether any label shows.
 */
package material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import i18n.Strings

/**
 * What shows under a notification row while it is swiped: done (start to end) in the success
 * colour, ignore (end to start) in the danger colour. [unread] is the row's state at the time.
 */
class SwipeBackground(
    private val state: SwipeToDismissBoxState,
    private val colors: ThemeColors,
    private val unread: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        // The direction is read once, so the colour, side and label all follow the same value.
        val direction = state.dismissDirection
        // For example, StartToEnd gives true and the label sits at the start. EndToStart and
        // Settled both give false, so their content goes to the end.
        val toDone = direction == SwipeToDismissBoxValue.StartToEnd
        // The when covers all three directions, so it needs no else. Settled gives Transparent, so
        // nothing shows while the row is at rest.
        val background = when (direction) {
            SwipeToDismissBoxValue.StartToEnd -> colors.success
            SwipeToDismissBoxValue.EndToStart -> colors.danger
            SwipeToDismissBoxValue.Settled -> Color.Transparent
        }
        // The background is applied before the padding, so the colour fills the whole box while
        // the label stays 20dp in from the edge.
        Row(
            Modifier.fillMaxSize().background(background).padding(horizontal = 20.dp),
            horizontalArrangement = if (toDone) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (direction != SwipeToDismissBoxValue.Settled) {
                // White text is used on both the success and danger colours, and the label goes
                // through Strings.text.
                Text(Strings.text(if (toDone) "完成" else "忽略"), color = Color.White, fontSize = 14.sp)
            }
        }
    }
}
