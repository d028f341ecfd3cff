/*
 * Each time a Long arrives, runs NumberConverter.animate on the DragScope held in the ref; the ref
 * must already hold a DragScope, or the call throws.
 */
package app.actions

import kotlin.jvm.internal.Ref

class ChartAnimationCallback(
    private val ref: Ref.ObjectRef<Any?>,
    private val spacing: Float,
    private val owner: TaskRunner,
    private val stage: AnimatedFloat,
    private val callback: Function1<Any?, Any?>
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any {
        val longValue = input as Long
        val element = ref.element!!
        val drag = element as DragScope
        NumberConverter.animate(drag, longValue, spacing, owner, stage, callback)
        return Unit
    }
}
