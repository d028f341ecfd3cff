/*
 * Renders one timeline row from the second element of the stored Pair: a comment card with a menu,
 * a card for a review that has a body, or a compact row for a review without one; any other type
 * renders nothing. Each callback is rebuilt and passed to composer.m0 only when a composer.h or
 * composer.f check is true or composer.O() returns the g2.m_2.a marker; otherwise the returned
 * object is reused. Every composer.b0 is matched by a composer.p call on each branch.
 */
package app.ui4

import android.content.Context
import com.pelbevex.R
import com.pelbevex.data.Comment
import com.pelbevex.data.Review
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import app.ui3.MenuAction
import app.i18n.Strings
import app.theme.ThemeColors
import g2.*
import u4.U
import u4.R
import u4.a
import e3.a
import e3.f
import e3.g
import e3.h
import x2.d

/** Item content of the timeline list: renders a comment card or a review entry. */
class TimelineItemContent(
    @JvmField val timeline: List<Any?>,
    @JvmField val repoName: String,
    @JvmField val colors: ThemeColors,
    @JvmField val replyText: g2.e1_2,
    @JvmField val context: Context,
    @JvmField val currentLogin: String,
    @JvmField val editTarget: g2.e1_2,
    @JvmField val deleteTarget: g2.e1_2,
    @JvmField val baseUrl: String,
    @JvmField val htmlUrl: String,
    @JvmField val currentPage: Int,
    @JvmField val navigator: sb.m_2,
    @JvmField val replyOpen: g2.e1_2
) : (k1.b_2, Int, g2.i0_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: k1.b_2, index: Int, composer: g2.i0_2, changed: Int) {
        // When the caller leaves bits 0x30 of changed at zero, they are filled in from
        // composer.d(index): for changed 0, dirty becomes 32 if d returns true and 16 if it
        // returns false.
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // The second argument is false only when bits 0x91 of dirty equal exactly 144, which means
        // 0x80 and 0x10 are set and bit 1 is clear. For example, dirty 32 masks to 0 and gives
        // true.
        if (composer.R(dirty and 1, (dirty and 0x91) != 144)) {
            // Every timeline element must be a Pair or this cast throws, and index must be within
            // the list; only the second element is used.
            val item = (timeline[index] as Pair<*, *>).second
            // Compared by identity with composer.O() results; a match forces a new callback just
            // like a changed input.
            val empty = g2.m_2.a
            if (item is Comment) {
                composer.b0(1770852257)
                val user = item.user
                val createdAt = item.createdAt
                val association = AuthorAssociations.label(item.authorAssociation)
                val bodyHtml = item.bodyHtml
                composer.b0(1770856556)
                val actions = buildList<MenuAction> {
                    val quoteLabel = Strings.tr("\u5f15\u7528\u56de\u590d")
                    // Boolean or does not short-circuit, so all three checks run on every pass
                    // whatever the earlier results.
                    val quoteChanged = composer.f(replyText) or composer.h(context) or composer.h(item)
                    var quoteAction = composer.O()
                    if (quoteChanged || quoteAction === empty) {
                        quoteAction = app.actions.RepoActionRunner(item, context, replyText, replyOpen, 15)
                        composer.m0(quoteAction)
                    }
                    add(MenuAction(quoteLabel, false, quoteAction as () -> Unit))
                    // Edit and delete are only offered on the signed-in user's own comments
                    if (item.user?.login == currentLogin) {
                        // Both branches open a group and close it right away, so the groups stay
                        // paired whether or not edit and delete are added.
                        composer.b0(-2034955987)
                        val editLabel = Strings.tr("\u7f16\u8f91")
                        val editChanged = composer.h(item)
                        var editAction = composer.O()
                        if (editChanged || editAction === empty) {
                            // Edit and delete wrap the same comment in CommentTargetAction. They
                            // differ only in the holder (editTarget or deleteTarget) and the mode,
                            // which is 1 here and 0 below.
                            editAction = CommentTargetAction(item, editTarget, 1)
                            composer.m0(editAction)
                        }
                        add(MenuAction(editLabel, false, editAction as () -> Unit))
                        val deleteLabel = Strings.tr("\u5220\u9664")
                        val deleteChanged = composer.h(item)
                        var deleteAction = composer.O()
                        if (deleteChanged || deleteAction === empty) {
                            deleteAction = CommentTargetAction(item, deleteTarget, 0)
                            composer.m0(deleteAction)
                        }
                        // Delete is the only entry in this menu built with true as MenuAction's
                        // second argument.
                        add(MenuAction(deleteLabel, true, deleteAction as () -> Unit))
                        composer.p(false)
                    } else {
                        composer.b0(-2034732074)
                        composer.p(false)
                    }
                    // Copy link is appended for every comment, so the menu has two entries on
                    // others' comments and four on the user's own.
                    val copyLabel = Strings.tr("\u590d\u5236\u94fe\u63a5")
                    val copyChanged = composer.h(context) or composer.h(item)
                    var copyAction = composer.O()
                    if (copyChanged || copyAction === empty) {
                        copyAction = ItemClickAction(9, context, item)
                        composer.m0(copyAction)
                    }
                    add(MenuAction(copyLabel, false, copyAction as () -> Unit))
                }
                composer.p(false)
                // The optional card arguments get null and 0L. The trailing content comes from
                // r2.i.d over a2.a_2, built from currentPage, 25, the comment, baseUrl and
                // htmlUrl.
                ReviewDialogs.commentCard(
                    user, createdAt, association, bodyHtml, repoName, actions, null, 0L, 0L, null,
                    r2.i.d(-1916211582, a2.a_2(currentPage, 25, item, baseUrl, htmlUrl), composer),
                    composer, 0, 6, 960
                )
                composer.p(false)
            } else if (item is Review) {
                composer.b0(-937283252)
                // Each listed state gets its own label; DISMISSED and any unlisted state both use
                // colors.muted but with different labels.
                val labelAndColor: Pair<String, androidx.compose.ui.graphics.Color> = when (item.state) {
                    "APPROVED" -> Pair(
                        Strings.tr("\u6279\u51c6\u4e86\u8fd9\u4e9b\u66f4\u6539"),
                        e3.u_2(colors.success)
                    )
                    "CHANGES_REQUESTED" -> Pair(
                        Strings.tr("\u8bf7\u6c42\u4fee\u6539"),
                        e3.u_2(colors.danger)
                    )
                    "DISMISSED" -> Pair(
                        Strings.tr("\u7684\u5ba1\u67e5\u5df2\u88ab\u9a73\u56de"),
                        e3.u_2(colors.muted)
                    )
                    else -> Pair(
                        Strings.tr("\u5ba1\u67e5\u4e86\u4ee3\u7801"),
                        e3.u_2(colors.muted)
                    )
                }
                val label = labelAndColor.first
                val color = labelAndColor.second.a
                val bodyHtml = item.bodyHtml
                // A null, empty or whitespace-only body takes the compact row; otherwise the full
                // card is shown with an empty menu.
                if (!bodyHtml.isNullOrBlank()) {
                    composer.b0(1770893279)
                    ReviewDialogs.commentCard(
                        item.user, item.submittedAt, label, item.bodyHtml, repoName, emptyList<MenuAction>(), null,
                        0L, 0L, null, null, composer, 196608, 0, 1984
                    )
                    composer.p(false)
                } else {
                    // Review without body: a single row of state icon, avatar and summary text
                    composer.b0(1770897801)
                    val avatarSize = 20f
                    val gap = 8f
                    val modifier = x2.n_2.a
                    val rowModifier = i1.d_2.z(modifier, avatarSize, gap)
                    val alignment = x2.b_2.b0
                    val rowPolicy = i1.x1_2.a(i1.j_2.a, alignment, composer, 48)
                    val compositeKey = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = x2.a_2.c(composer, rowModifier)
                    val factory = x3.g_2.b
                    // This opens the row node: composer.k(factory) runs when composer.S is true
                    // and composer.p0() runs otherwise, followed by the five g2.s_2 calls. The
                    // composer.p(true) at the row's end closes it.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, rowPolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, compositeKey, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    val reviewState = item.state
                    // The icon follows the same state strings as the label. APPROVED and
                    // CHANGES_REQUESTED have their own drawables, while DISMISSED and every other
                    // state share oc_eye.
                    IssueUiUtils.stateIcon(
                        if (reviewState == "APPROVED") R.drawable.oc_check_circle
                        else if (reviewState == "CHANGES_REQUESTED") R.drawable.oc_file_diff
                        else R.drawable.oc_eye,
                        color, 16f, null, null, composer, 384, 24
                    )
                    i1.d_2.h(composer, i1.c2_2.p(modifier, gap))
                    val user = item.user
                    val avatarUrl = user?.avatarUrl
                    val avatarChanged = composer.h(item) or composer.h(navigator)
                    var openUser = composer.O()
                    if (avatarChanged || openUser === empty) {
                        // The avatar's click callback depends only on the review and navigator,
                        // and is applied through c1.p_2.l on the base modifier.
                        openUser = ItemClickAction(10, item, navigator)
                        composer.m0(openUser)
                    }
                    AvatarImage.avatar(
                        avatarUrl, avatarSize,
                        c1.p_2.l(modifier, false, null, null, openUser as () -> Unit, 15),
                        false, composer, 48, 24
                    )
                    i1.d_2.h(composer, i1.c2_2.p(modifier, 6f))
                    // A missing user or login gives an empty login, so the summary then starts
                    // with a space. For example, login octo gives "octo " + label + " · " +
                    // formatted submittedAt.
                    val login = item.user?.login ?: ""
                    val summary = login + " " + label + " \u00b7 " + IssueUiUtils.formatTime(item.submittedAt)
                    val fontSize = u4.a_2.e(13)
                    c2.ua_2.b(
                        summary, null, colors.muted, fontSize, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                        composer, 24576, 24960, 241642
                    )
                    // The first call closes the row node and the second closes the group opened
                    // for the body-less case.
                    composer.p(true)
                    composer.p(false)
                }
                composer.p(false)
            } else {
                // Any other item type still opens and closes an empty group, keeping the groups
                // paired across branches.
                composer.b0(-935778605)
                composer.p(false)
            }
        } else {
            composer.U()
        }
    }
}
