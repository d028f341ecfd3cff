/*
 * Renders one job as a card: a header row with chevron, status icon, name, duration and a logs
 * link, then, when the job's entry in expandedState is true, a divider, either a hint or one
 * tappable row per step, and a terminal-log button. JobCardContent is a function object over a
 * composer and a changed mask, and everything it emits goes through that composer in strict
 * nesting order. The expanded flag is the shared state: the header's click handler flips it in
 * expandedState, and the next call reads it to pick the chevron and to decide whether the step
 * section is emitted. Each click handler is stored through the composer and rebuilt when a value
 * it captures changes.
 */
package app.ui4

import com.pelbevex.data.Job
import app.i18n.localized
import app.nav.NavigationController
import app.ui3.IssueUiUtils.ActionButton
import app.ui3.IssueUiUtils.IconImage as AppIcon
import app.ui3.IssueUiUtils.SectionDivider
import app.ui3.IssueUiUtils.formatDuration
import app.ui4.JobActionCallback as OpenJobLogsAction
import app.ui4.EventEmitter as OpenStepLogsAction
import app.ui4.checkStatusLabel as jobStatusLabel
import e3.a
import app.theme.ThemeColors
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Holds everything the card reads; callbacks, owner and repo are used only to build the
 * log-opening actions and in the change checks that guard them.
 */
