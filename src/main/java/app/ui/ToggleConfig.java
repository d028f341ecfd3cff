/*
 * Immutable toggle settings holding a mode and two flags, with value equality and a hash built
 * from all three.
 */
package app.ui;

public final class ToggleConfig {
    public final y4.c0_2 mode;
    public final boolean enabled;
    public final boolean visible;

    /**
     * The only constructor gives every instance mode Inherit with enabled and visible both true,
     * so any two instances are equal.
     */
    public ToggleConfig() {
        this.mode = y4.c0_2.Inherit;
        this.enabled = true;
        this.visible = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ToggleConfig) && this.mode == ((ToggleConfig) obj).mode && this.visible == ((ToggleConfig) obj).visible && this.enabled == ((ToggleConfig) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // mode's hash times 31 is combined with enabled through z0.v0_2.c, and visible's hash is
        // added last.
        return Boolean.hashCode(this.visible) + z0.v0_2.c(this.mode.hashCode() * 31, 29791, this.enabled);
    }
}
