// Stand-in for R8's name y4.c0_2: androidx.compose.ui.window.SecureFlagPolicy, whose enum constant Inherit the
// callers read as a static, handing on to the real one. The type itself is named SecureFlagPolicy by the callers.
package y4;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class c0_2 {
    private c0_2() {}

    public static final SecureFlagPolicy Inherit = SecureFlagPolicy.Inherit;
}
