/*
 * Acts as a single Function1 whose kind picks which type the argument is cast to and what is done
 * with the stored action's result. Kinds 0, 1 and 6 return that result as an Offset or a Float.
 * Kind 2 writes it into a LayerScope through update, and kind 5 publishes progress semantics. The
 * remaining kinds return Unit. A wrong argument type throws ClassCastException. Kinds above 11, or
 * negative kinds, expect a Boolean.
 */
package app.ui.screens

import android.hardware.TriggerEvent
import androidx.compose.ui.geometry.Offset
import app.graphics.LayerScope
import app.graphics.update
import app.input.KeyboardActionScope
import app.ranges.FloatRange
import app.semantics.ProgressInfo
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.unit.Density

class Function1Dispatch(
    val action: (() -> Any?)?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> { (p1 as Density); action!!() as Offset }
            1 -> { (p1 as Density); action!!() as Offset }
            2 -> { (p1 as LayerScope).update((action!!() as Number).toFloat()); unit }
            3 -> { (p1 as Throwable); action!!(); unit }
            4 -> { (p1 as Offset); action!!(); unit }
            5 -> {
                val receiver = p1 as SemanticsReceiver
                val raw = action!!()
                // A NaN progress is reported as zero.
                val progress = (if ((raw as Number).toFloat().isNaN()) null else raw) as Float?
                val current = progress ?: 0f
                // The progress value is stored under the progressInfo key on the receiver, paired
                // with FloatRange(1f).
                receiver.set(SemanticsKeys.progressInfo, ProgressInfo(current, FloatRange(1f)))
                unit
            }
            // The incoming Float is only type-checked. The returned value comes entirely from the
            // action.
            6 -> { (p1 as Float); (action!!() as Number).toFloat() }
            7 -> { (p1 as TriggerEvent); action!!(); unit }
            // This kind alone uses ?. on action, so a null action yields Unit here. Every other
            // kind throws through !!.
            8 -> { (p1 as KeyboardActionScope); action?.invoke(); unit }
            9 -> { (p1 as Int); action!!(); unit }
            10 -> { (p1 as Int); action!!(); unit }
            11 -> { (p1 as KeyboardActionScope); action!!(); unit }
            else -> { (p1 as Boolean); action!!(); unit }
        }
    }
}
