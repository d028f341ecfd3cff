package app.ui3;

import g2.e1_2;
import mc.a_2;
import zb.z_2;

/**
 * Variant 0 sets the state to true; every other value sets it to false.
 */
public final class SetStateAction implements a_2 {
    public final int variant;
    public final e1_2 state;

    public SetStateAction(e1_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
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
