/*
 * Supplies up to thirty small composable bodies and helpers through one function object: `kind`
 * picks the body, and `first`/`second` carry the two values each body captured when the object was
 * built. Each call casts those captures and the three call arguments to the types its branch
 * expects. In most branches the arguments are a scope or modifier, the `Composer`, and an `Int` of
 * change flags. Each body either skips through `skipToGroupEnd` or emits its UI, caching lambdas
 * and state with the remembered-slot pattern. Kind 3 is the exception: it applies a font span
 * instead of composing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.screens

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.actions.AnimatableValue
import app.nav.BackStackEntry as Destination
import app.nav.NavigationController
import app.navigation.DataClassHelper
import app.navigation.LinkOpener
import app.nav.AnyTaskRunner as TaskRunner
import app.theme.ThemeColors
import app.ui.AlignmentDefaults
import app.ui.Alignments
import app.ui.AnimatedContents
import app.ui.Arrangement
import app.ui.Badges
import app.ui.BoundLambda
import app.ui.BoxPolicies
import androidx.compose.foundation.layout.BoxScope
import app.ui.Color
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.ComposableLambdas
import app.ui.ComposeKeys
import app.ui.ComposeSlots
import androidx.compose.runtime.State as ComposeStateHolder
import androidx.compose.runtime.Composer
import app.ui.ComposerEmpty
import app.ui.ContentCard
import androidx.compose.foundation.layout.ColumnScope as ContentScope
import kotlinx.coroutines.CoroutineScope
import app.ui.Dimens
import app.ui.DrawScope
import app.ui.packed
import app.ui.combine
import app.ui.scale
import app.state.FloatState
import androidx.compose.foundation.layout.FlowRowScope
import app.ui.FontResolver
import app.ui.FontSpan
import app.ui.IconButtons
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSource
import app.ui.ItemCollector
import app.ui.ItemHost
import app.ui.LayoutKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.ListBuilders
import androidx.compose.ui.Modifier as Modifier2
import app.ui.ModifierHelper
import androidx.compose.runtime.MutableState
import app.ui.NavContent
import app.ui.NavTransitions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope as PageScope
import com.pelbevex.ui.PickAction
import app.ui.PointerInputs
import app.ui.PressCallbacks
import app.ui.PressGestureHandler
import app.ui.ProfileSyncEffect
import app.ui.ResolvedTypeface
import androidx.compose.runtime.saveable.SaveableStateHolder as SaveableHolder
import app.ui.Saveables
import app.ui.SelectorLambda
import app.ui.Semantics
import app.ui.SizeModifiers
import androidx.compose.ui.text.SpanStyle as SpanAttributes
import text.StringUtils
import app.i18n.Strings
import app.ui.TextPaintState
import app.ui.TypefaceResult
import app.ui2.ActionLambda
import app.ui3.EditorDialogLambda as ColorsContent
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.ProfileActionLambda
import app.ui3.SemanticsSetter
import app.ui4.TaskRunnerAction
import app.ui4.BoxKt
import app.ui4.ContributorPagerAction
import app.ui4.DiscussionPaginator
import app.ui4.OpenRunAction
import app.ui4.ProfileComposables
import app.ui4.ProfileComposables as ScreenComposables
import app.ui4.SettingsSectionComposable as SheetContent
import app.ui4.StateSetter
import app.ui.screens.StateSetterAction as StateUpdater
import app.ui4.ToggleSwitchAction
import app.ui4.UploadTriageState
import com.pelbevex.data.CommitFile
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.ContributionSource
import com.pelbevex.data.ContributionStatus
import com.pelbevex.data.ContributorListState
import com.pelbevex.data.ContributorPager
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.Gist
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.ProfileFields
import com.pelbevex.data.Run
import com.pelbevex.data.User
import runtime.*

/**
 * Compose lambda body, selected by [kind].
 */
class ComposeLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?, Any?) -> Any? {
    // Builds a kind 1 instance and swaps the argument order: `callbacks` goes into `first` and
    // `codeStyle` into `second`, which matches the casts in the kind 1 branch.
    constructor(codeStyle: (ItemCollector) -> Unit, callbacks: ItemHost) : this(1, callbacks, codeStyle)

