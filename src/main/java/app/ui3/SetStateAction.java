/*
 * No-argument callback that writes a fixed boolean into a MutableState through
 * AvatarImage.setState: true for variant 0, false otherwise.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import zb.z_2;

public final class SetStateAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public SetStateAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 writes true; 1, -1 or any other value writes false.
        switch (this.variant) {
            case 0:
                AvatarImage.setState(this.state, true);
                return z_2.a;
            default:
                AvatarImage.setState(this.state, false);
                return z_2.a;
        }
    }
}
