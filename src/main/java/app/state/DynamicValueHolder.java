/*
 * ValueProvider that reads the held ClockFactory's value on every call and ignores the locals
 * passed in. Equality and hash follow the held state, so holders of equal states behave as equal
 * map keys.
 */
package app.state;

public final class DynamicValueHolder implements ValueProvider {
    public final ClockFactory state;

    public DynamicValueHolder(ClockFactory clockFactory) {
        this.state = clockFactory;
    }

    @Override
    public final Object getValue(CompositionLocals2 compositionLocals) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DynamicValueHolder) && this.state.equals(((DynamicValueHolder) obj).state);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
