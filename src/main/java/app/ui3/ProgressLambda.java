/*
 * Holds the arguments for AvatarImage.avatarStack and replays them when Compose invokes it with a
 * Composer.
 */
package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ProgressLambda implements Function2 {
    public final List $items;
    public final float $fraction;
    public final androidx.compose.ui.Modifier $state;
    public final List $steps;
    public final long $timestamp;
    public final String $title;

    /**
     * The trailing int is not stored, so every instance uses the same flags in invoke.
     */
    public ProgressLambda(List steps, long timestamp, androidx.compose.ui.Modifier state, float fraction, List items, String title, int i) {
        this.$steps = steps;
        this.$timestamp = timestamp;
        this.$state = state;
        this.$fraction = fraction;
        this.$items = items;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // The flags value is always the constant M(3073), whatever the caller passed in changed or
        // the constructor received.
        AvatarImage.avatarStack(this.$steps, this.$timestamp, this.$state, this.$fraction, this.$items, this.$title, currentComposer, g2.s_2.M(3073));
        return Unit.INSTANCE;
    }
}
