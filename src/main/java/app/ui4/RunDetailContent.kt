/*
 * Builds the detail screen for one Run as a three-argument callable, and the constructor used to
 * create it fixes which branch runs through mode. Mode 1 derives a modifier from the padding it
 * gets as p1, then hands IssueUiUtils.StateContent the scope and a freshly built mode-0 instance
 * wrapped by r2.i.d. Mode 0 takes a Run as p1 and passes a RunListContent, built from that run and
 * every stored field, to k2.a_2.b. Mode 2 lays out the header for the Run held in data: status
 * icon and title, a summary line, branch and short SHA, an attempt badge, and rerun or cancel
 * buttons when canRerun is set. Action objects are read back with composer.O and replaced through
 * composer.m0 only when a compared input reports a change or the read value is the g2.m_2.a
 * sentinel.
 */
package app.ui4

import android.content.Context
import app.i18n.Strings as I18n
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.ui4.RunListContent as RunDetailItems
import app.ui4.RunReportAction as RunNavigateAction
import app.ui4.StateAction as UiAction
import app.ui4.checkStatusLabel as runStatusLabel
import app.ui4.jobStatusVisual as runStatusIcon
import app.theme.ThemeColors
import app.ui3.DescriptionText
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Run
import g2.*
import e3.a
import u4.U
import u4.R
import u4.a
import e3.f
import e3.g
import e3.h
import x2.d

/**
 * Only invoke is overridden. Each branch casts data and p1 to a different type, so an instance
 * must only be invoked in the way its constructor implies.
 */
class RunDetailContent : Function3<Any, Any, Any, Any> {
    // 0: run details list, 1: screen body inside the scaffold padding, 2: run header item
    val mode: Int
    /**
     * Holds a Run when built by the first constructor (mode 2) and a TaskRunner otherwise. Each
     * branch of invoke casts it back to the type its constructor stored, so a mismatch throws
     * ClassCastException.
     */
    val data: Any
    val palette: ThemeColors
    val canRerun: Boolean
    val actions: NavigationController
    val owner: String
    val repo: String
    val handler: Api2
    val context: Context
    val runId: Long
    val scope: TaskRunner<*>
    val dispatcher: TaskRunner<*>
    /**
     * Only the cancel action and RunListContent receive this value, and it is never passed to any
     * change check.
     */
    val cancelHandler: g2.e1_2

    /**
     * Header-item constructor (mode 2), and the only one that accepts a Run for data.
     */
    constructor(
        data: Run,
        palette: ThemeColors,
        canRerun: Boolean,
        actions: NavigationController,
        owner: String,
        repo: String,
        handler: Api2,
        context: Context,
        runId: Long,
        scope: TaskRunner<*>,
        dispatcher: TaskRunner<*>,
        cancelHandler: g2.e1_2
    ) {
        mode = 2
        this.data = data
        this.palette = palette
        this.canRerun = canRerun
        this.actions = actions
        this.owner = owner
        this.repo = repo
        this.handler = handler
        this.context = context
        this.runId = runId
        this.scope = scope
        this.dispatcher = dispatcher
        this.cancelHandler = cancelHandler
    }

    /**
     * Screen-body constructor (mode 1). Its parameter list differs from the mode-0 constructor
     * only in order, with scope first instead of palette, and that order is what lets Kotlin
     * choose between them. Reordering either list can silently switch the mode.
     */
    constructor(
        scope: TaskRunner<*>,
        palette: ThemeColors,
        actions: NavigationController,
        owner: String,
        repo: String,
        canRerun: Boolean,
        handler: Api2,
        context: Context,
        runId: Long,
        dispatcher: TaskRunner<*>,
        data: TaskRunner<*>,
        cancelHandler: g2.e1_2
    ) {
        mode = 1
        this.scope = scope
        this.palette = palette
        this.actions = actions
        this.owner = owner
        this.repo = repo
        this.canRerun = canRerun
        this.handler = handler
        this.context = context
        this.runId = runId
        this.dispatcher = dispatcher
        this.data = data
        this.cancelHandler = cancelHandler
    }

