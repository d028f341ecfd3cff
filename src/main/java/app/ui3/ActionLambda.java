/*
 * Stores the arguments for one of three composable calls and replays that call when invoked with a
 * Composer and an int. Each constructor fixes kind at 0, 1 or 2 and puts its call-specific object
 * in the shared untyped source field. invoke switches on kind, casts source back and forwards
 * label, enabled, index and flags to AvatarImage.avatar, MarkdownEditorKt.ModeTab or
 * AvatarImage.avatarModifier. The changed value each call receives is a stored int with its lowest
 * bit set, not the second invoke argument.
 */
package app.ui3;

import com.pelbevex.data.Repo;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.runtime.ComposeSlots;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final int index;
    public final String label;
    public final boolean enabled;
    /**
     * The runtime type follows kind: Repo for 0, Function0 for 1 and Modifier for 2. Each
     * constructor pairs kind with the matching type, which keeps the casts in invoke from throwing
     * ClassCastException.
     */
    public final Object source;
    public final int flags;

    /**
     * For kind 1, index is the tab position handed to ModeTab and flags is the changed value; the
     * other two constructors use index as the changed value instead.
     */
    public ActionLambda(int index, String label, boolean enabled, Function0 onClick, int flags) {
        this.kind = 1;
        this.index = index;
        this.label = label;
        this.enabled = enabled;
        this.source = onClick;
        this.flags = flags;
    }

    public ActionLambda(Repo repo, boolean enabled, String label, int index, int flags) {
        this.kind = 0;
        this.source = repo;
        this.enabled = enabled;
        this.label = label;
        this.index = index;
        this.flags = flags;
    }

    public ActionLambda(boolean enabled, Modifier modifier, String label, int index, int flags) {
        this.kind = 2;
        this.enabled = enabled;
        this.source = modifier;
        this.label = label;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // kind is final and set only by the constructors, so the default branch runs only for kind
        // 2.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;

                Number number = (Number) obj2;
                number.intValue();
                int changedFlags = this.index;
                // Example: a stored index of 6 becomes 7 before updateChangedFlags; an odd value
                // such as 5 passes through the OR unchanged.
                int updatedChanged = ComposeSlots.updateChangedFlags(changedFlags | 1);
                Repo repo = (Repo) this.source;
                AvatarImage.avatar(repo, this.enabled, this.label, composer, updatedChanged, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onClick = (Function0) this.source;
                Composer composer = (Composer) obj;

                Number number = (Number) obj2;
                number.intValue();
                int changedFlags = this.flags;
                int forcedFlags = 1 | changedFlags;
                int updatedChanged = ComposeSlots.updateChangedFlags(forcedFlags);
                MarkdownEditorKt.ModeTab(this.index, this.label, this.enabled, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = this.enabled;
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                number.intValue();
                int changedFlags = this.index;
                int updatedChanged = ComposeSlots.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) this.source;
                int defaultFlags = this.flags;
                String label = this.label;
                AvatarImage.avatarModifier(enabled, modifier, label, composer, updatedChanged, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
