/*
 * Lays out achievements as badges in a wrapping row of at most three per row, and shows a detail
 * dialog for whichever achievement selectedAchievement holds. Tapping a badge writes that
 * achievement into the shared state, which recomposes the row and opens the dialog; dismissing
 * writes null back and closes it. The class below wraps the same composable as lazy-list item
 * content and casts its untyped arguments back to the expected types.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelbevex.data.Achievement

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AchievementListContent(
    achievements: List<Achievement>,
    selectedAchievement: MutableState<Achievement?>,
    username: String
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(1f).padding(top = 20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        maxItemsInEachRow = 3
    ) {
        for (achievement in achievements) {
            // Each click handler closes over its own loop element, so a tap selects exactly the
            // badge tapped.
            AchievementBadge(achievement, Modifier.clickable { selectedAchievement.value = achievement })
        }
        // Reading value here subscribes this composition to the selection; since the state holds
        // one achievement or null, at most one dialog is shown.
        val selected = selectedAchievement.value
        if (selected != null) {
            AchievementDialog(selected, username, onDismiss = { selectedAchievement.value = null })
        }
    }
}

/** [AchievementListContent] as the achievements' lazy list builds it (ContentBuilder kind 5): one item, kind 0. */
internal class AchievementListContent(
    private val achievements: List<*>,
    private val selected: MutableState<*>,
    private val username: String,
    private val kind: Int,
) : (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {
            // The casts are unchecked, so a list or state of another element type gets past this
            // line and fails only where an element is used.
            AchievementListContent(achievements as List<Achievement>, selected as MutableState<Achievement?>, username)
        }
}
