package a2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui4.ReviewDialogs
import com.pelbevex.data.Comment
import com.pelbevex.data.GitHub
import compiled.composed

/**
 * Composable lambdas that R8 merged into one class, [kind] picks which. Kind 25 is a timeline comment's footer
 * (TimelineItemContent): its reactions, a tap adds or removes the viewer's reaction on [comment] of issue [number] in
 * [owner]/[name].
 */
class a_2(
    private val number: Int,
    private val kind: Int,
    private val comment: Any?,
    private val owner: String,
    private val name: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        check(kind == 25) { "no composable lambda $kind" }
        val item = comment as Comment
        item.reactions?.let { reactions ->
            ReviewDialogs.ReactionsRow(reactions, Modifier.padding(start = 12.dp, bottom = 8.dp)) { content ->
                GitHub.toggleReaction(owner, name, number, item.id, content)
            }
        }
    }
}