    /**
     * Run-list constructor (mode 0). invoke in mode 1 creates an instance through this signature,
     * passing palette as the first argument.
     */
    constructor(
        palette: ThemeColors,
        actions: NavigationController,
        owner: String,
        repo: String,
        canRerun: Boolean,
        handler: Api2,
        context: Context,
        runId: Long,
        scope: TaskRunner<*>,
        dispatcher: TaskRunner<*>,
        data: TaskRunner<*>,
        cancelHandler: g2.e1_2
    ) {
        mode = 0
        this.palette = palette
        this.actions = actions
        this.owner = owner
        this.repo = repo
        this.canRerun = canRerun
        this.handler = handler
        this.context = context
        this.runId = runId
        this.scope = scope
        this.dispatcher = dispatcher
        this.data = data
        this.cancelHandler = cancelHandler
    }

    /**
     * p2 is always cast to g2.i0_2 and p3 to Int. p1 is a Run in mode 0 and the padding in mode 1,
     * and it is not read in mode 2.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (mode) {
            0 -> {
                val runTask = data as TaskRunner<*>
                val run = p1 as Run
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                // When the bits under mask 6 are clear, they are filled from composer.f(run): 4 if
                // it returns true, 2 otherwise. For example, p3 = 0 with a true result gives
                // changed = 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(run)) 4 else 2
                }
                // composer.R gets the low bit and whether changed and 0x13 differs from 18. With
                // changed = 4 the masked value is 0, so the argument is true. With changed = 18 it
                // is 18, so the argument is false, and then the else branch calls composer.U
                // instead of the body.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    var remembered = composer.O()
                    // The sentinel that every value read through composer.O in this file is
                    // compared against by identity.
                    val empty = g2.m_2.a
                    // itemState is created only when the sentinel is read, and after that it is
                    // reused whatever the inputs. RunListContent receives it on every rebuild.
                    if (remembered === empty) {
                        remembered = v2.w_2()
                        composer.m0(remembered)
                    }
                    val itemState = remembered as v2.w_2
                    val fillMaxSize = i1.c2_2.c
                    // True only when the run slot holds 4, as in the worked case above. A value of
                    // 2 gives false.
                    val runChanged = (changed and 0xe) == 4
                    // Kotlin's Boolean or does not short-circuit, so every composer comparison in
                    // this chain runs on each call. anyChanged ends up true if any single one
                    // returned true.
                    val paletteChanged = composer.f(palette) or runChanged
                    val actionsChanged = paletteChanged or composer.h(actions)
                    val ownerChanged = actionsChanged or composer.f(owner)
                    val repoChanged = ownerChanged or composer.f(repo)
                    val rerunChanged = repoChanged or composer.g(canRerun)
                    val handlerChanged = rerunChanged or composer.h(handler)
                    val contextChanged = handlerChanged or composer.h(context)
                    val runIdChanged = contextChanged or composer.e(runId)
                    val scopeChanged = runIdChanged or composer.h(scope)
                    val anyChanged = composer.h(dispatcher) or scopeChanged or composer.h(runTask)
                    var itemsContent = composer.O()
                    // RunListContent is rebuilt when any tracked input differs or nothing is
                    // stored yet. cancelHandler and itemState are passed in but not checked.
                    if (anyChanged || itemsContent === empty) {
                        itemsContent = RunDetailItems(
                            dispatcher, runTask, run, palette, canRerun, actions, owner, repo, handler, context,
                            runId, scope, cancelHandler, itemState
                        )
                        composer.m0(itemsContent)
                    }
                    // composer.O returns Any, so the stored content is cast to Function1 here. A
                    // value of another type in that slot would fail at this cast.
                    @Suppress("UNCHECKED_CAST")
                    k2.a_2.b(
                        fillMaxSize, null, null, null, null, null, false, null,
                        itemsContent as Function1<Any?, Unit>, composer, 6, 510
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> {
                val runTask = data as TaskRunner<*>
                val padding = p1 as i1.o1_2
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                // Same flag fill as in mode 0, but taken from composer.f(padding).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier starts from x2.n_2.a, applies the padding given as p1, then
                    // extends it with i1.c2_2.c.
                    val contentModifier = i1.d_2.x(x2.n_2.a, padding).d(i1.c2_2.c)
                    // Mode 1 shows no run data itself. It builds a new mode-0 instance on every
                    // pass, wraps it with r2.i.d using the constant -278361582, and gives it to
                    // StateContent. That instance expects a Run as its p1.
                    IssueUiUtils.StateContent(
                        scope,
                        contentModifier,
                        r2.i.d(
                            -278361582,
                            RunDetailContent(
                                palette, actions, owner, repo, canRerun, handler, context, runId, scope,
                                dispatcher, runTask, cancelHandler
                            ),
                            composer
                        ),
                        composer,
                        384
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                // Mode 2 reads its Run from data, ignores p1 and fills no change flags. Its gate
                // masks with 0x11 and compares against 16, where the other modes use 0x13 and 18.
                val run = data as Run
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The first element of the returned pair is read as a drawable resource id and
                    // the second as a Color.
                    val statusIcon = runStatusIcon(run.status, run.conclusion, composer)
                    val iconRes = (statusIcon.first as Number).toInt()
                    val iconColor = (statusIcon.second as androidx.compose.ui.graphics.Color).a
                    val modifier = x2.n_2.a

                    // Outer column
                    val columnModifier = i1.d_2.y(modifier, 16f)
                    val columnMeasure = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = x2.a_2.c(composer, columnModifier)
                    val nodeFactory = x3.g_2.b
                    // Every layout node in this branch follows the same steps: f0, then
                    // k(nodeFactory) when composer.S is true or p0 otherwise, then four K setters
                    // and one G call in this order. Each f0 is later closed by p(true) and each b0
                    // by p(false), so keep these pairs nested when adding rows or branches.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = x3.g_2.f
                    g2.s_2.K(composer, columnMeasure, setMeasurePolicy)
                    val setLocals = x3.g_2.e
                    g2.s_2.K(composer, columnLocals, setLocals)
                    val setHash = x3.g_2.g
                    g2.s_2.K(composer, columnHash, setHash)
                    val applyHash = x3.g_2.h
                    g2.s_2.G(composer, applyHash)
                    val setModifier = x3.g_2.d
                    g2.s_2.K(composer, columnMaterialized, setModifier)

                    // Header
                    val centerVertically = x2.b_2.b0
                    val start = i1.j_2.a
                    val titleRowMeasure = i1.x1_2.a(start, centerVertically, composer, 48)
                    val titleRowHash = composer.T.hashCode()
                    val titleRowLocals = composer.l()
                    val titleRowModifier = x2.a_2.c(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, titleRowMeasure, setMeasurePolicy)
                    g2.s_2.K(composer, titleRowLocals, setLocals)
                    g2.s_2.K(composer, titleRowHash, setHash)
                    g2.s_2.G(composer, applyHash)
                    g2.s_2.K(composer, titleRowModifier, setModifier)
                    IssueUiUtils.DrawableIcon(iconRes, iconColor, 20f, null, null, composer, 384, 24)
                    // gap (8f) is used for the spacer after the icon, the spacer below the title
                    // row and the action row arrangement.
                    val gap = 8f
                    i1.d_2.h(composer, i1.c2_2.p(modifier, gap))
                    // Falls back from displayTitle to name and then to an empty string, so the
                    // title is never null.
                    val title = run.displayTitle ?: run.name ?: ""
                    DescriptionText(title, null, 0L, u4.a_2.e(20), m4.k_2.V, 0, 0L, composer, 27648, 102)
                    // Closes the title row opened by the f0 above.
                    composer.p(true)
                    i1.d_2.h(composer, i1.c2_2.d(modifier, gap))

                    // The pattern has four positional slots: {0} the status label, {1} the event
                    // label, {2} the relative creation time and {3} the run duration.
                    val summary = I18n.format(
                        "{0} \u00b7 {1} \u89e6\u53d1 \u00b7 {2} \u00b7 \u8017\u65f6 {3}",
                        runStatusLabel(run.status, run.conclusion),
                        runEventLabel(run.event),
                        IssueUiUtils.formatRelativeTime(run.createdAt),
                        IssueUiUtils.formatDuration(
                            run.runStartedAt,
                            if (run.status == "completed") run.updatedAt else null
                        )
                    )
                    val summarySize = u4.a_2.e(13)
                    c2.ua_2.b(
                        summary, null, palette.muted, summarySize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122
                    )

                    // Branch and commit row
                    val refRowModifier = i1.d_2.C(modifier, 0f, 6f, 0f, 0f, 13)
                    val refRowMeasure = i1.x1_2.a(start, centerVertically, composer, 48)
                    val refRowHash = composer.T.hashCode()
                    val refRowLocals = composer.l()
                    val refRowMaterialized = x2.a_2.c(composer, refRowModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, refRowMeasure, setMeasurePolicy)
                    g2.s_2.K(composer, refRowLocals, setLocals)
                    g2.s_2.K(composer, refRowHash, setHash)
                    g2.s_2.G(composer, applyHash)
                    g2.s_2.K(composer, refRowMaterialized, setModifier)
                    val iconSize = 14f
                    IssueUiUtils.DrawableIcon(R.drawable.oc_git_branch, palette.muted, iconSize, null, null, composer, 384, 24)
                    val smallGap = 4f
                    i1.d_2.h(composer, i1.c2_2.p(modifier, smallGap))
                    // A null headBranch is shown as empty text.
                    val branch = run.headBranch ?: ""
                    val branchSize = u4.a_2.e(13)
                    c2.ua_2.b(
                        branch, null, palette.secondary, branchSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122
                    )
                    val wideGap = 10f
                    i1.d_2.h(composer, i1.c2_2.p(modifier, wideGap))
                    IssueUiUtils.DrawableIcon(R.drawable.oc_git_commit, palette.muted, iconSize, null, null, composer, 384, 24)
                    i1.d_2.h(composer, i1.c2_2.p(modifier, smallGap))
                    // take(7) keeps at most seven characters, so a 40-character SHA shows its
                    // first seven and a shorter value is shown whole.
                    val shortSha = run.headSha.take(7)
                    val shaSize = u4.a_2.e(13)
                    val shaColor = palette.secondary
                    // The commit action is rebuilt when actions, owner, repo or run reports a
                    // change. RunReportAction receives 1 as its last argument.
                    val shaChanged = composer.h(actions) or composer.f(owner) or composer.f(repo) or composer.f(run)
                    var openCommit = composer.O()
                    val empty = g2.m_2.a
                    if (shaChanged || openCommit === empty) {
                        openCommit = RunNavigateAction(actions, owner, repo, run, 1)
                        composer.m0(openCommit)
                    }
                    // Only the SHA text gets openCommit, attached through c1.p_2.l. The branch
                    // text has no action.
                    @Suppress("UNCHECKED_CAST")
                    c2.ua_2.b(
                        shortSha, c1.p_2.l(modifier, false, null, null, openCommit as Function0<Unit>, 15),
                        shaColor, shaSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120
                    )
                    // The badge appears only from the second attempt on. runAttempt 1 shows
                    // nothing, and runAttempt 3 shows a badge formatted with 3. Both branches open
                    // a group with b0 using distinct constants and share the p(false) below.
                    if (run.runAttempt > 1) {
                        composer.b0(1073572482)
                        i1.d_2.h(composer, i1.c2_2.p(modifier, wideGap))
                        IssueUiUtils.Badge(
                            I18n.format("\u7b2c {0} \u6b21\u5c1d\u8bd5", run.runAttempt), 0L, null, composer, 0, 6
                        )
                    } else {
                        composer.b0(1073641674)
                    }
                    composer.p(false)
                    // Closes the branch and commit row.
                    composer.p(true)

                    // Without canRerun, no action row is created at all.
                    if (canRerun) {
                        composer.b0(1671388720)
                        val actionRowModifier = i1.d_2.C(modifier, 0f, 12f, 0f, 0f, 13)
                        val actionRowMeasure = i1.x1_2.a(i1.j_2.g(gap), x2.b_2.a0, composer, 6)
                        val actionRowHash = composer.T.hashCode()
                        val actionRowLocals = composer.l()
                        val actionRowMaterialized = x2.a_2.c(composer, actionRowModifier)
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        g2.s_2.K(composer, actionRowMeasure, setMeasurePolicy)
                        g2.s_2.K(composer, actionRowLocals, setLocals)
                        g2.s_2.K(composer, actionRowHash, setHash)
                        g2.s_2.G(composer, applyHash)
                        g2.s_2.K(composer, actionRowMaterialized, setModifier)
                        // A completed run gets rerun buttons, and any other status gets a cancel
                        // button instead. status is matched against the literal "completed", as in
                        // the duration above.
                        if (run.status == "completed") {
                            composer.b0(1337234457)
                            val rerunLabel = I18n.translate("\u91cd\u65b0\u8fd0\u884c")
                            val rerunIcon: Int? = R.drawable.oc_sync
                            // Both rerun actions track the same seven inputs. They differ only in
                            // the last ShowSnackbarAction argument: 0 here and 1 for the
                            // failed-job variant.
                            val rerunChanged = composer.h(handler) or composer.h(context) or composer.e(runId) or
                                composer.f(owner) or composer.f(repo) or composer.h(scope) or composer.h(dispatcher)
                            var rerun = composer.O()
                            if (rerunChanged || rerun === empty) {
                                rerun = ShowSnackbarAction(handler, context, runId, owner, repo, scope, dispatcher, 0)
                                composer.m0(rerun)
                            }
                            @Suppress("UNCHECKED_CAST")
                            IssueUiUtils.ActionButton(
                                rerunLabel, null, false, false, false, rerunIcon, null, null,
                                rerun as Function0<Unit>, composer, 0, 222
                            )
                            // The second button appears only when the conclusion is exactly
                            // "failure". Any other conclusion, including null, opens and closes an
                            // empty group.
                            if (run.conclusion == "failure") {
                                composer.b0(1844263911)
                                val rerunFailedLabel = I18n.translate("\u91cd\u8dd1\u5931\u8d25\u4efb\u52a1")
                                val rerunFailedChanged = composer.h(handler) or composer.h(context) or
                                    composer.e(runId) or composer.f(owner) or composer.f(repo) or
                                    composer.h(scope) or composer.h(dispatcher)
                                var rerunFailed = composer.O()
                                if (rerunFailedChanged || rerunFailed === empty) {
                                    rerunFailed = ShowSnackbarAction(handler, context, runId, owner, repo, scope, dispatcher, 1)
                                    composer.m0(rerunFailed)
                                }
                                @Suppress("UNCHECKED_CAST")
                                IssueUiUtils.ActionButton(
                                    rerunFailedLabel, null, false, false, false, null, null, null,
                                    rerunFailed as Function0<Unit>, composer, 0, 254
                                )
                                composer.p(false)
                            } else {
                                composer.b0(1337862982)
                                composer.p(false)
                            }
                            composer.p(false)
                        } else {
                            composer.b0(1337903251)
                            val cancelLabel = I18n.translate("\u53d6\u6d88\u8fd0\u884c")
                            val cancelIcon: Int? = R.drawable.oc_stop
                            // The cancel action is built only when the sentinel is read and is
                            // never checked against its inputs. It therefore keeps the
                            // cancelHandler it was given when first built.
                            var cancel = composer.O()
                            if (cancel === empty) {
                                cancel = UiAction(cancelHandler, 22)
                                composer.m0(cancel)
                            }
                            @Suppress("UNCHECKED_CAST")
                            IssueUiUtils.ActionButton(
                                cancelLabel, null, false, true, false, cancelIcon, null, null,
                                cancel as Function0<Unit>, composer, 100666368, 214
                            )
                            composer.p(false)
                        }
                        // Closes the action row, then the canRerun group opened by b0.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.b0(274414341)
                        composer.p(false)
                    }
                    // Closes the outer column, so SectionDivider is placed after it rather than
                    // inside it.
                    composer.p(true)
                    IssueUiUtils.SectionDivider(0, 1, composer, null)
                } else {
                    // Reached when composer.R returns false, and the whole header is skipped for
                    // this call.
                    composer.U()
                }
                return Unit
            }
        }
    }
}
