/*
 * Stores the inputs a measurement depends on, together with the measured size and an observable
 * change flag that starts out true; the companion's update writes changed inputs back.
 */
package app.starlist

/**
 * Holds the inputs of the measured size; valueState is set to true whenever one of them changes.
 */
class LayoutState(
    var key: u4.n_2,
    var owner: u4.d_2,
    var mode: m4.d_2,
    var alignmentValue: i4.o0_2,
    var tag: Any?
) {
    val valueState = g2.s_2.A(true)
    /**
     * Computed once in the constructor; update never recomputes it, so it keeps the alignment,
     * owner and mode passed at construction.
     */
    var measuredSize: Long = SizeMeasurer.measure(alignmentValue, owner, mode)

    companion object {
        // Omitted arguments default to the state's current values, so callers pass only what
        // changed; if nothing differs, valueState is not written at all.
        fun update(
            state: LayoutState,
            key: u4.n_2 = state.key,
            owner: u4.d_2 = state.owner,
            alignmentValue: i4.o0_2 = state.alignmentValue,
        ) {
            val mode = state.mode
            val tag = state.tag
            if (key != state.key ||
                owner != state.owner ||
                mode != state.mode ||
                alignmentValue != state.alignmentValue
            ) {
                // The new inputs are stored before the flag is raised, so anything reacting to
                // valueState reads the updated values.
                state.key = key
                state.owner = owner
                state.mode = mode
                state.alignmentValue = alignmentValue
                state.valueState.value = true
            } else if (tag != state.tag) {
                state.tag = tag
                state.valueState.value = true
            }
        }
    }
}
