/*
 * Composable callback that redraws one vote button. Each time Compose invokes it, it passes the
 * captured score, selected flag, enabled flag and click handler, together with the incoming
 * Composer, to ProfileComposables.VoteButton.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposeSlots;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BatchActionLambda implements Function2 {
    public final int score;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;

    public BatchActionLambda(int score, int unused, Function0 onClick, boolean selected, boolean enabled) {
        this.score = score;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The changed flags are built from the constant 1, so the second invoke argument is only
        // cast to Integer and its value is otherwise ignored.
        ProfileComposables.VoteButton(score, ComposeSlots.changedFlags(1), composer, onClick, selected, enabled);
        return Unit.INSTANCE;
    }
}
