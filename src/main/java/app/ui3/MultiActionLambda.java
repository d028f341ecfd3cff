/*
 * Defers one of five composable calls that each take two ints and a Function0: avatar placeholder,
 * avatar circle, two-step verification, button row or pending review banner. $kind selects the
 * call. The field carrying the flags value differs by kind, so invoke sets the low bit of $flags
 * for some kinds and of $size for others.
 */
package app.ui3;

import app.ui4.ButtonRows;
import app.ui4.ReviewScreens;
import app.ui4.TwoFactorScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MultiActionLambda
implements Function2 {
    public final int $kind;
    public final Function0 $action;
    public final int $flags;
    public final int $size;

    /**
     * The selector is the last argument. Kinds 2, 3 and 4 treat $size as the flags value.
     */
    public MultiActionLambda(Function0 function0, int n, int n2, int n3) {
        this.$kind = n3;
        this.$action = function0;
        this.$size = n;
        this.$flags = n2;
    }

    /**
     * This constructor always gives kind 0, and its final int is not stored.
     */
    public MultiActionLambda(int n, int n2, Function0 function0, int n3) {
        this.$kind = 0;
        this.$size = n;
        this.$flags = n2;
        this.$action = function0;
    }

    /**
     * The selector is the last argument. Kinds 1 and above 4 set the low bit of $flags, while
     * kinds 2 to 4 use $size instead.
     */
    public MultiActionLambda(int n, Function0 function0, int n2, int n3) {
        this.$kind = n3;
        this.$size = n;
        this.$action = function0;
        this.$flags = n2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$kind) {
            case 0: {
                ((Integer) changed).getClass();
                // Kind 0 ignores the low-bit rule and passes the constant M(385).
                AvatarImage.avatarPlaceholder(this.$size, this.$flags, this.$action, (Composer) composer, g2.s_2.M(385));
                break;
            }
            case 1: {
                ((Integer) changed).intValue();
                // Example: $flags 8 becomes 9 before M, while $size is passed as is.
                AvatarImage.avatarCircle(this.$size, g2.s_2.M(this.$flags | 1), (Composer) composer, this.$action);
                break;
            }
            case 2: {
                ((Integer) changed).getClass();
                // Kinds 2 and 3 make the identical call.
                TwoFactorScreensKt.TwoStepVerification(g2.s_2.M(this.$size | 1), this.$flags, (Composer) composer, this.$action);
                break;
            }
            case 3: {
                ((Integer) changed).getClass();
                TwoFactorScreensKt.TwoStepVerification(g2.s_2.M(this.$size | 1), this.$flags, (Composer) composer, this.$action);
                break;
            }
            case 4: {
                ((Integer) changed).getClass();
                ButtonRows.buttonRow(g2.s_2.M(this.$size | 1), this.$flags, (Composer) composer, this.$action);
                break;
            }
            // Any kind above 4 lands here, as does any negative value.
            default: {
                ((Integer) changed).getClass();
                int n = g2.s_2.M(this.$flags | 1);
                ReviewScreens.showPendingReviewBanner(this.$size, n, (Composer) composer, this.$action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
