/*
 * Acts as one Function2 whose kind selects a step: reading state values, intrinsic-size queries,
 * coroutine-context folds, string joins, style-builder setters, or save steps that turn text
 * objects into lists. Kinds 9 to 13, 15 and 28 take an accumulator or scope as capturedState and
 * an element as action. The fold-shaped kinds return the next accumulator. Save kinds receive a
 * SaveScope and pass it into Savers.save for nested values. Kinds 16 to 20 mutate the builder in
 * capturedState and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import app.animation.FloatAnimation
import app.ui.DismissController
import app.components.DismissPosition
import app.ui.DismissState
import app.ui.DismissValue
import app.coroutines.ContextState
import app.holder.ValueHolder
import app.layout.IntrinsicMeasurable
import app.locale.LocaleWrapper
import app.options.OptionValue
import app.saving.SaveScope
import androidx.compose.runtime.MutableState as ClockFactory
import app.state.ContextElement
import app.style.StyleBuilder
import app.style.StyleEffect
import app.style.StyleEntry
import app.style.StyleMode
import app.style.StyleRule
import app.text.PackedRange
import app.text.Savers
import app.text.StyleRange
import app.text.StyledText
import app.text.TaggedItem
import app.textstyle.TextFlags
import app.textstyle.TextIndent
import app.textstyle.TextShift
import app.textstyle.TextTransform
import app.unit.TextUnit
import app.util.Lists
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ReducerFunction(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(capturedState: Any?, action: Any?): Any? {
        return when (kind) {
            0 -> (action as EditorState).counter.get()
            // Increments an Int accumulator, for example 4 becomes 5.
            1 -> (capturedState as Int) + 1
            2 -> (action as ValueHolder).source.snapshot()
            3 -> (capturedState as IntrinsicMeasurable).maxIntrinsicHeight(action as Int)
            4 -> (capturedState as IntrinsicMeasurable).maxIntrinsicWidth(action as Int)
            5 -> (capturedState as IntrinsicMeasurable).minIntrinsicHeight(action as Int)
            6 -> (capturedState as IntrinsicMeasurable).minIntrinsicWidth(action as Int)
            7 -> ((action as DismissController).swipeState.currentState.value as DismissPosition)
            8 -> ((action as DismissState).swipeable.valueState as ClockFactory<*>).value as DismissValue
            // Counts ContextElements. A non-Int accumulator starts as 1, so 2 becomes 3. An
            // accumulator of 0 is replaced by the element itself, and non-elements leave the
            // accumulator unchanged.
            9 -> if (action is ContextElement) ((capturedState as? Int) ?: 1).let { n -> if (n == 0) action else n + 1 } else capturedState
            // Ignores the accumulator and keeps only the latest element, or null when the element
            // is not a ContextElement.
            10 -> if (action is ContextElement) action else null
            11 -> {
                val out = capturedState as ContextState
                // Fills the values and elements arrays in parallel at out.index, then advances
                // index by one per ContextElement. The arrays must have room for every element.
                val fact = action
                if (fact is ContextElement) {
                    (out.values)[out.index] = fact.updateContext(out.context)
                    ( (out.elements) )[out.index++] = fact
                }
                out
            }
            // Joins element strings with ", ". An empty accumulator gives "A", and adding B then
            // gives "A, B".
            12 -> { val str = (capturedState as String); val f = (action as CoroutineContext.Element); if (str.isEmpty()) f.toString() else str + ", " + f }
            13 -> {
                val acc = (capturedState as CoroutineContext)
                val elem = (action as CoroutineContext.Element)
                // Removing the element's key first means an element with an existing key replaces
                // the old one rather than being duplicated.
                val left = acc.minusKey(elem.key)
                // Keeps the interceptor as the outermost element of the combined context.
                if (left === EmptyCoroutineContext) elem else run {
                    val inner = left[ContinuationInterceptor]
                    if (inner == null) CombinedContext(left, elem) else {
                        val rem = left.minusKey(ContinuationInterceptor)
                        if (rem === EmptyCoroutineContext) CombinedContext(elem, inner) else CombinedContext(CombinedContext(rem, elem), inner)
                    }
                }
            }
            // Reads the animation's current value and casts it to Float.
            14 -> (action as FloatAnimation).animatable.currentValue() as Float
            15 -> { val str = (capturedState as String); val f = (action as StyleEntry); if (str.isEmpty()) f.toString() else str + ", " + f }
            16 -> { (capturedState as StyleBuilder).rule = (action as StyleRule?); Unit }
            17 -> { (capturedState as StyleBuilder).mode = (action as StyleMode?); Unit }
            // Stores the unwrapped option value, not the OptionValue wrapper.
            18 -> { (capturedState as StyleBuilder).option = (action as OptionValue).value; Unit }
            // A null effect stores null, because ?. skips reading value.
            19 -> { (capturedState as StyleBuilder).effectValue = (action as StyleEffect?)?.value; Unit }
            20 -> { (capturedState as StyleBuilder).amount = (action as Float?); Unit }
            21 -> {
                val scope = capturedState as SaveScope
                val text = action as StyledText
                // Produces a two-element list: the plain text, then the spans saved with
                // spansSaver in the same scope.
                Lists.of(text.text, Savers.save(text.spans, Savers.spansSaver, scope))
            }
            22 -> (action as TextFlags).flags
            23 -> {
                val transform = action as TextTransform
                Lists.of(transform.first, transform.second)
            }
            24 -> {
                val scope = capturedState as SaveScope
                val range = action as TextIndent
                val saver = Savers.unitSaver
                // Wraps each indent value in a TextUnit and saves both with unitSaver, first line
                // before the rest.
                Lists.of(Savers.save(TextUnit(range.firstLine), saver, scope), Savers.save(TextUnit(range.restLine), saver, scope))
            }
            25 -> (action as LocaleWrapper).tag
            26 -> {
                val scope = capturedState as SaveScope
                val tagged = action as TaggedItem
                Lists.of(tagged.tag, Savers.save(tagged.item, Savers.itemSaver, scope))
            }
            27 -> (action as TextShift).amount
            // Every list entry must be a StyleRange. The map keeps the original order.
            28 -> { val scope = (capturedState as SaveScope); val items = (action as List<*>); items.map { Savers.save(it as StyleRange, Savers.rangeSaver, scope) } }
            else -> {
                // Reached for kinds above 28 or below 0. The high 32 bits come first and the low
                // 32 bits second, so (3L shl 32) or 7 gives [3, 7].
                val packed = (action as PackedRange).packedValue
                Lists.of((packed shr 32).toInt(), packed.toInt())
            }
        }
    }
}
