package app.actions

import app.state.ClockFactory
import app.state.ComposeSlots

/**
 * Holds the [ScopedValue] of a [ValueOwner]. The [ScopedValue] is created on the first call to
 * [getOrCreate] and refreshed with the given selectors on every call.
 */
class ValueCache(
    owner: ValueOwner,
    @JvmField val factory: KeyMapper,
    debugLabel: String,
) {
    @JvmField
    val owner = owner

    @JvmField
    val cachedValue = ComposeSlots.createState(null as ScopedValue?)

    /**
     * Returns the cached [ScopedValue], creating it on first use, after updating its selectors and
     * its value for the owner's current segment.
     */
    fun getOrCreate(
        keySelector: (Any?) -> Any?,
        valueSelector: (Any?) -> Any?,
    ): ScopedValue {
        // cachedValue starts as null, so the first call builds the state.
        val cached: ClockFactory = cachedValue
        var holder = cached.value as ScopedValue?
        val valueOwner = owner
        if (holder == null) {
            // The value and the key come from the same selector applied to the same current value.
            val value = valueSelector(valueOwner.currentValue())
            val key = valueSelector(valueOwner.currentValue())
            val mapper: KeyMapper = factory
            val source = mapper.convert(key) as ValueSource
            // The source is reset once, when the state is created.
            source.reset()
            val state = ScopedState(
                valueOwner,
                value,
                source,
                mapper,
            )
            holder = ScopedValue(this, state, keySelector, valueSelector)
            cached.value = holder
            // The state is registered with the owner only once, on creation.
            val states = valueOwner.states
            states.add(state)
        }
        // Both selectors are replaced on every call, so later reads use the latest lambdas.
        holder.valueSelector = valueSelector
        holder.keySelector = keySelector
        holder.updateValue(valueOwner.segment())
        return holder
    }
}
