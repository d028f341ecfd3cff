package app.actions

import app.state.ComposeStateHolder

/**
 * A handle to a value within a [ScopedState] that can be updated by the owning scope when a new
 * value is available.
 */
class ScopedValue(
    @JvmField val owner: ValueCache,
    @JvmField val state: ScopedState,
    @JvmField var keySelector: (Any?) -> Any?,
    @JvmField var valueSelector: (Any?) -> Any?
) : ComposeStateHolder {

    /**
     * While the owner is active, this seeks from the first value to the second. Otherwise the
     * second value becomes the target. In both cases the key selector supplies the motion spec.
     */
    fun updateValue(segment: PairAccess) {
        val value = valueSelector(segment.second())
        if (owner.owner.isActive()) {
            state.updateSeeking(valueSelector(segment.first()), value, keySelector(segment) as MotionSpec)
        } else {
            state.setTarget(value, keySelector(segment) as MotionSpec)
        }
    }

    /**
     * Every read first refreshes the state for the owner's current segment.
     */
    override val value: Any? get() {
        updateValue(owner.owner.segment())
        return state.current.value
    }
}
