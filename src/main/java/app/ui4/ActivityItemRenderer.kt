/*
 * Renders one lazy-list activity row, choosing by kind between a run item, a commit item and a
 * push summary card, and passes each the stored owner and repo. Kinds 1 and 2 draw the same commit
 * item. The default branch treats the item as an event and draws a card only when pushSummary
 * returns non-null, leaving the row empty otherwise.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.pelbevex.data.Commit
import com.pelbevex.data.Event
import com.pelbevex.data.Run
import com.pelbevex.data.pushSummary

class ActivityItemRenderer(
    private val owner: String,
    private val repo: String,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * The item, scope and composer are cast to the types the chosen branch needs; a mismatched
     * kind throws ClassCastException.
     */
    override fun invoke(scope: Any?, item: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                RunComposables.RunItem(owner, repo, item as Run, composer as Composer)
            }

            1 -> {
                ProfileComposables.CommitItem(owner = this.owner, repo = this.repo, commit = item as Commit, scope = scope as LazyItemScope, composer = composer as Composer)
            }

            2 -> {
                ProfileComposables.CommitItem(owner = this.owner, repo = this.repo, commit = item as Commit, scope = scope as LazyItemScope, composer = composer as Composer)
            }

            else -> {
                val event = item as Event
                val pushSummary = pushSummary(event)
                if (pushSummary != null) {
                    ProfileComposables.PushSummaryCard(owner = this.owner, repo = this.repo, event = event, composer = composer as Composer, changed = 0)
                }
            }
        }
    }
}
