/*
 * Builds the summary card for a comparison. An outer column holds a header row (status icon and
 * title), a divider and a stats row. The stats row shows the commit count, the file count and a
 * column of added and removed line counts over a caption. Each nested node is opened by the same
 * sequence of composer calls and closed by composer.p(true). The commit count comes from
 * comparison, while the file and line counts come from the constructor.
 */
package app.ui4

import i1.a
import com.pelbevex.R
import com.pelbevex.data.Comparison
import app.ui3.IssueUiUtils as CommonUi
import components.StatCells
import app.i18n.Strings
import app.theme.ThemeColors
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/** 比较摘要 */
class ComparisonSummary(
    private val comparison: Comparison,
    private val tint: Long,
    private val title: String,
    private val fileCount: Int,
    private val colors: ThemeColors,
    private val additions: Int,
    private val deletions: Int
) : (g2.i0_2, Int) -> Unit {
    /** 变更摘要组件 */
    override fun invoke(composer: g2.i0_2, v: Int) {
        // The layout is emitted only when composer.R returns true for these bits of v; otherwise
        // the else branch calls composer.U. For example, v = 2 gives (v and 1) = 0 and (v and 3)
        // != 2 false.
        if (composer.R(v and 1, (v and 3) != 2)) {
            // 外层列
            val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val modifier = x2.n_2.a
            val columnModifier = x2.a_2.c(composer, modifier)
            val nodeFactory = x3.g_2.b
            // This open-and-set sequence is repeated for every nested node below, so a change here
            // must be mirrored in each copy. The nested copies pass the hash through j6.e0_2.u
            // instead of separate K and G calls.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setPolicy = x3.g_2.f
            g2.s_2.K(composer, columnPolicy, setPolicy)
            val setLocals = x3.g_2.e
            g2.s_2.K(composer, columnLocals, setLocals)
            val setKeyHash = x3.g_2.g
            g2.s_2.K(composer, columnHash, setKeyHash)
            val applyKeyHash = x3.g_2.h
            g2.s_2.G(composer, applyKeyHash)
            val setModifier = x3.g_2.d
            g2.s_2.K(composer, columnModifier, setModifier)

            // 标题行：状态图标 + 标题
            val headerModifier = i1.d_2.z(i1.c2_2.c(modifier, 1.0f), 14f, 12f)
            val verticalCenter = x2.b_2.b0
            val rowArrangement = i1.j_2.a
            val headerPolicy = i1.x1_2.a(rowArrangement, verticalCenter, composer, 48)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerNodeModifier = x2.a_2.c(composer, headerModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, headerPolicy, setPolicy)
            g2.s_2.K(composer, headerLocals, setLocals)
            j6.e0_2.u(headerHash, composer, setKeyHash, composer, applyKeyHash)
            g2.s_2.K(composer, headerNodeModifier, setModifier)
            // Only the exact status string "identical" gets the check icon. Every other status,
            // including null or a different casing, gets the compare icon.
            val statusIcon = if (comparison.status == "identical") {
                R.drawable.oc_check_circle
            } else {
                R.drawable.oc_git_compare
            }
            val iconSize = 16f
            // The icon is drawn with the same tint as the title, at size 16.
            CommonUi.icon(statusIcon, tint, iconSize, null, null, composer, 384, 24)
            i1.d_2.h(composer, i1.c2_2.p(modifier, 8f))
            val titleSize = u4.a_2.e(13)
            val titleWeight = m4.k_2.U
            // The title is drawn in tint at size 13 with weight m4.k_2.U, one step lighter than
            // the count weight used further down.
            c2.ua_2.b(title, null, tint, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
            // This ends the header row, so the divider that follows belongs to the outer column,
            // between the header and the stats.
            composer.p(true)
            // The divider is the only element between the two rows.
            CommonUi.divider(0, 1, composer, null)

            // 统计行：提交数、文件数、行变化
            val statsModifier = i1.c2_2.c(modifier, 1.0f)
            val statsPolicy = i1.x1_2.a(rowArrangement, x2.b_2.a0, composer, 0)
            val statsHash = composer.T.hashCode()
            val statsLocals = composer.l()
            val statsNodeModifier = x2.a_2.c(composer, statsModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, statsPolicy, setPolicy)
            g2.s_2.K(composer, statsLocals, setLocals)
            j6.e0_2.u(statsHash, composer, setKeyHash, composer, applyKeyHash)
            g2.s_2.K(composer, statsNodeModifier, setModifier)
            // The commit count comes from the comparison itself, but the file count on the next
            // line comes from the constructor and may be computed differently.
            val str = comparison.totalCommits.toString()
            val commitsLabel = Strings.translateCount("提交", "count")
            val rowScope = i1.a2_2.a
            // All three stat cells receive the same rowScope.a(modifier, true) modifier, so they
            // are treated alike in the row.
            StatCells.stat(str, commitsLabel, rowScope.a(modifier, true), composer, 0)
            StatCells.stat(fileCount.toString(), Strings.translate("文件"), rowScope.a(modifier, true), composer, 0)
            // Only the lines cell adds the 10f setting on top of the shared cell modifier.
            val changeModifier = i1.d_2.A(rowScope.a(modifier, true), 0.0f, 10f, 1)
            val horizontalCenter = x2.b_2.e0
            val changePolicy = i1.u_2.a(i1.j_2.e, horizontalCenter, composer, 54)
            val changeHash = composer.T.hashCode()
            val changeLocals = composer.l()
            val changeNodeModifier = x2.a_2.c(composer, changeModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, changePolicy, setPolicy)
            g2.s_2.K(composer, changeLocals, setLocals)
            j6.e0_2.u(changeHash, composer, setKeyHash, composer, applyKeyHash)
            g2.s_2.K(composer, changeNodeModifier, setModifier)
            val linesPolicy = i1.x1_2.a(rowArrangement, verticalCenter, composer, 48)
            val linesHash = composer.T.hashCode()
            val linesLocals = composer.l()
            val linesNodeModifier = x2.a_2.c(composer, modifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, linesPolicy, setPolicy)
            g2.s_2.K(composer, linesLocals, setLocals)
            j6.e0_2.u(linesHash, composer, setKeyHash, composer, applyKeyHash)
            g2.s_2.K(composer, linesNodeModifier, setModifier)
            // For example, additions = 12 is shown as "+12" in the success colour.
            val added = "+$additions"
            val addedSize = u4.a_2.e(18)
            val addedLineHeight = u4.a_2.e(24)
            val countWeight = m4.k_2.V
            c2.ua_2.b(added, null, colors.success, addedSize, countWeight, null, 0L, null, addedLineHeight, 0, false, 1, 0, null, composer, 1597440, 24624, 243626)
            i1.d_2.h(composer, i1.c2_2.p(modifier, 6f))
            // The prefix is the Unicode minus sign, not a hyphen, so deletions = 3 is shown as
            // "−3" in the error colour.
            val removed = "\u2212$deletions"
            val removedSize = u4.a_2.e(18)
            val removedLineHeight = u4.a_2.e(24)
            c2.ua_2.b(removed, null, colors.error, removedSize, countWeight, null, 0L, null, removedLineHeight, 0, false, 1, 0, null, composer, 1597440, 24624, 243626)
            // This closes the added/removed row; the caption below sits under it inside the change
            // column.
            composer.p(true)
            val caption = Strings.translate("行变化")
            val captionSize = u4.a_2.e(11)
            c2.ua_2.b(caption, null, colors.textSecondary, captionSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245738)
            // Three nodes are still open at this point (the change column, the stats row and the
            // outer column), matching the three true arguments.
            a1.p0_2.u(composer, true, true, true)
        } else {
            composer.U()
        }
    }
}
