/*
 * Emits one of four composable layouts from a single (Composer, Int) lambda. kind picks the
 * branch, and first, second and block carry that branch's inputs. Kind 0 builds a padded,
 * scrollable column, and kind 1 passes its inputs to SlotLayout. Kind 2 builds a two-content
 * layout measured by a remembered SlotMeasurePolicy, and any other kind builds a box whose
 * modifier is built from a StateHolder. Each branch first asks the composer whether it must run;
 * if not, it skips to the group end and keeps the last output. The casts of first and second
 * depend on kind, so a mismatched pair throws ClassCastException on invoke.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import app.state.SlotState
import app.state.StateHolder
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicyImpl
import androidx.compose.ui.layout.VirtualLayoutsContent
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Composable content lambda; [kind] selects the layout it emits. */
class ContentLambda3(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val block: ComposableLambda,
) : (Composer, Int) -> Unit {

    /**
     * Builds a kind 0 instance, where first is the column's outer modifier and second the
     * ScrollState the column scrolls with.
     */
    constructor(modifier: Modifier, scrollState: ScrollState, block: ComposableLambda) :
        this(0, modifier, scrollState, block)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body runs unless the low bits of changed report the inputs as unchanged, or
                // bit 0 of changed forces a rerun.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Padding comes before verticalScroll in the chain, so it sits outside the
                    // scrolling area. IntrinsicSize.Max sizes the column to its widest child's
                    // intrinsic width.
                    val modifier = (first as Modifier)
                        .padding(vertical = MenuDimensions.VerticalPadding)
                        .width(IntrinsicSize.Max)
                        .verticalScroll(second as ScrollState)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    // Between startReusableNode and endNode the composer builds one layout node.
                    // On first composition (inserting) it creates a new ComposeUiNode, and on
                    // later passes it reuses the existing one; the Updater setters write only
                    // values that are new or changed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The children are composed after the setters and before endNode, so they
                    // attach as children of this column node.
                    block.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // first is the slot content and second the insets; both are passed to
                    // SlotLayout together with block.
                    @Suppress("UNCHECKED_CAST")
                    SlotLayout(first as (Composer, Int) -> Unit, block, second as WindowInsets, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The remembered values are read in a fixed order: the scope, the state
                    // comparison, the slot policy and then the measure policy. Adding or moving a
                    // rememberedValue call here would hand each read the value stored for another.
                    var scope = composer.rememberedValue()
                    if (scope == Composer.Empty) {
                        // The coroutine scope is created on first composition and reused
                        // afterwards, so it stays tied to this place in the composition.
                        scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scope)
                    }
                    val coroutineScope = scope as CoroutineScope
                    val state = second as SlotState
                    // stateChanged is computed once and gates both rebuilds below, so the slot
                    // policy and its wrapper are always replaced together.
                    val stateChanged = composer.changed(state)
                    var policy = composer.rememberedValue()
                    if (stateChanged || policy == Composer.Empty) {
                        // The policy is built with the current state and the remembered scope,
                        // and is rebuilt whenever a different second is passed.
                        policy = SlotMeasurePolicy(coroutineScope, state)
                        composer.updateRememberedValue(policy)
                    }
                    val slotPolicy = policy as SlotMeasurePolicy
                    // The height is pinned to the layout's minimum intrinsic height, which the
                    // measure policy's intrinsic measurement decides.
                    val modifier = Modifier.height(IntrinsicSize.Min)
                    @Suppress("UNCHECKED_CAST")
                    val contents = listOf(first as (Composer, Int) -> Unit, block)
                    // A new lambda wrapping both contents is made on every run. It is invoked
                    // inside the node below, so the two contents become that node's children.
                    val content = composableLambdaInstance(1271844412, true, VirtualLayoutsContent(0, contents))
                    var measurePolicy = composer.rememberedValue()
                    if (stateChanged || measurePolicy == Composer.Empty) {
                        // Wraps the remembered slot policy, so the node keeps the same
                        // MeasurePolicy instance across recompositions until the state changes.
                        measurePolicy = MultiContentMeasurePolicyImpl(slotPolicy)
                        composer.updateRememberedValue(measurePolicy)
                    }
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy as MeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Every kind other than 0, 1 or 2 lands here. first must be the StateHolder
                    // and second the ContentScopeImpl that is handed to block.
                    val state = first as StateHolder
                    val stateBlock = StateLambdas(0, state)
                    // The modifier is rebuilt from the state on each run that executes, because
                    // nothing in this branch is remembered.
                    val modifier = LayerModifier(stateBlock)
                    val contentScope = second as ContentScopeImpl
                    // Children are stacked from the top-start corner. false keeps the box's
                    // minimum constraints from being passed on to them.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    block.invoke(contentScope, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
