/*
 * Click handler that stores its captured Achievement into the given MutableState, so anything
 * reading that state sees the chosen achievement. Both modes do the same thing.
 */
package app.ui4;

import com.pelbevex.data.Achievement;

public final class SetAchievementAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final Achievement achievement;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The mode number does not change what invoke does.
     */
    public SetAchievementAction(Achievement achievement, androidx.compose.runtime.MutableState mutableState, int i) {
        this.classId = i;
        this.achievement = achievement;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.state.setValue(this.achievement);
                break;
            default:
                this.state.setValue(this.achievement);
                break;
        }
        return zb.z_2.a;
    }
}
