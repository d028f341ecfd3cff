/*
 * Renders one of two comment controls from the same object: the reply footer under a comment, or
 * the items of a comment's dropdown menu. The private constructor stores everything untyped, and
 * each public constructor fixes kind and what commentState and commentData hold. show() casts
 * those two fields back according to kind, so each constructor's pairing must match what show()
 * expects. Footer clicks drive a RepliesState and write the expanded comment id, while menu clicks
 * close the menu through expandedState before calling the stored callbacks.
 */
package app.ui4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as AppColors
import app.theme.LocalAppColors
import app.i18n.Strings
import app.ui3.IssueUiUtils.ErrorMessageRow as ErrorRetryRow
import app.ui3.IssueUiUtils.LoadingIndicator
import app.ui3.IssueUiUtils.TextButton as TextLink
import com.pelbevex.data.DiscussionComment

@Suppress("UNCHECKED_CAST")
class CommentSectionContent private constructor(
    // 0 shows the reply footer of a comment, otherwise the comment's menu items
    val kind: Int,
    val hasReply: Boolean,
    val hasMoreReplies: Boolean,
    val colors: AppColors,
    // kind 0: the id of the comment whose replies are expanded (null: none); kind 1: whether the menu is open
    val expandedState: MutableState<Any?>,
    val commentState: Any,
    val commentData: Any,
) {
    /**
     * Menu form, kind 1: onCollapse is kept in commentState and onReply in commentData, and the
     * Boolean menu state is cast to MutableState<Any?> so it can share the untyped field.
     */
    constructor(
        hasReply: Boolean,
        onCollapse: (Int) -> Unit,
        hasMoreReplies: Boolean,
        onReply: () -> Unit,
        colors: AppColors,
        expandedState: MutableState<Boolean>,
    ) : this(1, hasReply, hasMoreReplies, colors, expandedState as MutableState<Any?>, onCollapse, onReply)

    /**
     * Footer form, kind 0: the RepliesState goes into commentState and the comment into
     * commentData.
     */
    constructor(
        hasReply: Boolean,
        commentState: RepliesState,
        colors: AppColors,
        hasMoreReplies: Boolean,
        comment: DiscussionComment,
        expandedState: MutableState<*>,
    ) : this(0, hasReply, hasMoreReplies, colors, expandedState as MutableState<Any?>, commentState, comment)

    @Composable
    fun show() {
        if (kind == 0) {
            val replies = commentState as RepliesState
            val comment = commentData as DiscussionComment
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 40.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The branches are tried in order, so loading wins over an error and an error wins
                // over the limit notice. The first three branches also need hasReply; without it,
                // only hasMoreReplies decides between the show-more link and the collapse link.
                if (hasReply && replies.isLoading) {
                    LoadingIndicator(Modifier.fillMaxWidth().height(40.dp))
                } else if (hasReply && replies.error != null) {
                    val message = replies.error!!
                    // Keyed on replies, the same retry lambda is reused across recompositions
                    // until a different RepliesState arrives.
                    val onRetry = remember(replies) { { replies.retry() } }
                    ErrorRetryRow(message, onRetry = onRetry)
                } else if (hasReply && replies.limitReached.value) {
                    Text(
                        Strings.text("已达到回复加载上限，更多回复可在 GitHub 查看。"),
                        color = colors.secondaryText,
                        fontSize = 12.sp,
                    )
                } else if (hasMoreReplies) {
                    // The count in the label is the comment's total replyCount, not the number of
                    // replies already loaded.
                    val label = Strings.format("查看更多回复（共 {0} 条）", comment.replyCount)
                    val onShowMore = remember(hasReply, replies, expandedState, comment) {
                        {
                            // When hasReply is false, this comment's id is written into
                            // expandedState first, so it becomes the expanded comment before its
                            // replies load.
                            if (!hasReply) expandedState.value = comment.id
                            replies.load(comment)
                        }
                    }
                    TextLink(label, onClick = onShowMore)
                } else {
                    val label = Strings.text("收起回复")
                    // This branch takes its text color from LocalAppColors rather than from the
                    // colors field used elsewhere.
                    val color = LocalAppColors.current.secondaryText
                    // Collapsing both clears the loaded replies and sets expandedState to null, so
                    // no comment is left marked as expanded.
                    val onCollapse = remember(replies, expandedState) {
                        {
                            replies.reset()
                            expandedState.value = null
                        }
                    }
                    TextLink(label, color, onCollapse)
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val onCollapse = commentState as (Int) -> Unit
            @Suppress("UNCHECKED_CAST")
            val onReply = commentData as () -> Unit
            // hasReply adds an item that reports 0 to onCollapse, and hasMoreReplies adds one that
            // reports 1. The reply item is added in every case.
            if (hasReply) {
                DropdownMenuItem(
                    text = { Text(Strings.text("编辑"), color = colors.secondaryText) },
                    onClick = remember(onCollapse) {
                        {
                            // Every item sets expandedState to false before its callback, so the
                            // menu is closed whatever the callback does next.
                            expandedState.value = false
                            onCollapse(0)
                        }
                    },
                )
            }
            if (hasMoreReplies) {
                DropdownMenuItem(
                    text = { Text(Strings.text("删除"), color = colors.secondaryText) },
                    onClick = remember(onCollapse) {
                        {
                            expandedState.value = false
                            onCollapse(1)
                        }
                    },
                )
            }
            DropdownMenuItem(
                text = { Text(Strings.text("回复"), color = colors.secondaryText) },
                onClick = remember(onReply) {
                    {
                        expandedState.value = false
                        onReply()
                    }
                },
            )
        }
    }
}
