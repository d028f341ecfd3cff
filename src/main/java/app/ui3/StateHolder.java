/*
 * Holds one IntRange in a final field and adds no other behaviour.
 */
package app.ui3;

public final class StateHolder {
    public final kotlin.ranges.IntRange value;

    public StateHolder(kotlin.ranges.IntRange value) {
        this.value = value;
    }
}
