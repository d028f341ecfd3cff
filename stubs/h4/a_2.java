// Stand-in for R8's name h4.a_2: androidx.compose.ui.state.ToggleableState, whose enum constants the callers read
// as statics (On, Off), each handing on to the real one. The type itself is named ToggleableState by the callers.
package h4;

import androidx.compose.ui.state.ToggleableState;

public final class a_2 {
    private a_2() {}

    public static final ToggleableState On = ToggleableState.On;
    public static final ToggleableState Off = ToggleableState.Off;
}
