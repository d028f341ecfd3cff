/*
 * Builds the summary item shown above a review's changed files, inside one column. It starts with
 * a header row (file count, summed additions and deletions, collapse-all button) and a divider. A
 * row with the viewed-file progress follows, then a comment hint, an optional stale-viewed
 * warning, an optional load error with retry, and an optional pending-review bar. Totals are
 * recomputed on every call by iterating files, so every element must be a FileDiffEntry or the
 * cast throws. Each composer.f0() is matched by composer.p(true) and each composer.b0() by
 * composer.p(false). Button lambdas are kept through composer.O()/m0 and rebuilt only when their
 * inputs change.
 */
package app.ui4

import app.nav.TaskRunner
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui3.IssueUiUtils as Separators
import app.diff.ChangedFile as FileDiffEntry
import com.pelbevex.data.PendingReview
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

// 评审文件列表的摘要项：文件数与增删统计、全部折叠、查看进度、行内评论提示、加载错误与待提交评审。
class ReviewSummaryItem(
    val commentsState: TaskRunner<*>,
    val inlineComments: List<*>,
    val colors: ThemeColors,
    val hasStaleViewed: Boolean,
    val pendingReviewState: TaskRunner<*>,
    val files: List<*>,
    val expandedFiles: v2.w_2,
    val viewedFileCount: Int,
    val pendingReviewVisible: g2.e1_2
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as k1.b_2
        val composer = p2 as g2.i0_2
        val changed = p3 as Int
        val centerVertically = x2.b_2.b0
        // This uses the mask 0x11 rather than 0x13, so the second argument is false only when bit
        // 4 is set and bit 0 is clear, e.g. changed 16. When R returns false, the whole item is
        // skipped and only composer.U() runs.
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = x2.n_2.a
            val columnModifier = i1.d_2.z(modifierCompanion, 16f, 12f)
            val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = x2.a_2.c(composer, columnModifier)
            val nodeFactory = x3.g_2.b
            // This opens the outer column. It is closed by the composer.p(true) just before the
            // item divider at the end.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val measurePolicySetter = x3.g_2.f
            g2.s_2.K(composer, columnPolicy, measurePolicySetter)
            val localsSetter = x3.g_2.e
            g2.s_2.K(composer, columnLocals, localsSetter)
            val keyHashSetter = x3.g_2.g
            g2.s_2.K(composer, columnKeyHash, keyHashSetter)
            val keyHashUpdate = x3.g_2.h
            g2.s_2.G(composer, keyHashUpdate)
            val modifierSetter = x3.g_2.d
            g2.s_2.K(composer, columnMaterialized, modifierSetter)

            // 标题行：文件数、增删行数与“全部折叠”
            val headerPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48)
            val headerKeyHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerMaterialized = x2.a_2.c(composer, modifierCompanion)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, headerPolicy, measurePolicySetter)
            g2.s_2.K(composer, headerLocals, localsSetter)
            g2.s_2.K(composer, headerKeyHash, keyHashSetter)
            g2.s_2.G(composer, keyHashUpdate)
            g2.s_2.K(composer, headerMaterialized, modifierSetter)
            // All three header texts use size 14 and style m4.k_2.V, so the count and both totals
            // line up in one row.
            val fileCountText = Strings.format("{0} \u4e2a\u6587\u4ef6  ", files.size)
            val textSize14 = u4.a_2.e(14)
            val textPrimary = colors.textPrimary
            var progressColor = colors.success
            c2.ua_2.b(fileCountText, null, textPrimary, textSize14, m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 1597440, 0, 262058)
            // The two loops walk files separately. With files holding +5/−1 and +3/−2, the texts
            // read "+8 " and a deletions text of 3.
            val additionsIterator = files.iterator()
            var additions = 0
            while (additionsIterator.hasNext()) {
                additions += (additionsIterator.next() as FileDiffEntry).file.additions
            }
            val additionsText = "+$additions "
            val additionsSize = u4.a_2.e(14)
            c2.ua_2.b(additionsText, null, colors.success, additionsSize, m4.k_2.V, null, 0L, null, 0L, 0, false, 0,
                0, null, composer, 1597440, 0, 262058)
            val deletionsIterator = files.iterator()
            var deletions = 0
            while (deletionsIterator.hasNext()) {
                deletions += (deletionsIterator.next() as FileDiffEntry).file.deletions
            }
            val deletionsText = "\u2212$deletions"
            val deletionsSize = u4.a_2.e(14)
            c2.ua_2.b(deletionsText, null, colors.danger, deletionsSize, m4.k_2.V, null, 0L, null, 0L, 0, false, 0,
                0, null, composer, 1597440, 0, 262058)
            val weight = 1.0
            if (!(weight > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted spacer takes the remaining width, pushing the collapse-all button to
            // the end of the header row.
            i1.d_2.h(composer, i1.f1_2(1.0f, true))
            val collapseAllText = Strings.tr("\u5168\u90e8\u6298\u53e0")
            // The cached lambda from composer.O() is replaced with PipelineItem(28, files,
            // expandedFiles) when files or expandedFiles changed, or when the cache holds
            // g2.m_2.a. It is then stored back with m0.
            val collapseChanged = composer.h(files) or composer.f(expandedFiles)
            var collapseAction = composer.O()
            val empty = g2.m_2.a
            if (collapseChanged || collapseAction === empty) {
                collapseAction = PipelineItem(28, files, expandedFiles)
                composer.m0(collapseAction)
            }
            IssueUiUtils.textButton(collapseAllText, 0L, collapseAction as () -> Unit, composer, 0, 2)
            // This closes the header row opened by the composer.f0() at 134, before the separator
            // lines are added.
            composer.p(true)

            val gap = 8f
            i1.d_2.h(composer, i1.c2_2.d(modifierCompanion, gap))
            Separators.line(0, 1, composer, null)
            i1.d_2.h(composer, i1.c2_2.d(modifierCompanion, gap))

            // 进度行：已查看文件数与进度条
            val progressPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48)
            val progressKeyHash = composer.T.hashCode()
            val progressLocals = composer.l()
            val progressMaterialized = x2.a_2.c(composer, modifierCompanion)
            val rowFactory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(rowFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, progressPolicy, x3.g_2.f)
            g2.s_2.K(composer, progressLocals, x3.g_2.e)
            g2.s_2.K(composer, progressKeyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, progressMaterialized, x3.g_2.d)
            // The text takes progressColor, still colors.success at this point, only when every
            // file is viewed and the list is non-empty. For example, 3/3 gives success, while 0/0
            // and 2/3 give textSecondary.
            val viewed = viewedFileCount
            val progressText = Strings.format("{0}/{1} \u4e2a\u6587\u4ef6\u5df2\u67e5\u770b", viewed, files.size)
            val textSize13 = u4.a_2.e(13)
            c2.ua_2.b(progressText, null,
                if (viewed == files.size && !files.isEmpty()) progressColor else colors.textSecondary, textSize13,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            i1.d_2.h(composer, i1.c2_2.p(modifierCompanion, gap))
            // The progress lambda is rebuilt whenever files or viewed changes, keeping the bar in
            // step with the text beside it.
            val progressChanged = composer.h(files) or composer.d(viewed)
            var progress = composer.O()
            if (progressChanged || progress === empty) {
                progress = a2.m0_2(viewed, 4, files)
                composer.m0(progress)
            }
            val progressLambda = progress as () -> Float
            if (!(weight > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            val progressWeight = i1.f1_2(1.0f, true)
            val smallGap = 6f
            val barModifier = b3.h_2.a(i1.c2_2.d(progressWeight, smallGap), o1.e_2.b(3))
            // progressColor is reassigned after the text is drawn, so the bar uses accent unless
            // all files are viewed. For example, 2 of 3 viewed gives an accent bar.
            if (viewed != files.size || files.isEmpty()) {
                progressColor = colors.accent
            }
            c2.z6_2.b(progressLambda, barModifier, progressColor, colors.track, 0, 0.0f, null, composer, 0)
            composer.p(true)

            // The branch is chosen by the loaded comments list, but the count shown comes from
            // inlineComments.size. A null or empty result selects the generic hint.
            val comments = commentsState.data.value as List<*>?
            if (comments != null && !comments.isEmpty()) {
                // Each branch uses its own b0 key and closes with p(false), so only one branch
                // group exists per call.
                composer.b0(-1703307635)
                i1.d_2.h(composer, i1.c2_2.d(modifierCompanion, smallGap))
                val hint = Strings.format(
                    "\u5171 {0} \u6761\u884c\u5185\u8bc4\u8bba \u00b7 \u70b9\u6309\u4ee3\u7801\u884c\u53ef\u53d1\u8868\u8bc4\u8bba",
                    inlineComments.size
                )
                val textSize12 = u4.a_2.e(12)
                c2.ua_2.b(hint, null, colors.textSecondary, textSize12, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24576, 0, 262122)
                composer.p(false)
            } else {
                composer.b0(-1703102136)
                i1.d_2.h(composer, i1.c2_2.d(modifierCompanion, smallGap))
                val hint = Strings.tr("\u70b9\u6309\u4ee3\u7801\u884c\u53ef\u53d1\u8868\u884c\u5185\u8bc4\u8bba")
                val textSize12 = u4.a_2.e(12)
                c2.ua_2.b(hint, null, colors.textSecondary, textSize12, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24576, 0, 262122)
                composer.p(false)
            }
            // Both branches open a group here, and the shared composer.p(false) after the if
            // closes whichever one was opened.
            if (hasStaleViewed) {
                composer.b0(-1702896017)
                val staleText = Strings.tr(
                    "\u90e8\u5206\u6587\u4ef6\u5728\u67e5\u770b\u540e\u53c8\u6709\u6539\u52a8\uff0c\u5df2\u91cd\u65b0\u8ba1\u4e3a\u672a\u67e5\u770b"
                )
                val textSize12 = u4.a_2.e(12)
                c2.ua_2.b(staleText, null, colors.warning, textSize12, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24576, 0, 262122)
            } else {
                composer.b0(-1702826825)
            }
            composer.p(false)
            // error() is read twice, once for the check and once for the message, so the text
            // shows the value from the second call.
            if (commentsState.error() != null) {
                composer.b0(-1702768576)
                i1.d_2.h(composer, i1.c2_2.d(modifierCompanion, 4f))
                val errorText = Strings.format(
                    "\u884c\u5185\u8bc4\u8bba\u52a0\u8f7d\u5931\u8d25\uff1a{0}",
                    commentsState.error()
                )
                // Retry is rebuilt only when commentsState changes. It wraps commentsState in
                // ReloadAction with 0.
                val stateChanged = composer.h(commentsState)
                var retryAction = composer.O()
                if (stateChanged || retryAction === empty) {
                    retryAction = ReloadAction(commentsState, 0)
                    composer.m0(retryAction)
                }
                IssueUiUtils.errorRow(errorText, null, retryAction as () -> Unit, composer, 0, 2)
                composer.p(false)
            } else {
                composer.b0(-1702592713)
                composer.p(false)
            }
            // When no pending review is loaded, an empty group is still opened and closed. This
            // keeps the group structure the same in both cases.
            val pendingReview = pendingReviewState.data.value as PendingReview?
            if (pendingReview == null) {
                composer.b0(-1702548291)
                composer.p(false)
            } else {
                composer.b0(-1702548290)
                i1.d_2.h(composer, i1.c2_2.d(modifierCompanion, smallGap))
                val commentCount = pendingReview.commentCount
                var openAction = composer.O()
                // This lambda is created only when the cache holds g2.m_2.a and is not keyed on
                // pendingReviewVisible. Later calls therefore reuse the first instance.
                if (openAction === empty) {
                    openAction = MutableStateAction(pendingReviewVisible, 29)
                    composer.m0(openAction)
                }
                PendingReviewBar.show(commentCount, 48, composer, openAction as () -> Unit)
                composer.p(false)
            }
            // This closes the outer column. The divider is emitted after it, so it sits outside
            // the column's 16/12 padding.
            composer.p(true)
            IssueUiUtils.itemDivider(0, 1, composer, null)
        } else {
            composer.U()
        }
        return Unit
    }
}
