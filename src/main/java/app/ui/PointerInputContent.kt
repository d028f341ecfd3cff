/*
 * Draws a surface as a single box node. It tints the background for the tonal elevation, converts
 * the shadow elevation from dp to pixels with the current density, and layers the surface
 * modifier, a semantics block and a pointer input handler before composing content inside. Both
 * the semantics block and the handler are remembered on first composition and reused unchanged
 * afterwards. When the composer reports nothing to do, the body is skipped and the existing node
 * stays.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import androidx.compose.foundation.BorderStroke
import layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

class PointerInputContent(
    val modifier: Modifier,
    val shape: Shape,
    val color: Long,
    val tonalElevation: Float,
    val border: BorderStroke?,
    val shadowElevation: Float,
    val content: ComposableLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val shouldRun = composer.shouldExecute((changed and 3) != 2, changed and 1)
        if (shouldRun) {
            val backgroundColor = elevatedSurfaceColor(color, tonalElevation, composer)
            val density = composer.consume(LocalDensity)
            // shadowElevation is read as dp, so 4f at density 2 gives 8 px.
            val shadowPx = with(density) { Dp(shadowElevation).toPx() }
            val surface = surfaceModifier(modifier, shape, backgroundColor, border, shadowPx)
            // The two remembered values are read in this order on every run, and reordering them
            // would swap what each read gets back.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock == Composer.Empty) {
                semanticsBlock = SemanticsLambdas(10)
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val withSemantics = surface.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
            var handler = composer.rememberedValue()
            if (handler == Composer.Empty) {
                handler = PointerHandlers.Empty
                composer.updateRememberedValue(handler)
            }
            // Keying pointerInput on Unit means no key change ever restarts the handler.
            val withPointerInput = withSemantics.pointerInput(Unit, handler as PointerInputEventHandler)
            // true passes the box's minimum constraints on to the children, so content is at least
            // as large as the surface's minimum size.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(withPointerInput)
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
            content.invoke(composer, 0)
            composer.endNode()
            return
        }
        composer.skipToGroupEnd()
    }
}
