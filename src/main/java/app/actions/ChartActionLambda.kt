/*
 * Adapts a two-argument action to a one-argument callback chosen by kind: 0 feeds a drag's value
 * and converted velocity, 1 feeds a change and its x delta and then consumes it, and any other
 * kind returns an inactive ApiCall wrapping the action.
 */
package app.actions

import app.input.AnimationState
import app.input.AnimationUtils
import app.nav.Api2
import app.nav.ApiCall

class ChartActionLambda(
    private val kind: Int,
    private val action: Function2<Any?, Any?, Unit>
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val converter = NumberConverter.converter
                val drag = input as DragScope
                val value = drag.valueState.value
                val velocity = converter.fromVector.invoke(drag.velocityVector)
                action.invoke(value, velocity)
            }

            1 -> {
                val change = input as AnimationState
                // The offset is two packed floats, and the high 32 bits are the raw bits of x.
                val deltaX = Float.fromBits(
                    AnimationUtils.offsetChange(change, false).shr(32).toInt()
                )
                action.invoke(change, deltaX)
                change.consume()
            }

            else -> {
                val event = input as Api2
                val call = ApiCall(event.value, action)
                call.setActive(false)
                return call
            }
        }

        return Unit
    }
}
