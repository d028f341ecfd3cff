// Stand-in for R8's name a1.z_2: statics of androidx.compose.animation.core.EasingKt, each handing on to the real one.
package a1;

public final class z_2 {
    private z_2() {
    }

    /** LinearOutSlowInEasing */
    public static final androidx.compose.animation.core.Easing b = androidx.compose.animation.core.EasingKt.getLinearOutSlowInEasing();
}
