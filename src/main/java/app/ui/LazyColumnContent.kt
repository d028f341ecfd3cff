/*
 * Implements several unrelated callbacks behind one function type. An integer kind picks the body,
 * and up to eight untyped slots hold the objects that body casts back out. Kind 0 draws an
 * animated checkbox into a DrawScope. Kind 1 hands a repo list to a star-list batch, and kind 2
 * finishes a draft submission. Kind 3 fills a lazy list with organizations and invitations, and
 * any other kind fills the home lazy list with repos and activity. Each body depends on its
 * constructor call having put the right object in each slot, so a wrong order only fails as a
 * ClassCastException when invoke runs.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import k1.item
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.util.lerp

import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.Event
import com.pelbevex.data.Invitation
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.OrgMembership
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount

import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

import app.actions.AppActions
import app.home.ReposHeaderContent
import app.i18n.Strings
import app.nav.Api2 as ApiClient
import app.nav.NavigationController
import app.nav.AnyTaskRunner as TaskRunner
import app.ui3.ActionsFooter
import app.ui3.EventCategories
import app.ui3.EventFilter as EventCategory
import app.ui3.InvitationItemContent
import app.ui3.IssueUiUtils as UiUtils
import app.ui4.EmptyReposContent
import app.ui4.ActionItemLambda as ErrorRetryContent
import app.ui4.ContributorItems as EventFilterBar
import app.ui4.FooterContent
import app.ui4.HomeSections
import app.ui4.IdExtractor
import app.ui4.OwnerGroupHeader
import app.ui4.ScreenActions
import app.ui4.SectionContent
import app.ui4.StarListBatch
import app.ui4.StateToggleAction

/**
 * The slots carry no types. What each one means depends on kind, and invoke's parameter is
 * likewise a DrawScope, a List or a LazyListScope depending on kind.
 */
class LazyColumnContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val eighth: Any?
) : (Any?) -> Unit {

    /**
     * Checkbox constructor. It stores the two strokes in slots six and seven and the cache in slot
     * eight, after the five states, so slot order differs from parameter order and must match the
     * casts in kind 0.
     */
    constructor(
        boxColor: State<Color>,
        borderColor: State<Color>,
        borderStroke: Stroke,
        checkColor: State<Color>,
        checkProgress: State<Float>,
        checkCenterShift: State<Float>,
        checkStroke: Stroke,
        checkCache: CheckDrawingCache
    ) : this(0, boxColor, borderColor, checkColor, checkProgress, checkCenterShift, borderStroke, checkStroke, checkCache)

    /**
     * General constructor with kind last. Callers must place values in exactly the slot order the
     * chosen body casts them from.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?,
        kind: Int
    ) : this(kind, first, second, third, fourth, fifth, sixth, seventh, eighth)

    // kind picks which of the bodies below runs
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val boxColor = (first as State<*>).value as Color
                val borderColor = (second as State<*>).value as Color
                val borderStroke = sixth as Stroke
                val checkColorState = third as State<*>
                val checkProgress = fourth as State<*>
                val checkCenterShift = fifth as State<*>
                val checkStroke = seventh as Stroke
                val checkCache = eighth as CheckDrawingCache
                val drawScope = p1 as DrawScope
                // The corner radius is held in dp in CheckboxMetrics and converted with the draw
                // scope's density.
                val cornerRadius = with(drawScope) { CheckboxMetrics.cornerRadius.toPx() }
                val strokeWidth = borderStroke.width
                val halfStrokeWidth = strokeWidth / 2.0f
                // The box is treated as square, so the width alone sizes both sides.
                val boxSize = drawScope.size.width
                // same colors: one filled box; otherwise an inner fill plus a stroked border
                if (boxColor == borderColor) {
                    drawScope.drawRoundRect(
                        boxColor,
                        size = Size(boxSize, boxSize),
                        cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                        style = Fill
                    )
                } else {
                    // A stroke is centered on its path, so the fill is inset by a full stroke and
                    // the border path by half a stroke. With a 60 px box, a 4 px stroke and an 8
                    // px radius, the fill is at (4,4), 52 px wide, radius 4. The border path is at
                    // (2,2), 56 px wide, radius 6, and its stroke spans exactly 0 to 60. max keeps
                    // the inner radius from going negative when the stroke is wider than the
                    // corner radius.
                    val innerSize = boxSize - 2 * strokeWidth
                    val innerRadius = max(0.0f, cornerRadius - strokeWidth)
                    drawScope.drawRoundRect(
                        boxColor,
                        topLeft = Offset(strokeWidth, strokeWidth),
                        size = Size(innerSize, innerSize),
                        cornerRadius = CornerRadius(innerRadius, innerRadius),
                        style = Fill
                    )
                    val borderSize = boxSize - strokeWidth
                    val borderRadius = cornerRadius - halfStrokeWidth
                    drawScope.drawRoundRect(
                        borderColor,
                        topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                        size = Size(borderSize, borderSize),
                        cornerRadius = CornerRadius(borderRadius, borderRadius),
                        style = borderStroke
                    )
                }
                val checkColor = checkColorState.value as Color
                val progress = (checkProgress.value as Number).toFloat()
                val centerShift = (checkCenterShift.value as Number).toFloat()
                val width = drawScope.size.width
                // centerShift morphs the tick into a flat dash. At 0 the points are (0.2,0.5),
                // (0.4,0.7) and (0.8,0.3) of the width. At 1 all three lie at y 0.5, giving a
                // straight line from 0.2 to 0.8.
                val crossX = lerp(0.4f, 0.5f, centerShift)
                val crossY = lerp(0.7f, 0.5f, centerShift)
                val startY = lerp(0.5f, 0.5f, centerShift)
                val endY = lerp(0.3f, 0.5f, centerShift)
                // The cache's paths are rewound and refilled in place each frame, so their
                // contents hold only for the current draw.
                checkCache.checkPath.rewind()
                val checkPath = checkCache.checkPath
                checkPath.moveTo(0.2f * width, startY * width)
                checkPath.lineTo(crossX * width, crossY * width)
                checkPath.lineTo(0.8f * width, width * endY)
                // Measuring gives the check's total length. At centerShift 0 that is about 0.28w +
                // 0.57w = 0.85w, so progress 0.5 draws 0.42w: the whole short stroke and about a
                // quarter of the long one.
                val pathMeasure = checkCache.pathMeasure
                pathMeasure.setPath(checkPath, false)
                val pathToDraw = checkCache.pathToDraw
                pathToDraw.rewind()
                // only the part of the check mark reached by the progress is drawn
                pathMeasure.getSegment(0.0f, pathMeasure.length * progress, pathToDraw)
                drawScope.drawPath(checkCache.pathToDraw, checkColor, style = checkStroke)
            }
            1 -> {
                // The argument is the list of repos to act on. The slots supply the coroutine
                // scope, three mutable states, a state toggle built on the first slot, and the
                // store, account and list used to build the work.
                val repos = p1 as List<*>
                StarListBatch.submit(
                    fifth as CoroutineScope,
                    sixth as MutableState<*>,
                    seventh as MutableState<*>,
                    eighth as MutableState<*>,
                    StateToggleAction(first as MutableState<*>, 13),
                    a1.m0_2(second as LocalStarListsStore, third as StarListAccount, fourth as LocalStarList, repos, 7)
                )
            }
            2 -> {
                val controller = first as DraftController
                val draft = second as DraftValue
                val context = third as Context
                val runner = fourth as TaskRunner
                val navigator = fifth as NavigationController
                val inputState = sixth as MutableState<TextFieldValue>
                val editorOpen = seventh as MutableState<Boolean>
                val submitting = eighth as MutableState<Boolean>
                // The controller is told about the submission first, and only then is local UI
                // state reset.
                controller.submitted(draft)
                // The input is cleared only if it still holds exactly the submitted body, so any
                // text typed after submitting began is kept.
                if (inputState.value.text == draft.body) {
                    inputState.value = TextFieldValue()
                }
                editorOpen.value = false
                submitting.value = false
                UiUtils.showToast(context, Strings.localize("评论已发布"))
                // Reruns the task runner with true, then closes the current screen through the
                // navigator.
                runner.run(true)
                ScreenActions.close(navigator)
            }
            3 -> {
                val orgRunner = first as TaskRunner
                val invitations = second as List<*>
                val hiddenKeys = third as MutableState<*>
                val api = fourth as ApiClient
                val context = fifth as Context
                val invitationRunner = sixth as TaskRunner
                val navigator = seventh as NavigationController
                val actions = eighth as AppActions
                val scope = p1 as LazyListScope
                // A runner with no result yet counts as an empty list, so no organization section
                // appears.
                val memberships = (orgRunner.state.value as List<*>?) ?: emptyList<Any?>()
                // Both kinds of hidden key share one set. Organizations are stored as "o" plus
                // login and invitations as "r" plus id, so a login and an id with the same text do
                // not hide each other.
                val visibleMemberships = memberships.filter {
                    !(hiddenKeys.value as Set<*>).contains("o" + (it as OrgMembership).organization.login)
                }
                // The organizations header and its rows are added only when at least one
                // membership is still visible.
                if (visibleMemberships.isNotEmpty()) {
                    scope.item(content = HomeSections.organizationsHeader)
                    val membershipContent = d1.d_2(hiddenKeys, api, context, orgRunner, 23)
                    UiUtils.lazyItems(scope, visibleMemberships, null, composableLambdaInstance(-1581771078, true, membershipContent))
                }
                // The invitations header is always added. When there are no invitations, or every
                // one is hidden, a placeholder item follows it.
                scope.item(content = HomeSections.invitationsHeader)
                val visibleInvitations = invitations.filter {
                    !(hiddenKeys.value as Set<*>).contains("r" + (it as Invitation).id)
                }
                if (visibleInvitations.isEmpty()) {
                    scope.item(content = HomeSections.noInvitations)
                }
                val invitationKey = IdExtractor(27)
                val invitationContent = InvitationItemContent(api, hiddenKeys, context, invitationRunner, navigator, 10)
                UiUtils.lazyItems(scope, visibleInvitations, invitationKey, composableLambdaInstance(606056650, true, invitationContent))
                // The footer is added last, so it stays below every invitation row.
                val footer = FooterContent(actions, 0)
                scope.item(content = composableLambdaInstance(-1562356098, true, footer))
            }
            else -> {
                val highlights = first as Collection<*>
                val repoRunner = second as TaskRunner
                val repos = third as ArrayList<*>
                val eventRunner = fourth as TaskRunner
                val actions = fifth as AppActions
                val navigator = sixth as NavigationController
                val suggestions = seventh as List<*>
                val eventFilter = eighth as MutableState<*>
                val scope = p1 as LazyListScope
                // Items are emitted in display order. First come the repos header, highlights,
                // repo loading, error and empty states, and the owner groups. Then come the
                // activity header, filter bar, events, their states, and the footer.
                val header = ReposHeaderContent(repos, actions, navigator)
                scope.item(content = composableLambdaInstance(-1035870210, true, header))
                if (highlights.isNotEmpty()) {
                    val section = SectionContent(9, highlights, actions)
                    scope.item(content = composableLambdaInstance(1077560665, true, section))
                }
                if (repoRunner.isRunning) {
                    scope.item(content = HomeSections.reposLoading)
                }
                val repoError = repoRunner.error
                if (repoError != null) {
                    val retry = ErrorRetryContent(repoError, repoRunner, 1)
                    scope.item(content = composableLambdaInstance(1321018078, true, retry))
                }
                // The suggestions show only when the repo list is empty and the runner is neither
                // loading nor failed, so they never appear beside a spinner or a retry item.
                if (repos.isEmpty() && !repoRunner.isRunning && repoRunner.error == null) {
                    val empty = EmptyReposContent(suggestions, 3)
                    scope.item(content = composableLambdaInstance(-226495023, true, empty))
                }
                // Repos are grouped by owner login, and the groups are sorted ignoring case. For
                // example, owners "bob", "Alice" and "carol" appear in the order Alice, bob,
                // carol.
                val reposByOwner = repos
                    .groupBy { (it as Repo).owner.login }
                    .toSortedMap(String.CASE_INSENSITIVE_ORDER)
                for ((owner, ownerRepos) in reposByOwner) {
                    val groupHeader = OwnerGroupHeader(owner, navigator)
                    // Each group header is keyed "group:" plus the owner login, which keeps it
                    // stable as the list changes.
                    scope.item(key = "group:" + owner, content = composableLambdaInstance(1979684249, true, groupHeader))
                    UiUtils.lazyItems(scope, ownerRepos, IdExtractor(22), HomeSections.repoItem)
                }
                scope.item(content = HomeSections.activityHeader)
                val filterBar = EventFilterBar(eventFilter, 3)
                scope.item(content = composableLambdaInstance(285965110, true, filterBar))
                // Events are deduplicated by id, keeping the first occurrence, before the category
                // filter runs. The All filter lets every event through.
                val events = ((eventRunner.state.value as List<*>?) ?: emptyList<Any?>())
                    .distinctBy { (it as Event).id }
                    .filter {
                        eventFilter.value == EventCategory.All ||
                            EventCategories.categoryOf(it as Event) == eventFilter.value
                    }
                UiUtils.lazyItems(scope, events, IdExtractor(23), HomeSections.eventItem)
                if (eventRunner.isRunning) {
                    scope.item(content = HomeSections.eventsLoading)
                }
                val eventError = eventRunner.error
                if (eventError != null) {
                    val retry = ErrorRetryContent(eventError, eventRunner, 2)
                    scope.item(content = composableLambdaInstance(-2092718571, true, retry))
                }
                // The no-events item needs an empty filtered list, an idle runner and no error. A
                // filter that hides every event therefore also shows it.
                if (events.isEmpty() && !eventRunner.isRunning && eventRunner.error == null) {
                    scope.item(content = HomeSections.noEvents)
                }
                val footer = ActionsFooter(actions, 29)
                scope.item(content = composableLambdaInstance(-108438729, true, footer))
            }
        }
    }
}
