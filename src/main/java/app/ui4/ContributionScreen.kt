/*
 * Draws the contribution statistics screen through one three-argument function class whose kind,
 * fixed by the chosen constructor, selects between two roles. The outer role (kind 1) shows an
 * error view with a retry action when there is no snapshot and the session reports an error
 * message. It shows a loading column with three hint lines when the snapshot or summary is
 * missing. Otherwise it hands the session's refreshing flag and a refresh action to e2.l_2.b,
 * together with a new kind-0 instance built from the same fields. The inner role (kind 0) builds
 * ContributorListContent from all fields and passes it with listState to k2.a_2.b. Callbacks and
 * content are read via composer.O and replaced via m0 only when a compared input changes or the
 * stored value is the g2.m_2.a marker.
 */
package app.ui4

import app.nav.AnyTaskRunner as TaskRunner
import app.i18n.Strings
import app.theme.ThemeColors as AppPalette
import app.ui3.IssueUiUtils
import app.ui4.TaskRunnerAction
import com.pelbevex.data.ContributionDateValidation
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.ContributionSummary
import com.pelbevex.data.ContributorPager
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Both roles share all fields. Only the two secondary constructors can create an instance, and
 * each one fixes kind.
 */
internal class ContributionScreen private constructor(
    private val kind: Int,
    private val snapshot: ContributionSnapshot?,
    private val session: TaskRunner,
    private val summary: ContributionSummary?,
    private val palette: AppPalette,
    private val listState: k1.w_2,
    private val range: ContributionRange,
    private val rangeState: g2.c1_2,
    private val dateState: g2.e1_2,
    private val dateValidation: ContributionDateValidation,
    private val loadingState: g2.e1_2,
    private val enabled: Boolean,
    private val previousSnapshot: ContributionSnapshot?,
    private val errorState: g2.e1_2,
    private val emptyState: g2.e1_2,
    private val query: String,
    private val label: String,
    private val hint: String,
    private val selectionState: g2.e1_2,
    private val pager: ContributorPager
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Snapshot-first parameter order sets kind 1, the outer body that decides between error,
     * loading and content.
     */
    constructor(
        snapshot: ContributionSnapshot?, session: TaskRunner, summary: ContributionSummary?, palette: AppPalette,
        listState: k1.w_2, range: ContributionRange, rangeState: g2.c1_2, dateState: g2.e1_2,
        dateValidation: ContributionDateValidation, loadingState: g2.e1_2, enabled: Boolean,
        previousSnapshot: ContributionSnapshot?, errorState: g2.e1_2, emptyState: g2.e1_2, query: String,
        label: String, hint: String, selectionState: g2.e1_2, pager: ContributorPager
    ) : this(
        1, snapshot, session, summary, palette, listState, range, rangeState, dateState, dateValidation,
        loadingState, enabled, previousSnapshot, errorState, emptyState, query, label, hint, selectionState, pager
    )

    /**
     * listState-first parameter order sets kind 0. The outer role calls it only after checking
     * that snapshot and summary are non-null.
     */
    constructor(
        listState: k1.w_2, snapshot: ContributionSnapshot?, range: ContributionRange, rangeState: g2.c1_2,
        dateState: g2.e1_2, dateValidation: ContributionDateValidation, loadingState: g2.e1_2, palette: AppPalette,
        enabled: Boolean, previousSnapshot: ContributionSnapshot?, session: TaskRunner,
        summary: ContributionSummary?, errorState: g2.e1_2, emptyState: g2.e1_2, query: String, label: String,
        hint: String, selectionState: g2.e1_2, pager: ContributorPager
    ) : this(
        0, snapshot, session, summary, palette, listState, range, rangeState, dateState, dateValidation,
        loadingState, enabled, previousSnapshot, errorState, emptyState, query, label, hint, selectionState, pager
    )

    // kind 0: list content inside the pull-to-refresh box; otherwise the padded screen body.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as g2.i0_2
                val i = p3 as Int
                // Both arguments to composer.R come from the int flags. For i = 16, i2 is 0 and (i
                // and 17) != 16 is false; for i = 17, i2 is 1 and the test is true.
                val i2 = i and 1
                if (composer.R(i2, (i and 17) != 16)) {
                    val fillMaxSize = i1.c2_2.c
                    val contributionSnapshot = this.snapshot
                    // changed turns true if any field differs from its last seen value. A field
                    // left out of this chain would let the stored content keep stale data after
                    // that field changes.
                    var changed = composer.h(contributionSnapshot)
                    val contributionRange = this.range
                    // range is compared by ordinal, so only which enum constant it holds matters.
                    changed = changed or composer.d(contributionRange.ordinal)
                    changed = changed or composer.f(this.rangeState)
                    changed = changed or composer.f(this.dateState)
                    changed = changed or composer.h(this.dateValidation)
                    changed = changed or composer.f(this.loadingState)
                    changed = changed or composer.f(this.palette)
                    changed = changed or composer.g(this.enabled)
                    changed = changed or composer.h(this.previousSnapshot)
                    changed = changed or composer.h(this.session)
                    changed = changed or composer.h(this.summary)
                    changed = changed or composer.f(this.errorState)
                    changed = changed or composer.f(this.emptyState)
                    changed = changed or composer.f(this.query)
                    changed = changed or composer.f(this.label)
                    changed = changed or composer.f(this.hint)
                    changed = changed or composer.f(this.selectionState)
                    changed = changed or composer.h(this.pager)
                    var content = composer.O()
                    // The stored content is reused unless an input changed or the stored value is
                    // the g2.m_2.a marker. In either of those cases a new ContributorListContent
                    // is built and stored through m0.
                    if (changed || content == g2.m_2.a) {
                        // The !! on snapshot and summary rely on the outer role, which builds kind
                        // 0 only when both are non-null. Any other use with a null value throws
                        // NullPointerException.
                        val listContent = ContributorListContent(this.enabled, this.previousSnapshot, contributionSnapshot!!, this.query, this.label, contributionRange, this.dateValidation, this.summary!!, this.hint, this.rangeState, this.dateState, this.loadingState, this.palette, this.session, this.errorState, this.emptyState, this.pager, this.selectionState)
                        composer.m0(listContent)
                        content = listContent
                    }
                    @Suppress("UNCHECKED_CAST")
                    k2.a_2.b(fillMaxSize, this.listState, null, null, null, null, false, null, content as (Any?) -> Any?, composer, 6, 508)
                } else {
                    // When composer.R returns false, nothing is built and only composer.U() runs.
                    composer.U()
                }
                return Unit
            }
            else -> {
                val o1Var = p1 as i1.o1_2
                val composer2 = p2 as g2.i0_2
                var i3 = p3 as Int
                // If bits 1 and 2 of i3 are both clear, they are filled from composer2.f(o1Var): 4
                // when it returns true, else 2. So i3 = 0 becomes 4 or 2 before the R test.
                if ((i3 and 6) == 0) {
                    i3 = i3 or if (composer2.f(o1Var)) 4 else 2
                }
                if (composer2.R(i3 and 1, (i3 and 19) != 18)) {
                    val modifier = x2.n_2.a
                    val contributionSnapshot2 = this.snapshot
                    val lVar = this.session
                    val empty = g2.m_2.a
                    // The error view needs both a missing snapshot and a non-null error message.
                    // While an older snapshot is still present, an error falls through to the
                    // branches below.
                    if (contributionSnapshot2 == null && lVar.errorMessage() != null) {
                        val message = j6.e0_2.f(1365197988, composer2, lVar)
                        val contentModifier = i1.d_2.x(modifier, o1Var).d(i1.c2_2.c)
                        val changed = composer2.h(lVar)
                        var onRetry = composer2.O()
                        if (changed || onRetry == empty) {
                            // The retry action uses TaskRunnerAction id 6 on the session. It is
                            // rebuilt only when the session object changes or the marker is
                            // stored.
                            onRetry = TaskRunnerAction(lVar, 6)
                            composer2.m0(onRetry)
                        }
                        @Suppress("UNCHECKED_CAST")
                        IssueUiUtils.errorView(message, contentModifier, null, null, onRetry as () -> Unit, composer2, 0, 12)
                        composer2.p(false)
                    } else {
                        val appPalette = this.palette
                        val contributionSummary = this.summary
                        // Loading is shown when either value is null, including a snapshot that
                        // has no summary yet, so content renders only when both exist.
                        if (contributionSnapshot2 == null || contributionSummary == null) {
                            composer2.b0(-628384732)
                            val columnModifier = i1.d_2.x(modifier, o1Var).d(i1.c2_2.c)
                            val alignment = x2.b_2.e0
                            val measurePolicy = i1.u_2.a(i1.j_2.e, alignment, composer2, 54)
                            val keyHash = composer2.T.hashCode()
                            val localMap = composer2.l()
                            val materialized = x2.a_2.c(composer2, columnModifier)
                            val factory = x3.g_2.b
                            composer2.f0()
                            // composer2.S chooses between k(factory) and p0() before the measure
                            // policy, local map, key hash and modifier are applied through the
                            // g2.s_2 calls.
                            if (composer2.S) {
                                composer2.k(factory)
                            } else {
                                composer2.p0()
                            }
                            g2.s_2.K(composer2, measurePolicy, x3.g_2.f)
                            g2.s_2.K(composer2, localMap, x3.g_2.e)
                            g2.s_2.K(composer2, keyHash, x3.g_2.g)
                            g2.s_2.G(composer2, x3.g_2.h)
                            g2.s_2.K(composer2, materialized, x3.g_2.d)
                            // Three lines in palette.secondaryText follow the indicator: the first
                            // at size 13 and the other two at size 12. The last two are each given
                            // the f1 = 16f value, through i1.d_2.y and i1.d_2.A respectively.
                            IssueUiUtils.loadingIndicator(6, 0, composer2, i1.c2_2.l(modifier, 48))
                            c2.ua_2.b(Strings.localize("\u6b63\u5728\u52a0\u8f7d\u8d21\u732e\u7edf\u8ba1\u2026"), null,
                                appPalette.secondaryText, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576,
                                0, 262122)
                            val s = Strings.localize("GitHub \u9996\u6b21\u8ba1\u7b97\u53ef\u80fd\u9700\u8981\u4e00\u4e9b\u65f6\u95f4")
                            val f1 = 16f
                            c2.ua_2.b(s, i1.d_2.y(modifier, f1), appPalette.secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer2, 24624, 0, 262120)
                            c2.ua_2.b(Strings.localize("\u8d85\u5927\u4ed3\u5e93\u9996\u6b21\u8bfb\u53d6\u53ef\u80fd\u9700\u8981\u5341\u51e0\u79d2\uff0c\u7ed3\u679c\u4f1a\u7f13\u5b58\u4e00\u5c0f\u65f6"),
                                i1.d_2.A(modifier, f1, 0.0f, 2), appPalette.secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer2, 24624, 0, 262120)
                            composer2.p(true)
                            composer2.p(false)
                        } else {
                            // Each branch opens with its own key: this one differs from the
                            // loading branch's -628384732.
                            composer2.b0(1365229297)
                            val refreshing = lVar.isRefreshing()
                            val changed = composer2.h(lVar)
                            var onRefresh = composer2.O()
                            if (changed || onRefresh == empty) {
                                // Refresh uses TaskRunnerAction id 7 and is stored under the same
                                // session-change rule as the retry action.
                                onRefresh = TaskRunnerAction(lVar, 7)
                                composer2.m0(onRefresh)
                            }
                            @Suppress("UNCHECKED_CAST")
                            e2.l_2.b(refreshing, onRefresh as () -> Unit, i1.d_2.x(modifier, o1Var).d(i1.c2_2.c), null, null, null,
                                r2.i.d(-747389910,
                                    ContributionScreen(this.listState, contributionSnapshot2, this.range, this.rangeState, this.dateState,
                                        this.dateValidation, this.loadingState, appPalette, this.enabled, this.previousSnapshot, lVar,
                                        contributionSummary, this.errorState, this.emptyState, this.query, this.label, this.hint,
                                        this.selectionState, this.pager), composer2),
                                composer2, 1572864)
                            composer2.p(false)
                        }
                    }
                } else {
                    composer2.U()
                }
                return Unit
            }
        }
    }
}
