package app.ui3;

/**
 * Holds one value of type rc.d_2 in a final field.
 */
public final class StateHolder {
    public final rc.d_2 value;

    public StateHolder(rc.d_2 value) {
        this.value = value;
    }
}
