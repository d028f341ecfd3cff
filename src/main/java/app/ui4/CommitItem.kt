/*
 * Draws one commit as a clickable row: the author's avatar, the author's name, a label of the
 * commit message taking the leftover width, and the formatted commit date, with 8f and 6f gaps
 * between them. It is invoked with a scope, a composer and a changed bitmask, and when the
 * composer declines to run the body only composer.U() is called. The click action is a remembered
 * CommitClickAction, and the row node is opened with f0 and closed with p(true) around its
 * children.
 */
package app.ui4

import com.pelbevex.data.Commit
import app.nav.NavigationController as NavigationModel
import app.theme.ThemeColors as AppColors
import app.ui3.AvatarImage as Avatars
import app.ui3.IssueUiUtils as Common
import widgets.Labels
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

class CommitItem(
    val navigation: NavigationModel,
    val owner: String,
    val repoName: String,
    val commit: Commit,
    val index: Int,
    val colors: AppColors,
    val flag: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj0: Any?, obj1: Any?): Any? {
        val scope = obj as k1.b_2
        val composer = obj0 as g2.i0_2
        val changed = obj1 as Int
        // The composer decides from bit 0 of changed, and from whether the 0x11 bits differ from
        // 16, whether this body has to run again.
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val colors = colors
            val modifier = i1.c2_2.c(RowModifiers.rowModifier(index, colors, flag, 0), 1.0f)
            val navigation = navigation
            // Navigation and commit are checked with h, owner and repoName with f; a change in any
            // of them, or a slot still holding g2.m_2.a, stores a new CommitClickAction.
            var invalid = composer.h(navigation)
            invalid = invalid or composer.f(owner)
            invalid = invalid or composer.f(repoName)
            val commit = commit
            invalid = invalid or composer.h(commit)
            var remembered = composer.O()
            if (invalid || remembered === g2.m_2.a) {
                remembered = CommitClickAction(navigation, owner, repoName, commit, 1)
                composer.m0(remembered)
            }
            val rowModifier = i1.d_2.z(c1.p_2.l(modifier, false, null, null, remembered as () -> Unit, 15), 12f, 10f)

            // Row node: measure policy, locals and modifier applied to the new layout node.
            val rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.b0, composer, 48)
            val keyHash = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = x2.a_2.c(composer, rowModifier)
            val factory = x3.g_2.b
            // composer.S picks between creating the node from factory and the p0 path; after
            // either, the K and G calls put the measure policy, locals, key hash and materialized
            // modifier into the node.
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, rowPolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, materialized, x3.g_2.d)

            val author = commit.author
            Avatars.avatar(author?.avatarUrl, 20, null, false, composer, 48, 28)
            val base = x2.n_2.a
            i1.d_2.h(composer, i1.c2_2.p(base, 8f))

            // Account login first, then the git author name.
            val login = commit.author?.login ?: commit.commit.author?.name ?: ""
            c2.ua_2.b(
                login, null, colors.textColor, u4.a_2.e(13), m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597440, 0, 262058
            )
            val gap = 6f
            i1.d_2.h(composer, i1.c2_2.p(base, gap))

            val firstLine = tc.i.w(uc.m_2.T(commit.commit.message)) as String
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted modifier lets the message label take the width left between the name
            // and the date.
            val weight = i1.f1_2(1.0f, true)
            Labels.label(firstLine, weight, colors.secondaryTextColor, u4.a_2.e(13), null, 1, 0L, composer, 199680, 80)
            i1.d_2.h(composer, i1.c2_2.p(base, gap))

            val date = Common.formatDate(commit.commit.author?.date)
            c2.ua_2.b(
                date, null, colors.secondaryTextColor, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 24576, 0, 262122
            )
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }
}
