/*
 * Replays one of two composable calls with arguments captured at construction:
 * AvatarImage.AvatarContent for variant 0 and ProfileComposables.SearchBar for variant 1. Each
 * constructor fixes its variant and stores its arguments in shared fields. For variant 0,
 * firstExtra and secondExtra hold strings and trailing holds a ComposableLambda; for variant 1
 * they hold callbacks. invoke casts these fields back to the chosen variant's types, so the casts
 * hold only for an instance built by the matching constructor.
 */
package app.ui3;

import app.ui4.ProfileComposables;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

public final class StarListAction implements kotlin.jvm.functions.Function2 {
    /**
     * For variant 0 this is the caller's changed mask; for variant 1 it is an ordinary int
     * argument passed to SearchBar in third position.
     */
    public final int number;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    /**
     * A String in variant 0 and a Function1 in variant 1, as are secondExtra and the trailing
     * slot's matching role.
     */
    public final Object firstExtra;
    public final Object secondExtra;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final kotlin.Function trailing;
    public final int variant;

    /**
     * This constructor always selects variant 1, so its extras must be kotlin.jvm.functions.Function1 callbacks and
     * trailing an kotlin.jvm.functions.Function0.
     */
    public StarListAction(String firstText, String secondText, int number, boolean firstFlag, boolean secondFlag, String thirdText, kotlin.jvm.functions.Function1 firstExtra, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function1 secondExtra, kotlin.jvm.functions.Function0 trailing, int changed) {
        // The changed parameter is not stored, so nothing of the caller's mask reaches the replay
        // for this variant.
        this.variant = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdText = thirdText;
        this.firstExtra = firstExtra;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.secondExtra = secondExtra;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                String fourthText = (String) this.firstExtra;
                String fifthText = (String) this.secondExtra;
                ComposableLambda content = (ComposableLambda) this.trailing;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets the low bit on the captured mask before passing it through g2.s_2.M for the
                // replayed AvatarContent call.
                int changed = g2.s_2.M(this.number | 1);
                AvatarImage.AvatarContent(this.firstText, this.secondText, this.thirdText, fourthText, fifthText, this.firstAction, this.secondAction, this.firstFlag, this.secondFlag, content, composer, changed);
                return zb.z_2.a;
            default:
                kotlin.jvm.functions.Function1 firstCallback = (kotlin.jvm.functions.Function1) this.firstExtra;
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.secondExtra;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.trailing;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // This variant has no captured mask, so it always passes g2.s_2.M(1), built from
                // the constant 1.
                ProfileComposables.SearchBar(this.firstText, this.secondText, this.number, this.firstFlag, this.secondFlag, this.thirdText, firstCallback, this.firstAction, this.secondAction, secondCallback, action, composer2, g2.s_2.M(1));
                return zb.z_2.a;
        }
    }

    /**
     * Variant 0 constructor: the fourth and fifth texts go into the extra slots, the composable
     * body into trailing, and number receives the caller's changed mask.
     */
    public StarListAction(String firstText, String secondText, String thirdText, String fourthText, String fifthText, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, boolean firstFlag, boolean secondFlag, ComposableLambda content, int number) {
        this.variant = 0;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstExtra = fourthText;
        this.secondExtra = fifthText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.trailing = content;
        this.number = number;
    }
}