class JobCardContent(
    @JvmField val job: Job,
    @JvmField val expandedState: v2.w_2,
    @JvmField val colors: ThemeColors,
    @JvmField val callbacks: NavigationController,
    @JvmField val owner: String,
    @JvmField val repo: String
) : (g2.i0_2, Int) -> Unit {
    override fun invoke(
        composer: g2.i0_2,
        changed: Int
    ) {
        // rowAlignment is shared by the header row and every step row, and columnAlignment by the
        // outer column and each step's text column.
        val rowAlignment = x2.b_2.b0
        val columnAlignment = x2.b_2.d0
        // Both arguments come from the low two bits of changed: for changed = 2 the second is
        // false, and for 0, 1 or 3 it is true; the first is bit 0 alone.
        if (composer.R(changed and 1, (changed and 3) != 2)) {
            val columnMeasurePolicy = i1.u_2.a(i1.j_2.c, columnAlignment, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            // Nearly every child modifier in the card, including spacers, sizes and paddings, is
            // built from this same base rather than from a sibling's modifier.
            val modifier = x2.n_2.a
            val columnModifier = x2.a_2.c(composer, modifier)
            // The node factory and the setters fetched below are looked up once and reused for the
            // header row, each step row and each text column.
            val nodeFactory = x3.g_2.b
            // Opens the outer column, which the composer.p(true) after the bottom spacer closes;
            // everything emitted in between is its content.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = x3.g_2.f
            // Every node gets the same sequence: measure policy, locals, key hash, G with
            // applyNode, then modifier; the header row and the text columns do the key-hash and
            // apply steps through a single j6.e0_2.u call.
            g2.s_2.K(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocals = x3.g_2.e
            g2.s_2.K(composer, columnLocals, setLocals)
            val setKeyHash = x3.g_2.g
            g2.s_2.K(composer, columnKeyHash, setKeyHash)
            val applyNode = x3.g_2.h
            g2.s_2.G(composer, applyNode)
            val setModifier = x3.g_2.d
            g2.s_2.K(composer, columnModifier, setModifier)

            // The pair's first part is passed on as an icon and its second supplies the colour;
            // the same helper styles each step below.
            val status = jobStatusVisual(job.status, job.conclusion, composer)
            val statusIcon = status.first
            val statusColor = status.second.a
            // Compared with true, so a null entry and a false entry both mean collapsed.
            val expanded = expandedState[job.id] == true
            val rowSize = i1.c2_2.c(modifier, 1f)
            // The toggle captures expanded by value, so it must be rebuilt whenever expanded
            // changes; reusing an old one would write the same stale negation again and the card
            // would stop flipping.
            val toggleChanged = composer.h(job) or composer.g(expanded)
            var toggle = composer.O()
            val empty = g2.m_2.a
            // The identity check against g2.m_2.a also forces a build when the stored value is
            // that marker.
            if (toggleChanged || toggle === empty) {
                // 点击切换步骤的展开状态
                toggle = { expandedState[job.id] = !expanded }
                composer.m0(toggle)
            }
            // The full-width header row carries the toggle, so the chevron is not the only tap
            // target.
            val rowClickable = c1.p_2.l(rowSize, false, null, null, toggle as () -> Unit, 15)
            val rowPadding = i1.d_2.y(rowClickable, 12f)
            val rowMeasurePolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = x2.a_2.c(composer, rowPadding)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, rowMeasurePolicy, setMeasurePolicy)
            g2.s_2.K(composer, rowLocals, setLocals)
            j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, applyNode)
            g2.s_2.K(composer, rowModifier, setModifier)
            // For example, the first tap on a job with no entry writes true, and the next call
            // shows the down chevron and the step section.
            val chevron = if (expanded) com.pelbevex.R.drawable.oc_chevron_down else com.pelbevex.R.drawable.oc_chevron_right
            AppIcon(chevron, colors.textSecondary, 14, null, null, composer, 384, 24)
            i1.d_2.h(composer, i1.c2_2.p(modifier, 4f))
            AppIcon(statusIcon, statusColor, 16, null, null, composer, 384, 24)
            i1.d_2.h(composer, i1.c2_2.p(modifier, 8f))
            val weight = 1.0
            if (!(weight > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // Only the name gets i1.f1_2(1f, true) in this row, the same value each step's text
            // column gets.
            c2.ua_2.b(
                job.name,
                i1.f1_2(1f, true),
                colors.textPrimary,
                u4.a_2.e(14),
                m4.k_2.V,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1597440,
                0,
                262056
            )
            // The header passes both times straight through, while step rows blank their duration
            // when startedAt is null.
            val duration = formatDuration(job.startedAt, job.completedAt)
            c2.ua_2.b(
                duration,
                null,
                colors.textSecondary,
                u4.a_2.e(12),
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24576,
                0,
                262122
            )
            i1.d_2.h(composer, i1.c2_2.p(modifier, 6f))
            val logsLabel = localized("日志")
            val logsSize = u4.a_2.e(12)
            // These are the four values OpenJobLogsAction captures; the terminal button below uses
            // the same check but passes 1 instead of 0 as the last argument.
            val logsChanged = composer.h(callbacks) or composer.f(owner) or composer.f(repo) or composer.h(job)
            var openLogs = composer.O()
            if (logsChanged || openLogs === empty) {
                openLogs = OpenJobLogsAction(callbacks, owner, repo, job, 0)
                composer.m0(openLogs)
            }
            // The logs text has its own tap handler and is drawn in colors.accent, while the
            // duration next to it uses textSecondary.
            c2.ua_2.b(
                logsLabel,
                c1.p_2.l(modifier, false, null, null, openLogs as () -> Unit, 15),
                colors.accent,
                logsSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24576,
                0,
                262120
            )
            // Closes the header row, so the expanded section below is emitted after the row inside
            // the outer column.
            composer.p(true)
            // Each branch passes its own integer to composer.b0 and ends with composer.p(false),
            // including the collapsed branch, which emits nothing between the two.
            if (expanded) {
                composer.b0(1656708430)
                SectionDivider(0, 1, composer, null)
                // An empty steps list shows the hint instead of rows; the terminal button below is
                // emitted in both cases.
                if (job.steps.isEmpty()) {
                    composer.b0(1656781807)
                    val hint = localized("GitHub 尚未返回步骤明细，打开日志查看终端输出。")
                    c2.ua_2.b(
                        hint,
                        i1.d_2.y(modifier, 12f),
                        colors.textSecondary,
                        u4.a_2.e(12),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        262120
                    )
                    composer.p(false)
                } else {
                    composer.b0(1656966536)
                    // The index is zero-based, so the first step is labelled 1 and the fifth is
                    // labelled 5.
                    job.steps.forEachIndexed { index, step ->
                        val stepNumber = index + 1
                        val stepStatus = jobStatusVisual(step.status, step.conclusion, composer)
                        val stepIcon = stepStatus.first
                        val stepColor = stepStatus.second.a
                        val stepSize = i1.c2_2.c(modifier, 1f)
                        // Adding step to the job-level keys makes each row's handler rebuild when
                        // its own step changes, not only when the job does.
                        val stepChanged = composer.h(callbacks) or composer.f(owner) or composer.f(repo) or
                            composer.h(job) or composer.f(step)
                        var openStep = composer.O()
                        if (stepChanged || openStep === empty) {
                            openStep = OpenStepLogsAction(callbacks, owner, repo, job, step)
                            composer.m0(openStep)
                        }
                        val stepClickable = c1.p_2.l(stepSize, false, null, null, openStep as () -> Unit, 15)
                        // Step rows start with 34, the same first padding value the terminal
                        // button below uses.
                        val stepPadding = i1.d_2.B(stepClickable, 34f, 7f, 12f, 7f)
                        val stepRowPolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48)
                        val stepRowKeyHash = composer.T.hashCode()
                        val stepRowLocals = composer.l()
                        val stepRowModifier = x2.a_2.c(composer, stepPadding)
                        // Opens the step row, which the composer.p(true) after the duration text
                        // closes.
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        g2.s_2.K(composer, stepRowPolicy, setMeasurePolicy)
                        g2.s_2.K(composer, stepRowLocals, setLocals)
                        g2.s_2.K(composer, stepRowKeyHash, setKeyHash)
                        g2.s_2.G(composer, applyNode)
                        g2.s_2.K(composer, stepRowModifier, setModifier)
                        c2.ua_2.b(
                            stepNumber.toString(),
                            i1.c2_2.p(modifier, 22f),
                            colors.textSecondary,
                            u4.a_2.e(11),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24624,
                            0,
                            262120
                        )
                        AppIcon(stepIcon, stepColor, 13, null, null, composer, 384, 24)
                        i1.d_2.h(composer, i1.c2_2.p(modifier, 8f))
                        if (!(weight > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero")
                        }
                        val textWeight = i1.f1_2(1f, true)
                        val textColumnPolicy = i1.u_2.a(i1.j_2.c, columnAlignment, composer, 0)
                        val textColumnKeyHash = composer.T.hashCode()
                        val textColumnLocals = composer.l()
                        val textColumnModifier = x2.a_2.c(composer, textWeight)
                        // This nested column stacks the name and the status label; it closes right
                        // after the label, so the duration that follows stays directly in the row.
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        g2.s_2.K(composer, textColumnPolicy, setMeasurePolicy)
                        g2.s_2.K(composer, textColumnLocals, setLocals)
                        j6.e0_2.u(textColumnKeyHash, composer, setKeyHash, composer, applyNode)
                        g2.s_2.K(composer, textColumnModifier, setModifier)
                        c2.ua_2.b(
                            step.name,
                            null,
                            colors.textPrimary,
                            u4.a_2.e(13),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            2,
                            0,
                            null,
                            composer,
                            24576,
                            24960,
                            241642
                        )
                        // The status label uses stepColor, the same colour as the step icon.
                        c2.ua_2.b(
                            jobStatusLabel(step.status, step.conclusion),
                            null,
                            stepColor,
                            u4.a_2.e(11),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24576,
                            0,
                            262122
                        )
                        composer.p(true)

                        // 未开始的步骤不显示耗时
                        var stepDuration: String? = formatDuration(step.startedAt, step.completedAt)
                        // Whatever formatDuration returns for a missing start is discarded; for
                        // example, a step with startedAt null ends up showing the empty string.
                        if (step.startedAt == null) {
                            stepDuration = null
                        }
                        // A text is still emitted with the empty string, so each step row has the
                        // same children whether or not the step has started.
                        val stepDurationText = stepDuration ?: ""
                        c2.ua_2.b(
                            stepDurationText,
                            null,
                            colors.textSecondary,
                            u4.a_2.e(11),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24576,
                            0,
                            262122
                        )
                        composer.p(true)
                    }
                    composer.p(false)
                }
                // This button spans the full width after all steps or the hint and opens
                // OpenJobLogsAction with 1 as the last argument, where the header link passes 0.
                val terminalLabel = localized("打开终端日志")
                val terminalModifier = i1.c2_2.c(
                    i1.d_2.B(modifier, 34f, 4f, 12f, 10f),
                    1f
                )
                val logIcon: Int? = com.pelbevex.R.drawable.oc_log
                val terminalChanged = composer.h(callbacks) or composer.f(owner) or composer.f(repo) or composer.h(job)
                var openTerminal = composer.O()
                if (terminalChanged || openTerminal === empty) {
                    val action = OpenJobLogsAction(callbacks, owner, repo, job, 1)
                    composer.m0(action)
                    openTerminal = action
                }
                ActionButton(
                    terminalLabel,
                    terminalModifier,
                    false,
                    false,
                    false,
                    logIcon,
                    null,
                    null,
                    openTerminal as () -> Unit,
                    composer,
                    0,
                    220
                )
                composer.p(false)
            } else {
                composer.b0(1658774580)
                composer.p(false)
            }
            // The bottom spacer is emitted whether or not the card is expanded and is the last
            // child before the outer column closes.
            i1.d_2.h(composer, i1.c2_2.d(modifier, 6f))
            composer.p(true)
        } else {
            // When the check is false, none of the card is emitted in this call and only
            // composer.U() runs.
            composer.U()
        }
    }
}
