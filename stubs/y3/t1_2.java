// Stand-in for R8's name y3.t1_2: androidx.compose.ui.platform.InfiniteAnimationPolicy, whose companion Key (R)
// the callers read as a static, handing on to the real one.
package y3;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;

public final class t1_2 {
    private t1_2() {}

    /** InfiniteAnimationPolicy.Key */
    public static final InfiniteAnimationPolicy.Key R = InfiniteAnimationPolicy.Key;
}
