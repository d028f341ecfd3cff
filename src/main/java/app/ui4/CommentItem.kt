/*
 * Shows one gist comment row: it takes the comment at index, works out whether the signed-in user
 * wrote it, badges comments by the gist owner, builds the ⋮ menu, and passes all of it to
 * LabelChip. The class below adapts this composable to the lazy list's item-lambda shape. Edit and
 * delete only store the chosen comment in editState or deleteState, so the caller reacts to the
 * change.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.pelbevex.data.Comment
import com.pelbevex.data.Gist
import app.i18n.Strings as StringRes
import app.ui3.MenuAction as MenuItem
import app.ui4.CommentCard as LabelChip
import compiled.composed

/**
 * 单条评论：⋮ 菜单（本人且可编辑时含编辑/删除；复制内容）+ 正文。
 */
@Composable
internal inline fun CommentItem(
    comments: List<Comment>,
    login: String?,
    gist: Gist,
    canEdit: Boolean,
    context: Context,
    editState: MutableState<Comment?>,
    deleteState: MutableState<Comment?>,
    index: Int
) {
    val comment = comments[index]
    // A non-null login is required first, so a comment with no user never counts as the viewer's;
    // logins are compared ignoring case.
    val isMine = login != null && comment.user?.login.equals(login, ignoreCase = true)
    val user = comment.user
    val createdAt = comment.createdAt
    // This match is case-sensitive, and it needs a non-null comment login, so a gist with no owner
    // never shows the badge.
    val badge = if (comment.user?.login != null && comment.user.login == gist.owner?.login) StringRes.tr("作者") else null
    val bodyHtml = comment.bodyHtml
    // The order is edit, delete (the entry built with true), then copy; only copy is added for
    // every comment.
    val menu = buildList {
        if (isMine && canEdit) {
            add(MenuItem(StringRes.tr("编辑"), false) { editState.value = comment })
            add(MenuItem(StringRes.tr("删除"), true) { deleteState.value = comment })
        }
        add(MenuItem(StringRes.tr("复制内容"), false) { copyCommentBody(context, comment) })
    }
    LabelChip(user, createdAt, badge, bodyHtml, "https://gist.github.com/", menu)
}

/**
 * The gist comments' rows as app.ui4.CommentsListContent hands them to the list: the comment at the list's index of
 * [comments], its 编辑 and 删除 setting [editState] and [deleteState] (the comment meant, or null).
 */
class CommentItem(
    private val comments: List<*>, private val login: String?, private val gist: Gist, private val canEdit: Boolean,
    private val context: Context, private val editState: MutableState<*>, private val deleteState: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The casts are unchecked, so the untyped list and states passed to the constructor must
     * really hold Comment values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composed(composer, changed) {
        CommentItem(
            comments as List<Comment>, login, gist, canEdit, context, editState as MutableState<Comment?>,
            deleteState as MutableState<Comment?>, index,
        )
    }
}
