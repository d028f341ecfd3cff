package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.Comment

/**
 * A timeline comment's menu entry that names the comment as the target of a dialog (TimelineItemContent): [mode] 1
 * its edit dialog, 0 its delete confirmation; either way [target] holds the comment, which opens that dialog.
 */
class CommentTargetAction(private val comment: Comment, private val target: MutableState<Any?>, private val mode: Int) : () -> Unit {
    override fun invoke() {
        target.value = comment
    }
}