    // Casts `first`, `second` and the three arguments to whatever the chosen branch expects. A
    // `kind` built with the wrong capture types fails with `ClassCastException` on the first cast.
    // Every branch returns a value: kinds 0 and 2 return a `Modifier`, all others return `Unit`.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 22 to 28 are handed to private methods. Any other value not listed, including a
        // negative one, falls into the final branch and renders `first` as a hint text.
        when (kind) {
            0 -> {
                // Kind 0 builds an animated modifier. `backgroundModifier` feeds a derived state,
                // and `exitTransition` turns a value provider into the resulting `Modifier`.
                val backgroundModifier = first as () -> Any?
                val exitTransition = second as (Any?) -> Any?
                val modifier = p1 as Modifier2
                val composer = p2 as Composer
                val it = p3 as Int

                // The replace group must be closed by the matching `endGroup` further down before
                // returning. Otherwise the composer's group stack stays unbalanced.
                composer.startReplaceGroup(759876635)
                // Remembered slots are read in call order within the group. This first slot holds
                // the derived state, and the next holds the animatable. Reordering these reads
                // would hand one slot's object to another cast.
                var tsMg = composer.rememberedValue()
                if (tsMg == ComposerEmpty.EMPTY) {
                    tsMg = ComposeSlots.derivedState(backgroundModifier)
                    composer.updateRememberedValue(tsMg)
                }
                val stateHolder = tsMg as ComposeStateHolder<*>
                // The animatable is created once, starting from the derived state's current packed
                // value. Later changes to the derived state do not re-seed it here.
                var animatable = composer.rememberedValue()
                if (animatable == ComposerEmpty.EMPTY) {
                    val state = DrawScope((stateHolder.value as DrawScope).packed)
                    animatable = AnimatableValue(
                        state,
                        OffsetAnimation.converter,
                        DrawScope(OffsetAnimation.threshold),
                        8
                    )
                    composer.updateRememberedValue(animatable)
                }
                val animatable2 = animatable as AnimatableValue
                // The instance check consumes a slot, so it runs on every pass even though
                // `animatable2` only changes when the slot above was empty.
                val effectChanged = composer.changedInstance(animatable2)
                var runBack = composer.rememberedValue()
                if (effectChanged || runBack == ComposerEmpty.EMPTY) {
                    runBack = AnimationEffect(stateHolder, animatable2, null, 0)
                    composer.updateRememberedValue(runBack)
                }
                // Keyed on `Unit`, so the effect starts when this group first enters composition
                // and is not restarted by recomposition. A replaced `runBack` object does not
                // relaunch it.
                ComposeSlots.launchedEffect(composer, Unit, runBack as (Any?, Any?) -> Any?)

                // The provider is rebuilt whenever the animatable's state object changes.
                // `exitTransition` then receives a fresh reader rather than a stale one.
                val animatedState = animatable2.state
                val stateChanged = composer.changed(animatedState)
                var backgroundModifier2 = composer.rememberedValue()
                if (stateChanged || backgroundModifier2 == ComposerEmpty.EMPTY) {
                    backgroundModifier2 = AnimatedValueProvider(animatedState, 0)
                    composer.updateRememberedValue(backgroundModifier2)
                }
                // The returned `Modifier` comes from `exitTransition`, which is given the provider
                // rather than a snapshot value. Reads of the animated value can therefore happen
                // later, when the provider is invoked.
                val modifier2 = exitTransition.invoke(backgroundModifier2 as () -> Any?) as Modifier2

                // This closes the replace group opened at the top of the branch.
                composer.endGroup(false)
                return modifier2
            }
            // Kind 1 fills a remembered `ItemCollector` through the `codeStyle` builder and
            // renders it into the `ItemHost` held in `first`.
            1 -> {
                val codeStyle = second as (ItemCollector) -> Unit
                val codeAnimator = first as ItemHost
                val modifier = p1 as ContentScope
                val composer = p2 as Composer
                val it = p3 as Int
                // The body runs unless the flag bits masked by 0x11 read exactly 16. For example,
                // flags 16 give 16 and allow a skip, while flags 17 give 17 and force a run.
                // `shouldExecute` can still run the body when the composer is not skipping.
                if (composer.shouldExecute((it and 0x11) != 16, it and 1)) {
                    var callbacks = composer.rememberedValue()
                    if (callbacks == ComposerEmpty.EMPTY) {
                        callbacks = ItemCollector()
                        composer.updateRememberedValue(callbacks)
                    }
                    val animator = callbacks as ItemCollector
                    // The collector survives recompositions, so it is cleared before each rebuild.
                    // Without this, items from earlier passes would be rendered again alongside
                    // the new ones.
                    animator.items.clear()
                    codeStyle.invoke(animator)
                    // Rendering happens after `codeStyle` has filled the list, so the host sees
                    // only this pass's items.
                    animator.render(codeAnimator, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2 builds a pointer-input modifier that drives press handling from the
            // `PressCallbacks` in `first` and reports into the interaction source in `second`.
            2 -> {
                val modifier3 = first as PressCallbacks
                val interactionSource = second as InteractionSource
                val modifier = p1 as Modifier2
                val modifier2 = p2 as Composer
                val modifier4 = p3 as Int
                modifier2.startReplaceGroup(-102778667)

                // The coroutine scope and the nullable state below are each created once per group
                // lifetime. They persist across recompositions and are shared by the disposable
                // effect and the gesture handler.
                var scope = modifier2.rememberedValue()
                if (scope == ComposerEmpty.EMPTY) {
                    scope = ComposeSlots.coroutineScope(modifier2)
                    modifier2.updateRememberedValue(scope)
                }
                val endOutAnimator = scope as CoroutineScope
                // Starts as null. `ActionLambda` and `PressGestureHandler` both receive the same
                // state object, so this is how they share press data.
                var startHorizontally = modifier2.rememberedValue()
                if (startHorizontally == ComposerEmpty.EMPTY) {
                    startHorizontally = ComposeSlots.mutableState(null)
                    modifier2.updateRememberedValue(startHorizontally)
                }
                val exitTransition = startHorizontally as MutableState<Any?>
                // Wraps the callbacks in an updated-value holder. The gesture handler can then
                // read the latest callbacks without being rebuilt when the callbacks alone change.
                val composeState = ComposeSlots.updatedState(
                    modifier3,
                    modifier2
                )
                // The disposal lambda is recreated only when the interaction source changes. It is
                // registered as a disposable effect keyed on that same source.
                val draggable = modifier2.changed(interactionSource)
                var composeState2 = modifier2.rememberedValue()
                if (draggable || composeState2 == ComposerEmpty.EMPTY) {
                    composeState2 = ActionLambda(
                        16,
                        exitTransition,
                        interactionSource
                    )
                    modifier2.updateRememberedValue(composeState2)
                }
                // Keyed on `interactionSource`, so switching to another source disposes the old
                // registration before the new one runs.
                ComposeSlots.disposableEffect(
                    interactionSource,
                    composeState2 as (Any?) -> Any?,
                    modifier2
                )
                // Uses the non-short-circuit `or` so that all three change checks run and each
                // consumes its slot. With `||`, a true first check would skip later slot reads and
                // shift every following remembered value.
                val collectAsState = modifier2.changedInstance(endOutAnimator) or
                        modifier2.changed(interactionSource) or
                        modifier2.changed(composeState)
                var it = modifier2.rememberedValue()
                if (collectAsState || it == ComposerEmpty.EMPTY) {
                    // Rebuilt when the scope, the source or the updated-state holder changes. It
                    // captures the shared nullable state so press data reaches the disposable
                    // effect's lambda.
                    it = PressGestureHandler(
                        endOutAnimator,
                        exitTransition,
                        interactionSource,
                        composeState
                    )
                    modifier2.updateRememberedValue(it)
                }
                // The pointer-input modifier is keyed on `interactionSource`, so a new source
                // restarts gesture handling. The handler built above becomes the event handler.
                val collectAsState2 = PointerInputs.pointerInput(
                    Modifier2.Companion, interactionSource,
                    it as PointerInputEventHandler
                )
                // This closes the replace group opened at the top of kind 2.
                modifier2.endGroup(false)
                return collectAsState2
            }

            // Kind 3 is not composable. It resolves a typeface for the given `SpanAttributes` and
            // applies it to `text` over the range from `p2` to `p3`.
            3 -> {
                val text = first as Spannable
                val target = second as SpanContext
                val builder = p1 as SpanAttributes
                val stateHolder = p2 as Int
                val it = p3 as Int
                val apply = builder.fontFamily
                // A missing font weight falls back to `Color.normal`, as that member stands.
                val color = builder.fontWeight ?: Color.normal
                val modifier = builder.fontStyle
                // A null font style passes 0, and a present one passes its `value`.
                val start = if (modifier != null) modifier.value else 0
                val modifier2 = builder.fontSynthesis
                // A null font synthesis passes 65535, and a present one passes its `value`.
                val end = if (modifier2 != null) modifier2.value else 65535
                val paint = target.paint as TextPaintState
                // Resolve the typeface for the span's font attributes
                val gradientSettings =
                    (paint.fontResolver as FontResolver).resolve(
                        apply,
                        color,
                        start,
                        end
                    )
                val typeface: Typeface
                // When the result is not already a `TypefaceResult`, it is wrapped with the
                // previous `paint.resolved` and stored back on `paint`. Later spans therefore see
                // the newest resolution. A direct `TypefaceResult` leaves `paint.resolved`
                // untouched.
                if (gradientSettings !is TypefaceResult) {
                    val state2 = ResolvedTypeface(gradientSettings, paint.resolved)
                    paint.resolved = state2
                    typeface = state2.value as Typeface
                } else {
                    typeface = gradientSettings.value as Typeface
                }
                // `p2` and `p3` give the span's start and end offsets in `text`. The span wraps
                // the typeface chosen by either branch above.
                text.setSpan(FontSpan(1, typeface), stateHolder, it, 33)
                return Unit
            }

            // Kind 4 renders the navigation host. `first` is the controller whose back stack is
            // shown, `second` is the saveable state holder, and `p1` is the padding to apply.
            4 -> {
                val codeStyle = first as NavigationController
                val onOpenUrl = second as SaveableHolder
                val modifier = p1 as PaddingValues
                val state = p2 as Composer
                val it = p3 as Int
                var modifier3 = it
                // When the caller left the padding's change bits at zero, they are filled in here:
                // 4 if `changed(modifier)` reports a change, else 2.
                if ((it and 6) == 0) {
                    modifier3 =
                        modifier3 or (if (state.changed(modifier)) 4 else 2)
                }
                // Skipping needs bit 16 set, bit 2 set and bit 1 clear under mask 0x13. For
                // example, incoming 16 with unchanged padding becomes 18, which masks to 18 and
                // allows a skip. With changed padding it becomes 20, which masks to 16 and forces
                // a run.
                if (state.shouldExecute((modifier3 and 0x13) != 18, modifier3 and 1)) {
                    val modifier2 = LayoutKt.padding(Modifier2.Companion, modifier)
                    // The shown destination is the top of the back stack. `last()` throws
                    // `NoSuchElementException` if the stack is empty, so at least one entry is
                    // required.
                    val v = codeStyle.backStack.last() as Destination
                    val tsMg = state.changedInstance(codeStyle)
                    var nextDest = state.rememberedValue()
                    if (tsMg || nextDest == ComposerEmpty.EMPTY) {
                        // The transition provider captures the controller and is rebuilt only when
                        // a different controller instance arrives.
                        nextDest = NavTransitions(
                            codeStyle,
                            0
                        )
                        state.updateRememberedValue(nextDest)
                    }
                    // This selector does not depend on any input, so it is built once and kept for
                    // the life of the group.
                    var navOptions = state.rememberedValue()
                    if (navOptions == ComposerEmpty.EMPTY) {
                        navOptions = SelectorLambda(12)
                        state.updateRememberedValue(navOptions)
                    }
                    // Animates between back-stack entries using the transition and selector above.
                    // The remembered content lambda captures the controller and the state holder.
                    AnimatedContents.animatedContent(
                        v,
                        modifier2,
                        nextDest as (Any?) -> Any?,
                        null,
                        "nav",
                        navOptions as (Any?) -> Any?,
                        ComposableLambdas.rememberLambda(-1949400207, NavContent(
                            0,
                            codeStyle,
                            onOpenUrl
                        ), state),
                        state,
                        1794048
                    )
                } else {
                    state.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 5 shows a badge in the theme's accent colour. Its inner content is a remembered
            // `BadgeContent` lambda built from the state in `second`.
            5 -> {
                val colors = first as ThemeColors
                val state2 = second as ComposeStateHolder<*>
                val padding = p1 as BoxScope
                val composer = p2 as Composer
                val it = p3 as Int
                if (composer.shouldExecute((it and 0x11) != 16, it and 1)) {
                    // Only `colors.accent` is passed explicitly here. The content lambda is
                    // remembered under a fixed key, so it is reused across recompositions of this
                    // group.
                    Badges.badge(
                        null,
                        colors.accent,
                        0L,
                        ComposableLambdas.rememberLambda(
                            1567969047,
                            BadgeContent(
                                5,
                                state2
                            ),
                            composer
                        ),
                        composer,
                        3072,
                        5
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 6 forwards to a `ComposableLambda` held in `first`, passing `second` as its
            // argument.
            6 -> {
                val state = first as ComposableLambda
                val padding = p1 as BoxScope
                val composer = p2 as Composer
                val it = p3 as Int
                // The call passes 0 as the change flags, so the invoked lambda gets no change
                // information and judges its own skipping.
                if (composer.shouldExecute((it and 0x11) != 16, it and 1)) {
                    val value32 = second
                    val composer2 = composer
                    val generation = 0
                    state.invoke(value32, composer2, generation)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 7 forwards a lazy-list item call to the four-argument `content`, passing along
            // the list captured in `second`.
            7 -> {
                val content = first as (Any?, Any?, Any?, Any?) -> Any?
                val it = second as List<*>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val modifier = p3 as Int
                var modifier2 = modifier
                // Fills in the scope's change bits when the caller left them at zero, using the
                // same scheme and mask as kind 4.
                if ((modifier and 6) == 0) {
                    modifier2 = modifier2 or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((modifier2 and 0x13) != 18, modifier2 and 1)) {
                    // Only bits 1 to 3 (mask 14) are forwarded, so `content` sees just the scope's
                    // change state. For example, flags 22 forward 6.
                    content.invoke(scope, it, composer, modifier2 and 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 8 renders a single secondary-coloured label in a row.
            8 -> {
                val onDismiss = first as (() -> Any?)?
                val colors = second as ThemeColors
                val scope = p1 as PageScope
                val composer = p2 as Composer
                val modifier2 = p3 as Int
                if (composer.shouldExecute((modifier2 and 0x11) != 16, modifier2 and 1)) {
                    // One of two escaped labels is picked by whether `onDismiss` is null, then
                    // passed through `Strings.tr`.
                    val text = Strings.tr(if (onDismiss == null) "\u5173\u95ED" else "\u53D6\u6D88")
                    ContentCard.text(
                        text,
                        null,
                        colors.secondaryText,
                        0L,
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
                        0,
                        0,
                        262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 9 is a transform callback and not composable. `p1` scales the stored factor,
            // `p2` is a packed offset, and `p3` is unused.
            9 -> {
                val exitTransition = first as FloatState
                val openLauncher = second as MutableState<Any?>
                val userProfile = p1 as Float
                val modifier = p2 as DrawScope
                val it = p3 as Float
                // The factor is multiplied and clamped to 1 through 8. For example, 2.0 × 5.0 =
                // 10.0 becomes 8.0, and 1.5 × 0.5 = 0.75 becomes 1.0.
                val coerceIn = (exitTransition.floatValue * userProfile).coerceIn(1.0f, 8.0f)
                exitTransition.floatValue = coerceIn
                // The new offset is computed only while zoomed. It combines the stored offset with
                // the incoming offset scaled by the current factor.
                val tintColor = if (exitTransition.floatValue != 1.0f) {
                    val state = (openLauncher.value as DrawScope).packed
                    val gradientSettings = modifier.packed
                    DrawScope.combine(
                        state,
                        DrawScope.scale(exitTransition.floatValue, gradientSettings)
                    )
                } else {
                    // At factor exactly 1.0 the offset resets to packed 0L, so zooming fully out
                    // also discards any pan.
                    0L
                }
                // The result is always written back, either as the combined value or as the 0L
                // reset.
                openLauncher.value = DrawScope(tintColor)
                return Unit
            }

            // Kind 10 shows two label chips. An optional one comes from `first`, and the one from
            // `second` is always shown.
            10 -> {
                val it = first as Pair<*, *>?
                val from = second as Pair<*, *>
                val modifier = p1 as FlowRowScope
                val state2 = p2 as Composer
                val it2 = p3 as Int
                if (state2.shouldExecute((it2 and 0x11) != 16, it2 and 1)) {
                    // The two branches use different group keys, so toggling between null and
                    // non-null swaps groups rather than misreading one branch's slots as the
                    // other's. Each pair must hold a `String` and a `ColorValue`.
                    if (it == null) {
                        state2.startReplaceGroup(777726724)
                    } else {
                        state2.startReplaceGroup(777726725)
                        IssueUiUtils.labelChip(
                            it.first as String,
                            (it.second as ColorValue).value,
                            null,
                            state2,
                            0,
                            4
                        )
                    }
                    state2.endGroup(false)
                    // This chip renders after the optional group is closed, so its position in the
                    // slot table is the same whichever branch ran.
                    IssueUiUtils.labelChip(
                        from.first as String,
                        (from.second as ColorValue).value,
                        null,
                        state2,
                        0,
                        4
                    )
                } else {
                    state2.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 11 renders a centred column with an icon, two texts and a button. The button
            // calls the `PickAction` from `second`.
            11 -> {
                val colors = first as ThemeColors
                val onPick = second as PickAction
                val modifier = p1 as PaddingValues
                val state = p2 as Composer
                val it = p3 as Int
                var modifier3 = it
                if ((it and 6) == 0) {
                    modifier3 =
                        modifier3 or (if (state.changed(modifier)) 4 else 2)
                }
                if (state.shouldExecute((modifier3 and 0x13) != 18, modifier3 and 1)) {
                    // Padding order matters: the caller's insets come first, then fill, then 32 on
                    // all sides inside that area.
                    val modifier2 = LayoutKt.paddingAll(
                        LayoutKt.padding(
                            Modifier2.Companion,
                            modifier
                        ).then(SizeModifiers.fillModifier), 32f
                    )
                    val h = AlignmentDefaults.centerHorizontally
                    val v = Arrangement.columnPolicy(Alignments.center, h, state, 48)
                    val hashCode = java.lang.Long.hashCode(state.compositeKeyHashCode)
                    val r1 = state.currentLocalMap()
                    // The modifier is materialised before the node starts, because the node's
                    // modifier is set from this value below.
                    val b2 = ModifierHelper.materialize(state, modifier2)
                    // Emit the layout node and set its properties
                    state.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the property updates below apply only what changed.
                    if (state.inserting) {
                        state.createNode(ComposeKeys.nodeFactory)
                    } else {
                        state.useNode()
                    }
                    // Sets the measure policy, local map and key hash, runs the init hook, then
                    // sets the modifier. `startReusableNode` here is matched by `endGroup(true)`
                    // at the end of the branch.
                    ComposeSlots.updateNode(state, v, ComposeKeys.setMeasurePolicy)
                    ComposeSlots.updateNode(state, r1, ComposeKeys.setLocalMap)
                    ComposeSlots.updateNode(state, hashCode, ComposeKeys.setKeyHash)
                    ComposeSlots.initNode(state, ComposeKeys.nodeInit)
                    ComposeSlots.updateNode(state, b2, ComposeKeys.setModifier)
                    IssueUiUtils.icon(
                        com.pelbevex.R.drawable.oc_x_circle,
                        colors.secondaryText,
                        40f,
                        null,
                        null,
                        state,
                        384,
                        24
                    )
                    LayoutKt.spacer(state, SizeModifiers.height(Modifier2.Companion, 16f))
                    ContentCard.text(
                        Strings.tr("\u9700\u8981\u76F8\u673A\u6743\u9650\u624D\u80FD\u626B\u7801"),
                        null,
                        colors.primaryText,
                        Dimens.sp(16),
                        Color.strong,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        state,
                        1597440,
                        0,
                        262058
                    )
                    LayoutKt.spacer(state, SizeModifiers.height(Modifier2.Companion, 8f))
                    ContentCard.text(
                        Strings.tr("\u4E5F\u53EF\u4EE5\u8FD4\u56DE\u540E\u624B\u52A8\u7C98\u8D34\u5BC6\u94A5\u6216 otpauth \u94FE\u63A5\u3002"),
                        null,
                        colors.secondaryText,
                        Dimens.sp(14),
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
                        state,
                        24576,
                        0,
                        262122
                    )
                    LayoutKt.spacer(state, SizeModifiers.height(Modifier2.Companion, 24f))
                    val text = Strings.tr("\u6388\u4E88\u76F8\u673A\u6743\u9650")
                    // The click lambda wraps `onPick` and is rebuilt only when a different
                    // `PickAction` instance arrives.
                    val draggable = state.changedInstance(onPick)
                    var effectKey = state.rememberedValue()
                    if (draggable || effectKey == ComposerEmpty.EMPTY) {
                        effectKey = BoundLambda(
                            5,
                            onPick
                        )
                        state.updateRememberedValue(effectKey)
                    }
                    IssueUiUtils.button(
                        text,
                        null,
                        true,
                        false,
                        false,
                        null,
                        null,
                        null,
                        effectKey as () -> Unit,
                        state,
                        384,
                        250
                    )
                    // Closes the column node opened by `startReusableNode`. Every child above must
                    // be emitted before this call.
                    state.endGroup(true)
                } else {
                    state.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 12 shows an editable profile for the `User` in `p1`. It keeps the editable
            // fields, a busy flag, an error message and a coroutine scope in remembered state.
            12 -> {
                val onShareProfile = first as NavigationController
                val isFollowing = second as MutableState<Any?>
                val it = p1 as User
                val state4 = p2 as Composer
                val i = p3 as Int
                var i2 = i
                if ((i and 6) == 0) {
                    i2 = i2 or (if (state4.changed(it)) 4 else 2)
                }
                if (state4.shouldExecute((i2 and 0x13) != 18, i2 and 1)) {
                    // The user's login is the only key for the saved state, so a different login
                    // restores or recreates the fields. Any other change to the user keeps the
                    // existing fields.
                    val keys = arrayOf<Any?>(it.login)
                    val context = ProfileComposables.fieldsSaver
                    // `state3` holds the user's change bits. A value of 4 means the caller
                    // reported the user as changed, which forces the initialiser lambda to be
                    // rebuilt.
                    val state3 = i2 and 14
                    val event2 = state3 == 4
                    var event = state4.rememberedValue()
                    if (event2 || event == ComposerEmpty.EMPTY) {
                        event = BoundLambda(
                            7,
                            it
                        )
                        state4.updateRememberedValue(event)
                    }
                    // The fields survive configuration changes through `fieldsSaver`. The
                    // `BoundLambda` is called only when nothing was saved under the same key.
                    val profileState =
                        Saveables.rememberSaved(keys, context, event as () -> Any?, state4, 0)
                    var onOpenUrl = state4.rememberedValue()
                    if (onOpenUrl == ComposerEmpty.EMPTY) {
                        onOpenUrl = ComposeSlots.mutableState(false)
                        state4.updateRememberedValue(onOpenUrl)
                    }
                    val isDownloading = onOpenUrl as MutableState<Any?>
                    var reportAbuse = state4.rememberedValue()
                    if (reportAbuse == ComposerEmpty.EMPTY) {
                        reportAbuse = ComposeSlots.mutableState(null)
                        state4.updateRememberedValue(reportAbuse)
                    }
                    val downloadError = reportAbuse as MutableState<Any?>
                    var scope = state4.rememberedValue()
                    if (scope == ComposerEmpty.EMPTY) {
                        scope = ComposeSlots.coroutineScope(state4)
                        state4.updateRememberedValue(scope)
                    }
                    val endInAnimator = scope as CoroutineScope
                    // The sync effect is rebuilt when the saved state object changes or the user
                    // is reported changed. A side effect runs after every successful composition,
                    // so the sync is re-applied each time.
                    val refreshUser = state4.changed(profileState)
                    val tsMg = state3 == 4
                    var effectKey = state4.rememberedValue()
                    if (refreshUser or tsMg || effectKey == ComposerEmpty.EMPTY) {
                        effectKey = ProfileSyncEffect(
                            it,
                            profileState,
                            isFollowing,
                            13
                        )
                        state4.updateRememberedValue(effectKey)
                    }
                    // Receives the user, the fields state and the following flag from `second`, so
                    // the remembered fields can be brought into line with those values.
                    ComposeSlots.sideEffect(
                        effectKey as () -> Unit,
                        state4
                    )
                    // Reading `value` here subscribes this body to field edits, so the editor
                    // recomposes on every change.
                    val fields = profileState.value as ProfileFields
                    val draggable2 = state4.changed(profileState)
                    var composeState = state4.rememberedValue()
                    if (draggable2 || composeState == ComposerEmpty.EMPTY) {
                        composeState = StateUpdater(
                            profileState,
                            20
                        )
                        state4.updateRememberedValue(composeState)
                    }
                    val value = isDownloading.value as Boolean
                    val value2 = downloadError.value as String?
                    val dispatcher = state4.changedInstance(endInAnimator) or (state3 == 4) or
                            state4.changed(profileState) or state4.changedInstance(onShareProfile)
                    // The combined flags above use the non-short-circuit `or`, so every check runs
                    // and consumes its slot. Any change to the scope, user, fields state or
                    // controller rebuilds the action.
                    var shareProfile = state4.rememberedValue()
                    if (dispatcher || shareProfile == ComposerEmpty.EMPTY) {
                        shareProfile = ProfileActionLambda(
                            endInAnimator,
                            isDownloading,
                            downloadError,
                            it,
                            onShareProfile,
                            profileState,
                            isFollowing,
                            2
                        )
                        state4.updateRememberedValue(shareProfile)
                    }
                    // Edits go through the `StateUpdater` built from `profileState`. The busy flag
                    // and error string are read from their states on each pass, so the editor
                    // reflects them as they change.
                    ProfileComposables.editor(
                        fields,
                        composeState as (ProfileFields) -> Unit,
                        value,
                        value2,
                        shareProfile as () -> Unit,
                        state4,
                        0
                    )
                } else {
                    state4.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 13 shows an icon action that opens the URL string in `second` using the
            // `Context` in `first`.
            13 -> {
                val context = first as Context
                val copyAction = second as String
                val scope2 = p1 as PageScope
                val composer4 = p2 as Composer
                val it2 = p3 as Int
                if (composer4.shouldExecute((it2 and 0x11) != 16, it2 and 1)) {
                    // The opener is rebuilt when either the context instance or the URL changes.
                    // Both checks run because `or` does not short-circuit.
                    val dispatcher = composer4.changedInstance(context) or composer4.changed(copyAction)
                    var previousResult = composer4.rememberedValue()
                    if (dispatcher || previousResult == ComposerEmpty.EMPTY) {
                        previousResult = LinkOpener(context, copyAction, 8)
                        composer4.updateRememberedValue(previousResult)
                    }
                    IssueUiUtils.iconAction(
                        com.pelbevex.R.drawable.oc_link_external,
                        previousResult as () -> Unit,
                        0L,
                        false,
                        Strings.tr("\u5728\u6D4F\u89C8\u5668\u6253\u5F00"),
                        composer4,
                        0,
                        12
                    )
                } else {
                    composer4.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 14 builds an action menu for an optional `Run`. The menu gets two entries when
            // a run is present and none when it is null.
            14 -> {
                val run = first as Run?
                val context2 = second as Context
                val scope3 = p1 as PageScope
                val composer5 = p2 as Composer
                val it3 = p3 as Int
                if (composer5.shouldExecute((it3 and 0x11) != 16, it3 and 1)) {
                    // This outer group wraps both optional entries and is closed before
                    // `actionMenu`. Only the list building is grouped here.
                    composer5.startReplaceGroup(-425427444)
                    val callbacks = ListBuilders.create()
                    // Each optional entry has its own null and non-null keys. That keeps each
                    // branch's remembered opener in a stable slot when `run` toggles.
                    if (run == null) {
                        composer5.startReplaceGroup(2112638285)
                    } else {
                        composer5.startReplaceGroup(2112638286)
                        val text = Strings.tr("\u5728\u6D4F\u89C8\u5668\u6253\u5F00")
                        val dispatcher = composer5.changedInstance(context2) or composer5.changed(run)
                        var updateAvailable = composer5.rememberedValue()
                        if (dispatcher || updateAvailable == ComposerEmpty.EMPTY) {
                            updateAvailable = OpenRunAction(
                                context2,
                                run,
                                0
                            )
                            composer5.updateRememberedValue(updateAvailable)
                        }
                        DataClassHelper.addAction(
                            text,
                            false,
                            updateAvailable as () -> Unit,
                            callbacks
                        )
                    }
                    composer5.endGroup(false)
                    // The second entry uses the same `OpenRunAction` with selector 1, and its
                    // cache key also covers the context and the run.
                    if (run == null) {
                        composer5.startReplaceGroup(2112726418)
                    } else {
                        composer5.startReplaceGroup(2112726419)
                        val text2 = Strings.tr("\u590D\u5236\u63D0\u4EA4 SHA")
                        val dispatcher2 =
                            composer5.changedInstance(context2) or composer5.changed(run)
                        var updateCache = composer5.rememberedValue()
                        if (dispatcher2 || updateCache == ComposerEmpty.EMPTY) {
                            updateCache = OpenRunAction(
                                context2,
                                run,
                                1
                            )
                            composer5.updateRememberedValue(updateCache)
                        }
                        DataClassHelper.addAction(
                            text2,
                            false,
                            updateCache as () -> Unit,
                            callbacks
                        )
                    }
                    composer5.endGroup(false)
                    // The list is built after both entries, so its order is fixed: the variant 0
                    // entry, then the variant 1 entry.
                    val shape = ListBuilders.build(callbacks)
                    composer5.endGroup(false)
                    // With a null run this receives an empty list, since neither entry was added.
                    FormControls.actionMenu(shape, 0L, composer5, 0, 2)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 15 shows a padded placeholder for a commit file with no displayable diff.
            15 -> {
                val f = first as CommitFile
                val colors2 = second as ThemeColors
                val scope4 = p1 as LazyItemScope
                val composer6 = p2 as Composer
                val it4 = p3 as Int
                if (composer6.shouldExecute((it4 and 0x11) != 16, it4 and 1)) {
                    // Which escaped message is shown depends only on whether `f.status` equals the
                    // literal "renamed". Any other status, including null-like values, gets the
                    // second message.
                    val text = Strings.tr(
                        if (f.status == "renamed")
                            "\u6587\u4EF6\u5DF2\u91CD\u547D\u540D\uFF08\u65E0\u5185\u5BB9\u53D8\u5316\uFF09"
                        else
                            "\u4E8C\u8FDB\u5236\u6587\u4EF6\u6216\u53D8\u66F4\u8FC7\u5927\uFF0C\u65E0\u6CD5\u663E\u793A diff"
                    )
                    ContentCard.text(
                        text,
                        LayoutKt.paddingAll(Modifier2.Companion, 16f),
                        colors2.secondaryText,
                        Dimens.sp(13),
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
                        composer6,
                        24624,
                        0,
                        262120
                    )
                } else {
                    composer6.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 16 shows a paging footer for the contributor list. Its two actions come from
            // the pager in `first`.
            16 -> {
                val contributorPager = first as ContributorPager
                val pagingState = second as MutableState<Any?>
                val scope5 = p1 as LazyItemScope
                val composer7 = p2 as Composer
                val it5 = p3 as Int
                if (composer7.shouldExecute((it5 and 0x11) != 16, it5 and 1)) {
                    // Reading `pagingState.value` ties this item to the list state, so the footer
                    // recomposes whenever paging changes.
                    val state = pagingState.value as ContributorListState
                    val dispatcher = composer7.changedInstance(contributorPager)
                    var sheetState = composer7.rememberedValue()
                    if (dispatcher || sheetState == ComposerEmpty.EMPTY) {
                        sheetState = ContributorPagerAction(contributorPager, 0)
                        composer7.updateRememberedValue(sheetState)
                    }
                    // The second action differs from the first only by selector 1. Both are
                    // rebuilt only when a new pager instance arrives.
                    val dispatcher2 = composer7.changedInstance(contributorPager)
                    var scanState = composer7.rememberedValue()
                    if (dispatcher2 || scanState == ComposerEmpty.EMPTY) {
                        scanState = ContributorPagerAction(contributorPager, 1)
                        composer7.updateRememberedValue(scanState)
                    }
                    BoxKt.pagerFooter(
                        state,
                        sheetState as () -> Unit,
                        scanState as () -> Unit,
                        composer7,
                        0
                    )
                } else {
                    composer7.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 17 shows a footnote that depends on where the contribution snapshot came from.
            17 -> {
                val result = first as ContributionSnapshot
                val colors3 = second as ThemeColors
                val scope6 = p1 as LazyItemScope
                val composer8 = p2 as Composer
                val it6 = p3 as Int
                if (composer8.shouldExecute((it6 and 0x11) != 16, it6 and 1)) {
                    // Only `ContributionSource.Statistics` selects the first escaped text. Every
                    // other source gets the second.
                    val text =
                        if (result.source == ContributionSource.Statistics)
                            Strings.tr("\u7EDF\u8BA1\u57FA\u4E8E\u9ED8\u8BA4\u5206\u652F\uFF0C\u6392\u9664\u5408\u5E76\u63D0\u4EA4\u4E0E\u7A7A\u63D0\u4EA4\u3002\u5360\u6BD4\u6309\u8FD4\u56DE\u7684\u8D21\u732E\u8005\u63D0\u4EA4\u6570\u8BA1\u7B97\uFF1B\u672A\u5173\u8054\u8D26\u53F7\u7684\u8D21\u732E\u53EF\u80FD\u4E0D\u5728\u7EDF\u8BA1\u4E2D\u3002GitHub \u7F13\u5B58\u53EF\u80FD\u5EF6\u8FDF\u66F4\u65B0\u3002")
                        else
                            Strings.tr("\u5907\u7528\u8D21\u732E\u8005\u5217\u8868\u6765\u81EA GitHub \u7684\u7F13\u5B58\uFF0C\u53EF\u80FD\u5EF6\u8FDF\u6570\u5C0F\u65F6\u3002\u5B83\u4EC5\u63D0\u4F9B\u7D2F\u8BA1\u63D0\u4EA4\u6570\uFF0C\u4E0D\u63D0\u4F9B\u65E5\u671F\u3001\u5468\u8D8B\u52BF\u6216\u589E\u5220\u884C\u6570\u3002")
                    val spacing = 16f
                    ContentCard.text(
                        text,
                        LayoutKt.paddingAll(Modifier2.Companion, spacing),
                        colors3.secondaryText,
                        Dimens.sp(11),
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
                        composer8,
                        24624,
                        0,
                        262120
                    )
                    // The trailing spacer reuses the 16 used for the text's padding, so the gap
                    // under the note matches its inset.
                    LayoutKt.spacer(composer8, SizeModifiers.height(Modifier2.Companion, spacing))
                } else {
                    composer8.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 18 shows an empty or pending state for contributions, with a retry action on
            // the `TaskRunner`.
            18 -> {
                val result2 = first as ContributionSnapshot
                val state2 = second as TaskRunner
                val scope7 = p1 as LazyItemScope
                val composer9 = p2 as Composer
                val it7 = p3 as Int
                if (composer9.shouldExecute((it7 and 0x11) != 16, it7 and 1)) {
                    // `Pending` and `Empty` each have their own title, and any other status uses a
                    // third one. The body text has only two variants, chosen by `Empty` alone.
                    val title = when (result2.status) {
                        ContributionStatus.Pending -> Strings.tr("\u5468\u7EDF\u8BA1\u4ECD\u5728\u751F\u6210")
                        ContributionStatus.Empty -> Strings.tr("GitHub \u672A\u8FD4\u56DE\u8D21\u732E\u7EDF\u8BA1")
                        else -> Strings.tr("\u6682\u65E0\u53EF\u7528\u7684\u8D21\u732E\u8005\u6570\u636E")
                    }
                    val body =
                        if (result2.status == ContributionStatus.Empty)
                            Strings.tr("\u4ED3\u5E93\u53EF\u80FD\u4E3A\u7A7A\uFF0C\u6216\u7EDF\u8BA1\u5C1A\u65E0\u6570\u636E\u3002\u53EF\u7A0D\u540E\u5237\u65B0\u3002")
                        else
                            Strings.tr("\u7A0D\u540E\u5237\u65B0\u53EF\u91CD\u65B0\u8BF7\u6C42\u7EDF\u8BA1\u3002")
                    // The loading flag is read on every pass, so the empty-state view updates as
                    // loading starts and stops.
                    val result3 = state2.isLoading()
                    val dispatcher = composer9.changedInstance(state2)
                    var pruneUnused = composer9.rememberedValue()
                    if (dispatcher || pruneUnused == ComposerEmpty.EMPTY) {
                        pruneUnused = TaskRunnerAction(
                            state2,
                            9
                        )
                        composer9.updateRememberedValue(pruneUnused)
                    }
                    BoxKt.emptyState(
                        title,
                        body,
                        result3,
                        pruneUnused as () -> Unit,
                        composer9,
                        0,
                        0
                    )
                } else {
                    composer9.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 19 shows an icon button that runs the `TaskRunner` action.
            19 -> {
                val state3 = first as TaskRunner
                val colors4 = second as ThemeColors
                val scope8 = p1 as PageScope
                val composer10 = p2 as Composer
                val it8 = p3 as Int
                if (composer10.shouldExecute((it8 and 0x11) != 16, it8 and 1)) {
                    // The button is enabled only while the runner is not loading.
                    val dispatcher = !state3.isLoading()
                    // The semantics setter has no inputs, so it is remembered once. The semantics
                    // modifier built from it is recreated on every pass.
                    var pruneOrphaned = composer10.rememberedValue()
                    if (pruneOrphaned == ComposerEmpty.EMPTY) {
                        pruneOrphaned = SemanticsSetter(26)
                        composer10.updateRememberedValue(pruneOrphaned)
                    }
                    val collectAsState2 =
                        Semantics.semantics(
                            Modifier2.Companion,
                            false,
                            pruneOrphaned as (Any?) -> Unit
                        )
                    val endInAnimator = composer10.changedInstance(state3)
                    var unselected = composer10.rememberedValue()
                    if (endInAnimator || unselected == ComposerEmpty.EMPTY) {
                        unselected = TaskRunnerAction(
                            state3,
                            5
                        )
                        composer10.updateRememberedValue(unselected)
                    }
                    // Clicks call `TaskRunnerAction` with selector 5. The icon content is a
                    // remembered lambda built from the theme colours.
                    IconButtons.iconButton(
                        unselected as () -> Unit,
                        collectAsState2,
                        dispatcher,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(
                            -1429669010,
                            ColorsContent(
                                colors4,
                                21
                            ),
                            composer10
                        ),
                        composer10,
                        1572864,
                        56
                    )
                } else {
                    composer10.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 20 shows a "load more" label with the current record count.
            20 -> {
                val state4 = first as ContributorListState
                val colors5 = second as ThemeColors
                val scope9 = p1 as PageScope
                val composer11 = p2 as Composer
                val it9 = p3 as Int
                if (composer11.shouldExecute((it9 and 0x11) != 16, it9 and 1)) {
                    // The count fills the `{0}` placeholder. For example, 30 loaded records format
                    // as 30, and an empty list shows 0.
                    ContentCard.text(
                        Strings.format(
                            "\u52A0\u8F7D\u66F4\u591A\u8D21\u732E\u8005\uFF08\u5DF2\u52A0\u8F7D {0} \u4EBA\uFF09",
                            state4.records.size
                        ),
                        null,
                        colors5.accent,
                        0L,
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
                        composer11,
                        0,
                        0,
                        262138
                    )
                } else {
                    composer11.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 21 shows a discussion header: the title, then metadata, in a column with 8
            // spacing.
            21 -> {
                val discussion = first as Discussion
                val colors6 = second as ThemeColors
                val scope10 = p1 as LazyItemScope
                val composer12 = p2 as Composer
                val it10 = p3 as Int
                if (composer12.shouldExecute((it10 and 0x11) != 16, it10 and 1)) {
                    val modifier2 = LayoutKt.paddingAll(Modifier2.Companion, 16f)
                    val h = Alignments.spacedBy(8f)
                    // The arrangement comes first and the alignment second here. This is the
                    // reverse of kind 11's call, which starts with `Alignments.center`.
                    val v = Arrangement.columnPolicy(h, AlignmentDefaults.start, composer12, 6)
                    val hashCode = java.lang.Long.hashCode(composer12.compositeKeyHashCode)
                    val r1 = composer12.currentLocalMap()
                    val b2 = ModifierHelper.materialize(composer12, modifier2)
                    // Emit the layout node and set its properties
                    composer12.startReusableNode()
                    if (composer12.inserting) {
                        composer12.createNode(ComposeKeys.nodeFactory)
                    } else {
                        composer12.useNode()
                    }
                    ComposeSlots.updateNode(composer12, v, ComposeKeys.setMeasurePolicy)
                    ComposeSlots.updateNode(composer12, r1, ComposeKeys.setLocalMap)
                    ComposeSlots.updateNode(composer12, hashCode, ComposeKeys.setKeyHash)
                    ComposeSlots.initNode(composer12, ComposeKeys.nodeInit)
                    ComposeSlots.updateNode(composer12, b2, ComposeKeys.setModifier)
                    ContentCard.text(
                        discussion.title,
                        null,
                        colors6.primaryText,
                        Dimens.sp(20),
                        Color.strong,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer12,
                        1597440,
                        0,
                        262058
                    )
                    // The metadata row gets the category name as a separate argument, alongside
                    // the whole discussion.
                    ScreenComposables.discussionMeta(
                        discussion,
                        discussion.category.name,
                        composer12,
                        0
                    )
                    composer12.endGroup(true)
                } else {
                    composer12.skipToGroupEnd()
                }
                return Unit
            }

            // These seven kinds each use a private method, which reads `first`/`second` with the
            // same meaning as the inline branches.
            22 -> return renderAcceptedAnswerBadge(p1, p2, p3)
            23 -> return renderCommentCountHeader(p1, p2, p3)
            24 -> return renderClearSelectionButton(p1, p2, p3)
            25 -> return renderGistDetails(p1, p2, p3)
            26 -> return renderCommentsHeader(p1, p2, p3)
            27 -> return renderIssueQueryFilters(p1, p2, p3)
            28 -> return renderScanQrSheet(p1, p2, p3)
            else -> {
                // The fallback branch shows `first` as a 13sp text in the hint colour. Any
                // unlisted `kind` ends up here and fails if `first` is not a `String`.
                val text2 = first as String
                val colors7 = second as ThemeColors
                val scope11 = p1 as LazyItemScope
                val composer13 = p2 as Composer
                val it11 = p3 as Int
                if (composer13.shouldExecute((it11 and 0x11) != 16, it11 and 1)) {
                    ContentCard.text(
                        text2,
                        null,
                        colors7.hint,
                        Dimens.sp(13),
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
                        composer13,
                        24576,
                        0,
                        262122
                    )
                } else {
                    composer13.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    // Shows a row with a check icon and a label naming the author of the accepted answer.
    private fun renderAcceptedAnswerBadge(p1: Any?, p2: Any?, p3: Any?): Any? {
        val colors = first as ThemeColors
        val comment = second as DiscussionComment
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 17) != 16, flags and 1)
        ) {
            val iconSize = 16f
            // `iconSize` also sets two of the four paddings, so changing the icon size shifts this
            // padding too.
            val modifier = LayoutKt.paddingSides(Modifier2.Companion, iconSize, 12f, iconSize, 2f)
            val v = BoxPolicies.rowPolicy(
                Alignments.start,
                AlignmentDefaults.centerVertically,
                composer,
                48
            )
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val r1 = composer.currentLocalMap()
            val b2 = ModifierHelper.materialize(composer, modifier)
            // Emit the layout node and set its properties
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeKeys.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeSlots.updateNode(composer, v, ComposeKeys.setMeasurePolicy)
            ComposeSlots.updateNode(composer, r1, ComposeKeys.setLocalMap)
            ComposeSlots.updateNode(composer, hashCode, ComposeKeys.setKeyHash)
            ComposeSlots.initNode(composer, ComposeKeys.nodeInit)
            ComposeSlots.updateNode(composer, b2, ComposeKeys.setModifier)
            IssueUiUtils.icon(
                com.pelbevex.R.drawable.oc_check_circle_fill,
                colors.success,
                iconSize,
                null,
                null,
                composer,
                384,
                24
            )
            LayoutKt.spacer(composer, SizeModifiers.width(Modifier2.Companion, 6f))
            // A comment with no author, or an author with a null login, is shown as "ghost".
            val login = comment.author?.login ?: "ghost"
            ContentCard.text(
                Strings.format("{0} \u7684\u56de\u7b54\u5df2\u88ab\u91c7\u7eb3", login),
                null,
                colors.success,
                Dimens.sp(13),
                Color.strong,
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
                262058
            )
            // Closes the row node opened by `startReusableNode`, after the icon, spacer and text.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows the discussion's comment count header. It prefers the paginator's live counter over
    // the discussion's stored count.
    private fun renderCommentCountHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModelHolder = first as DiscussionPaginator
        val discussion = second as Discussion
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 17) != 16, flags and 1)
        ) {
            // The counter wins only when it is positive. For example, a counter of 5 shows 5,
            // while 0 falls back to `commentCount`, say 12.
            IssueUiUtils.sectionHeader(
                Strings.format(
                    "\u8BC4\u8BBA {0}",
                    viewModelHolder.commentCounter.intValue
                        .takeIf { it > 0 } ?: discussion.commentCount
                ),
                null,
                null,
                composer,
                0,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a trash action for the upload selection, but only when something is selected and the
    // state is not busy.
    private fun renderClearSelectionButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = first as UploadTriageState
        val colors = second as ThemeColors
        val scope = p1 as PageScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 17) != 16, flags and 1)
        ) {
            // Both branches open a group under distinct keys, and the shared `endGroup` after them
            // closes it. The slot layout therefore stays consistent when the condition flips.
            if (state.selected.isNotEmpty() && !state.isBusy()) {
                composer.startReplaceGroup(1290093025)
                val tsMg = composer.changedInstance(state)
                var nextDest = composer.rememberedValue()
                if (tsMg || nextDest == ComposerEmpty.EMPTY) {
                    nextDest = ToggleSwitchAction(
                        state,
                        1
                    )
                    composer.updateRememberedValue(nextDest)
                }
                IssueUiUtils.iconAction(
                    com.pelbevex.R.drawable.oc_trash,
                    nextDest as () -> Unit,
                    colors.secondaryText,
                    false,
                    Strings.tr("\u6E05\u7A7A\u5DF2\u9009"),
                    composer,
                    0,
                    8
                )
            } else {
                // This empty group keeps the group count balanced when the action is hidden.
                composer.startReplaceGroup(1338268447)
            }
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a gist's description, when present, above one line of metadata.
    private fun renderGistDetails(p1: Any?, p2: Any?, p3: Any?): Any? {
        val gist = first as Gist
        val colors = second as ThemeColors
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 17) != 16, flags and 1)
        ) {
            val modifier = LayoutKt.paddingAll(
                Modifier2.Companion,
                16f
            )
            val h = Alignments.top
            val v = Arrangement.columnPolicy(
                h,
                AlignmentDefaults.start,
                composer,
                0
            )
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val r1 = composer.currentLocalMap()
            val b2 = ModifierHelper.materialize(composer, modifier)
            // Emit the layout node and set its properties
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeKeys.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeSlots.updateNode(composer, v, ComposeKeys.setMeasurePolicy)
            ComposeSlots.updateNode(composer, r1, ComposeKeys.setLocalMap)
            ComposeSlots.updateNode(composer, hashCode, ComposeKeys.setKeyHash)
            ComposeSlots.initNode(composer, ComposeKeys.nodeInit)
            ComposeSlots.updateNode(composer, b2, ComposeKeys.setModifier)
            val description = gist.description
            // A null or blank description is skipped, and an empty group under its own key takes
            // its place.
            if (description != null && !StringUtils.isBlank(description)) {
                composer.startReplaceGroup(2097983649)
                ContentCard.text(
                    gist.description,
                    null,
                    colors.primaryText,
                    Dimens.sp(16),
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
            } else {
                composer.startReplaceGroup(2098032660)
            }
            composer.endGroup(false)
            // The metadata line fills three placeholders: the formatted creation date, one of two
            // escaped labels chosen by `gist.public`, and the file count.
            ContentCard.text(
                Strings.format(
                    "\u521B\u5EFA\u4E8E {0} \u00B7 {1} \u00B7 {2} \u4E2A\u6587\u4EF6",
                    IssueUiUtils.formatDate(gist.createdAt),
                    Strings.tr(if (gist.public) "\u516C\u5F00" else "\u79C1\u5BC6"),
                    gist.files.size
                ),
                LayoutKt.paddingSidesDefault(
                    Modifier2.Companion,
                    0.0f,
                    4f,
                    0.0f,
                    0.0f,
                    13
                ),
                colors.secondaryText,
                Dimens.sp(12),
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
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a divider, then a comment count header for a gist.
    private fun renderCommentsHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pagingState = first as TaskRunner
        val gist = second as Gist
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 17) != 16, flags and 1)
        ) {
            IssueUiUtils.divider(0, 1, composer, null)
            // The count is the loaded list's size when the list is non-null, and `gist.comments`
            // otherwise. An empty loaded list shows 0, whereas `renderCommentCountHeader` falls
            // back when its value is 0.
            IssueUiUtils.sectionHeader(
                Strings.format(
                    "\u8BC4\u8BBA {0}",
                    (pagingState.comments.value as List<*>?)?.size
                        ?: gist.comments
                ),
                null,
                null,
                composer,
                0,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a filter bar and the matching issue results for a query. Both report new queries into
    // the shared state in `second`.
    private fun renderIssueQueryFilters(p1: Any?, p2: Any?, p3: Any?): Any? {
        val query = first as IssueQuery
        val scanState = second as MutableState<Any?>
        val navBarPadding = p1 as PaddingValues
        val composer = p2 as Composer
        var flags = p3 as Int
        // Fills the padding's change bits when the caller sent none, and then uses mask 19 for
        // skipping, as in kind 4.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(navBarPadding)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 19) != 18, flags and 1)
        ) {
            val modifier = LayoutKt.padding(
                Modifier2.Companion,
                navBarPadding
            )
            val h = Alignments.top
            val v = Arrangement.columnPolicy(
                h,
                AlignmentDefaults.start,
                composer,
                0
            )
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val r1 = composer.currentLocalMap()
            val b2 = ModifierHelper.materialize(composer, modifier)
            // Emit the layout node and set its properties
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeKeys.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeSlots.updateNode(composer, v, ComposeKeys.setMeasurePolicy)
            ComposeSlots.updateNode(composer, r1, ComposeKeys.setLocalMap)
            ComposeSlots.updateNode(composer, hashCode, ComposeKeys.setKeyHash)
            ComposeSlots.initNode(composer, ComposeKeys.nodeInit)
            ComposeSlots.updateNode(composer, b2, ComposeKeys.setModifier)
            // Both setters capture the same `scanState` but use different selectors, 7 and 8. Each
            // is rebuilt only when that state object changes.
            val tsMg = composer.changed(scanState)
            var nextDest = composer.rememberedValue()
            if (tsMg || nextDest == ComposerEmpty.EMPTY) {
                nextDest = StateSetter(
                    scanState,
                    7
                )
                composer.updateRememberedValue(nextDest)
            }
            ScreenComposables.FilterBar(
                query,
                nextDest as (IssueQuery) -> Unit,
                null,
                null,
                true,
                composer,
                24576,
                12
            )
            // This second check is a separate slot from the first, even though both test the same
            // state. Removing either one would shift the remembered values that follow.
            val tsMg2 = composer.changed(scanState)
            var cancel = composer.rememberedValue()
            if (tsMg2 || cancel == ComposerEmpty.EMPTY) {
                cancel = StateSetter(
                    scanState,
                    8
                )
                composer.updateRememberedValue(cancel)
            }
            ScreenComposables.showIssueQueryResults(
                query,
                cancel as (IssueQuery) -> Unit,
                null,
                null,
                composer,
                3456
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a card that fills the width of the lazy item. Its content is built from the `Context`
    // and the navigation controller.
    private fun renderScanQrSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context = first as Context
        val onClose = second as NavigationController
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 17) != 16, flags and 1)
        ) {
            // The card content lambda is remembered under a fixed key, so it keeps the context and
            // controller it was built with while this group stays in composition.
            IssueUiUtils.card(
                SizeModifiers.fill(
                    Modifier2.Companion,
                    1.0f
                ),
                ComposableLambdas.rememberLambda(
                    316431046,
                    SheetContent(
                        context,
                        onClose
                    ),
                    composer
                ),
                composer,
                54,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
