/*
 * Two-argument callback that carries its state in nine untyped slots and casts them back on each
 * invoke. The kind value picks the branch. One branch folds Glance modifier elements into shared
 * ObjectRef accumulators and a RemoteViews. One marks a submission as running and starts a
 * discussion update with failure and success callbacks. The remaining branch emits a Compose
 * column: a header row, a divider, then a README body chosen from the load state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE") // ComposeUiNode is @PublishedApi internal: the inlined Layout code it came from reads it; glance's InsertedViewInfo and TranslationContext are internals its library case (ApplyModifiers) reads
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.navigation

import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.BackgroundModifier
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionModifier
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.PaddingModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.semantics.SemanticsModifier
import androidx.glance.appwidget.AlignmentModifier
import androidx.glance.appwidget.AppWidgetBackgroundModifier
import androidx.glance.appwidget.CornerRadiusModifier
import androidx.glance.appwidget.EnabledModifier
import androidx.glance.appwidget.InsertedViewInfo
import androidx.glance.appwidget.TranslationContext
import checks.Preconditions
import app.ui3.IssueUiUtils as CommonViews
import app.components.FailureCallback
import app.components.MarkdownTheme
import app.i18n.Strings as Localization
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.layout.Spacers
import app.layout.WeightElement
import com.pelbevex.nav.AnyLoader as LoadState
import app.model.ScreenNavigator
import app.model.ScreenScope
import app.screens.MarkdownViews
import app.ui4.RetryAction
import app.screens.StateSetter
import app.screens.StateToggle
import app.screens.SuccessCallback
import app.theme.ThemeColors as AppColors
import app.ui.ClickableArea
import app.ui.DiscussionUpdate
import app.ui.TextDefaults
import app.ui.TextViews
import app.util.Requests
import com.pelbevex.R
import com.pelbevex.data.Discussion
import kotlin.jvm.internal.Ref
import runtime.*

class ReadmeContent : (Any?, Any?) -> Any? {

    // 0: applies one widget modifier element, 1: starts the request for a title and body, else: draws the README card
    @JvmField
    val kind: Int

    // These slots hold whatever the chosen kind needs. invoke casts each one back to its expected
    // type, so a slot filled with the wrong type fails with ClassCastException only when the
    // callback runs, not when it is built.
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val sixth: Any?

    @JvmField
    val seventh: Any?

    @JvmField
    val eighth: Any?

    @JvmField
    val ninth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: MutableState<*>,
        eighth: Any?,
        ninth: Any?,
        kind: Int
    ) {
        // The general constructor stores every slot as given, and the caller picks the kind. Slot
        // order must match the casts in the matching invoke branch.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
        this.ninth = ninth
    }

    constructor(
        actionModifier: Ref.ObjectRef<*>,
        widthModifier: Ref.ObjectRef<*>,
        heightModifier: Ref.ObjectRef<*>,
        context: Context,
        views: RemoteViews,
        viewInfo: InsertedViewInfo,
        paddingModifiers: Ref.ObjectRef<*>,
        spareRef: Ref.ObjectRef<*>,
        cornerRadius: Ref.ObjectRef<*>,
        translationContext: TranslationContext,
        extraRef: Ref.ObjectRef<*>,
        enabledModifier: Ref.ObjectRef<*>,
        semanticsModifier: Ref.ObjectRef<*>
    ) {
        // The modifier-folding constructor always sets kind 0 and stores the ObjectRef holders
        // themselves. Writes made during invoke therefore land in objects the creator still holds
        // and can read after folding ends.
        kind = 0
        first = actionModifier
        second = widthModifier
        third = heightModifier
        eighth = views
        ninth = viewInfo
        fourth = paddingModifiers
        fifth = cornerRadius
        sixth = enabledModifier
        seventh = semanticsModifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, other: Any?): Any? {
        when (kind) {
            0 -> {
                val actionModifier = first as Ref.ObjectRef<Any?>
                val widthModifier = second as Ref.ObjectRef<Any?>
                val heightModifier = third as Ref.ObjectRef<Any?>
                val views = eighth as RemoteViews
                val viewInfo = ninth as InsertedViewInfo
                val paddingModifiers = fourth as Ref.ObjectRef<Any?>
                val cornerRadius = fifth as Ref.ObjectRef<Any?>
                val enabledModifier = sixth as Ref.ObjectRef<Any?>
                val semanticsModifier = seventh as Ref.ObjectRef<Any?>
                // In this branch other is the current modifier element. The branch returns Unit,
                // so every result is carried in the refs and the RemoteViews rather than in the
                // return value.
                val element = other as GlanceModifier.Element
                if (element is ActionModifier) {
                    // A second clickable replaces the first, and a warning is logged. The last
                    // ActionModifier in the chain wins.
                    if (actionModifier.element != null) {
                        Log.w(
                            "GlanceAppWidget",
                            "More than one clickable defined on the same GlanceModifier, only the last one will be used."
                        )
                    }
                    actionModifier.element = element
                } else if (element is WidthModifier) {
                    widthModifier.element = element
                } else if (element is HeightModifier) {
                    heightModifier.element = element
                } else if (element is BackgroundModifier) {
                    // Background is written straight into the RemoteViews on the main view id as a
                    // resource id, rather than kept for later like the size modifiers.
                    views.setInt(viewInfo.mainViewId, "setBackgroundResource", element.imageProvider.resId)
                } else if (element is PaddingModifier) {
                    // Padding accumulates: each of the six sides is added through plus. For
                    // example, a top of 4.dp followed by a top of 8.dp leaves a top of 12.dp.
                    val current = paddingModifiers.element as PaddingModifier?
                    val merged: PaddingModifier
                    if (current != null) {
                        merged = PaddingModifier(
                            current.left.plus(element.left),
                            current.start.plus(element.start),
                            current.top.plus(element.top),
                            current.right.plus(element.right),
                            current.end.plus(element.end),
                            current.bottom.plus(element.bottom)
                        )
                    } else {
                        // The first padding seen is stored unchanged and becomes the base for
                        // later sums.
                        merged = element
                    }
                    paddingModifiers.element = merged
                } else if (element is CornerRadiusModifier) {
                    // Only the radius is kept, so a later CornerRadiusModifier overrides an
                    // earlier one.
                    cornerRadius.element = element.radius
                } else if (element !is AppWidgetBackgroundModifier && element !is AlignmentModifier) {
                    if (element is EnabledModifier) {
                        enabledModifier.element = element
                    } else if (element is SemanticsModifier) {
                        semanticsModifier.element = element
                    } else {
                        // An unrecognised element is only logged. Folding continues with the next
                        // element, and nothing throws.
                        Log.w("GlanceAppWidget", "Unknown modifier '$element', nothing done.")
                    }
                }
                return Unit
            }
            1 -> {
                val scope = first as ScreenScope
                val submitting = second as MutableState<Boolean>
                val context = third as Context
                val navigator = fourth as ScreenNavigator
                val owner = fifth as String
                val repo = sixth as String
                val resultState = seventh as MutableState<*>
                val loadState = eighth as LoadState
                val discussion = ninth as Discussion
                // In this branch value and other carry the new title and body as strings.
                val title = value as String
                val body = other as String
                // The submitting flag is set before the launch, and the same state object goes
                // into both FailureCallback and SuccessCallback.
                submitting.value = true
                // The request is a DiscussionUpdate built from the existing discussion plus the
                // new title and body. Its outcome is routed to the failure callback or the success
                // callback.
                Requests.launch(
                    scope,
                    FailureCallback(context, submitting, 1),
                    SuccessCallback(context, navigator, owner, repo, submitting, resultState, loadState, 0),
                    DiscussionUpdate(discussion, title, body, null, 6)
                )
                return Unit
            }
            else -> {
                val readmeState = first as LoadState
                val owner = second as String
                val repo = third as String
                val branch = fourth as String?
                val colors = fifth as AppColors
                val headings = sixth as Collection<*>
                val tocVisible = seventh as MutableState<*>
                val headingTargets = eighth as MutableState<*>
                val markdownTheme = ninth as State<*>
                // In the drawing branch value is the Composer and other is the changed bitmask
                // from the caller.
                val composer = value as Composer
                val changed = other as Int
                // Low bits equal to 2 mean the caller reports the inputs as unchanged; any other
                // value, such as 0 or 3, forces drawing. For example, changed = 2 gives
                // parametersChanged false and changedFlag 0, so shouldExecute may return false.
                // Control then reaches skipToGroupEnd, and the previous output is kept.
                val parametersChanged = (changed and 3) != 2
                val changedFlag = changed and 1
                val applier = composer.applier
                if (composer.shouldExecute(parametersChanged, changedFlag)) {
                    // The outer column stacks its children from the top and aligns them to the
                    // start edge.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val baseModifier = Modifier
                    val columnModifier = composer.materializeModifier(baseModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Every layout node follows the same order: open a reusable node, create it
                    // when inserting or reuse the existing one, then set the measure policy,
                    // locals, key hash, deferred-recomposition init and modifier. The Updater
                    // calls need the node opened first, and each node must later be closed by
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                    val applyDeferred = ComposeUiNode.ApplyOnDeferredRecomposition
                    Updater<ComposeUiNode>(composer).init(applyDeferred)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // The header row spans the full width, with 14.dp horizontal padding and a
                    // 12.dp vertical padding that the spacer below the divider reuses.
                    val fullWidth = baseModifier.fillMaxWidth(1.0f)
                    val sectionSpacing = 12.dp
                    val headerModifier = fullWidth.padding(horizontal = 14.dp, vertical = sectionSpacing)
                    val centerVertically = Alignment.CenterVertically
                    // The row lays children out from the start edge and centres them vertically.
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    // This call updates the key hash and runs the deferred-recomposition init for
                    // the row, which the column did with two separate Updater calls.
                    ComposeOutlines.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    CommonViews.icon(R.drawable.oc_book, colors.secondaryText, 0.0f, null, null, composer, 0, 28)
                    val iconSpacing = 8.dp
                    Spacers.spacer(composer, baseModifier.width(iconSpacing))
                    val titleWeight = FontWeight.SemiBold
                    val titleSize = 15.sp
                    TextViews.text(
                        "README", null, colors.primaryText, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597446, 0, 262058
                    )
                    // The literal weight 1.0 is positive, so this check passes and the weighted
                    // spacer below is built.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The spacer takes all leftover row width, which pushes the table-of-contents
                    // label to the far end of the header.
                    Spacers.spacer(composer, WeightElement(1.0f, true))
                    val empty = headings.isEmpty()
                    val emptySlot = Composer.Empty
                    // The label appears only when there are headings. Each branch opens its own
                    // replace group with a distinct key, and the empty group keeps the slot
                    // structure stable when the heading list switches between empty and non-empty.
                    if (!empty) {
                        composer.startReplaceGroup(1177224671)
                        val tocLabel = Localization.tr("\u76ee\u5f55")
                        val tocColor = colors.accent
                        val tocSize = 14.sp
                        val tocWeight = FontWeight.Medium
                        val defaultStyle = TextDefaults.style
                        val clickArea = ClickableArea
                        // Composer.Empty marks a slot with nothing remembered yet. The toggle for
                        // tocVisible is therefore built on first composition and reused on every
                        // later pass.
                        var onTocClick = composer.rememberedValue()
                        if (onTocClick === emptySlot) {
                            onTocClick = StateToggle(tocVisible, 20)
                            composer.updateRememberedValue(onTocClick)
                        }
                        TextViews.text(
                            tocLabel,
                            clickArea.clickable(onClick = onTocClick as () -> Unit).padding(horizontal = iconSpacing),
                            tocColor, tocSize, tocWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262056
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1177524503)
                        composer.endReplaceGroup()
                    }
                    // This endNode closes the header row. The column stays open until the last
                    // endNode.
                    composer.endNode()
                    // A divider and a 12.dp spacer separate the header from the body.
                    CommonViews.divider(0, 1, composer, null)
                    Spacers.spacer(composer, baseModifier.height(sectionSpacing))
                    // The body is chosen in order: content, then loading, then error, then a
                    // no-README message. A README that has already loaded keeps showing even if
                    // the state also reports loading or an error.
                    val readme = readmeState.content.value as String?
                    if (readme != null) {
                        composer.startReplaceGroup(-960643052)
                        // A null branch falls back to HEAD when the base URL for relative links
                        // inside the markdown is built from owner, repo and ref.
                        val ref = branch ?: "HEAD"
                        val baseUrl = "https://github.com/$owner/$repo/blob/$ref/"
                        // The heading callback is remembered once and writes the extracted heading
                        // targets into headingTargets through StateSetter.
                        var onHeadings = composer.rememberedValue()
                        if (onHeadings === emptySlot) {
                            onHeadings = StateSetter(headingTargets, 28)
                            composer.updateRememberedValue(onHeadings)
                        }
                        // The theme is read from the state at each composition, so a theme change
                        // takes effect on the next recomposition.
                        MarkdownViews.markdown(
                            readme, baseUrl, onHeadings as (Any?) -> Unit, markdownTheme.value as MarkdownTheme,
                            composer, 384
                        )
                        composer.endReplaceGroup()
                    } else if (readmeState.isLoading()) {
                        composer.startReplaceGroup(-960630170)
                        CommonViews.loadingIndicator(
                            6, 0, composer, baseModifier.fillMaxWidth(1.0f).heightIn(min = 120.dp)
                        )
                        composer.endReplaceGroup()
                    } else if (readmeState.error() != null) {
                        // errorMessageGroup receives the group key that the other branches pass to
                        // startReplaceGroup and returns the message. The endReplaceGroup at the
                        // end of this branch closes that group.
                        val message = ComposeOutlines.errorMessageGroup(-960626440, composer, readmeState)
                        val errorModifier = baseModifier.fillMaxWidth(1.0f)
                        // The retry action is rebuilt whenever a different readmeState instance
                        // arrives, so retry always targets the state that is shown now.
                        val stateChanged = composer.changedInstance(readmeState)
                        var onRetry = composer.rememberedValue()
                        if (stateChanged || onRetry === emptySlot) {
                            onRetry = RetryAction(readmeState, 4)
                            composer.updateRememberedValue(onRetry)
                        }
                        CommonViews.errorView(message, errorModifier, null, null, onRetry as () -> Unit, composer, 48, 12)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-960622669)
                        // The fallback text, padded by 16.dp, is shown when the state has no
                        // content, is not loading and has no error.
                        TextViews.text(
                            Localization.tr("\u8be5\u4ed3\u5e93\u6ca1\u6709 README"), baseModifier.padding(16.dp),
                            colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0,
                            262136
                        )
                        composer.endReplaceGroup()
                    }
                    // This endNode closes the outer column opened at the start of the branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
