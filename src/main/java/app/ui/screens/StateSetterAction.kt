/*
 * Acts as a Function1 whose kind picks how the argument updates the held MutableState. Most kinds
 * store the cast argument. Some store text only when it passes a length or digit check, leaving
 * the old value on rejection. Others treat the state's value as a function and call it. Kind 11
 * instead returns the stored Offset rounded to an IntOffset. Only kind 4 tolerates a null state.
 * The fallback kind keeps only the digits and at most six of them, so "a1b2c3d4" becomes "1234".
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import app.nodes.NodeHandle
import app.nodes.NodeHandleImpl
import app.picker.OptionPair
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.unit.IntSize
import com.pelbevex.data.ProfileFields
import kotlin.math.roundToInt

class StateSetterAction(
    val state: MutableState<Any?>?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> { state!!.value = (p1 as SelectionState); unit }
            1 -> { state!!.value = (p1 as Coordinates); unit }
            // Applies the function held in state to f and returns its result as a Float.
            2 -> { val f = (p1 as Float); ((state!!.value as (Any?) -> Any?).invoke(f) as Number).toFloat() }
            // Stores second when useSecond is set, otherwise first.
            3 -> { val pair = (p1 as OptionPair); state!!.value = (if (pair.useSecond) pair.second else pair.first); unit }
            // Uses ?., so a null state silently drops the list.
            4 -> { val items = (p1 as List<*>); state?.value = items; unit }
            5 -> { val b = p1 as Offset; (state!!.value as (Any?) -> Any?).invoke(b); unit }
            6 -> { state!!.value = (p1 as Coordinates); unit }
            7 -> { state!!.value = (p1 as Coordinates); unit }
            8 -> { val v = (p1 as String); state!!.value = v; unit }
            9 -> { state!!.value = ((p1 as NodeHandle) as NodeHandleImpl).resolve(); unit }
            10 -> { state!!.value = IntSize((p1 as IntSize).packedValue); unit }
            11 -> {
                (p1 as Density)
                // x comes from the high 32 bits and y from the low 32, read as float bits and
                // rounded, then repacked with x high. Offset(2.4f, 3.6f) becomes IntOffset(2, 4).
                val x = Float.fromBits(((state!!.value as Offset).packedValue shr 32).toInt()).roundToInt()
                val y = Float.fromBits(((state.value as Offset).packedValue and 4294967295L).toInt()).roundToInt()
                IntOffset((y.toLong() and 4294967295L) or (x.toLong() shl 32))
            }
            12 -> { state!!.value = IntSize((p1 as IntSize).packedValue); unit }
            13 -> { state!!.value = IntSize((p1 as IntSize).packedValue); unit }
            // The Offset is only type-checked. The stored no-argument function is called instead.
            14 -> { (p1 as Offset); (state!!.value as () -> Any?).invoke(); unit }
            15 -> { val v = (p1 as Boolean); state!!.value = v; unit }
            // Accepts at most five characters, digits only.
            16 -> { val v = (p1 as String); if (v.length <= 5 && v.all { it in '0'..'9' }) state!!.value = v; unit }
            17 -> { val v = (p1 as Boolean); state!!.value = v; unit }
            18 -> { val v = (p1 as String); state!!.value = v; unit }
            19 -> { state!!.value = (p1 as Coordinates); unit }
            20 -> { val v = (p1 as ProfileFields); state!!.value = v; unit }
            21 -> { val v = (p1 as String); state!!.value = v; unit }
            // Over-long input is rejected outright rather than truncated: an 81-character string
            // leaves the value unchanged.
            22 -> { val v = (p1 as String); if (v.length <= 80) state!!.value = v; unit }
            // Same rule with a 280-character limit.
            23 -> { val v = (p1 as String); if (v.length <= 280) state!!.value = v; unit }
            24 -> { val v = (p1 as String); state!!.value = v; unit }
            25 -> { val v = (p1 as String); if (v.length <= 80) state!!.value = v; unit }
            26 -> { val v = (p1 as String); if (v.length <= 280) state!!.value = v; unit }
            27 -> { val v = (p1 as String); state!!.value = v; unit }
            // Stores the text with leading and trailing whitespace removed.
            28 -> { val v = (p1 as String); state!!.value = v.trim(); unit }
            else -> { val v = (p1 as String); state!!.value = v.filter { it.isDigit() }.take(6); unit }
        }
    }
}
