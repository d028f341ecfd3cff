/*
 * Holds two fixed flags and an expanded flag kept in Compose state, which starts as false.
 */
package app.ui4;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import runtime.ComposeSlots;

public final class ToggleState {
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public CoroutineScope scope;
    public final boolean $enabled;
    public final boolean $visible;
    public final MutableState $expanded$delegate;

    public ToggleState(boolean enabled, boolean visible) {
        this.$enabled = enabled;
        this.$visible = visible;
        this.$expanded$delegate = ComposeSlots.A(Boolean.FALSE);
    }
}
