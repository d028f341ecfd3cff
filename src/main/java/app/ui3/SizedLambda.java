/*
 * Stores the arguments of AvatarImage.avatarLink and forwards them when Compose calls it with a
 * Composer.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SizedLambda implements Function2 {
    public final String $text;
    public final int $size;
    public final int $flags;
    public final long $color;
    public final Function2 $table;
    public final int $changed;
    public final int $defaults;

    /**
     * $changed carries the flags for the call, and $defaults the value passed after it.
     */
    public SizedLambda(String text, int size, int flags, long color, Function2 table, int changed, int defaults) {
        this.$text = text;
        this.$size = size;
        this.$flags = flags;
        this.$color = color;
        this.$table = table;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // $changed | 1 feeds M, so 10 becomes 11. The Function2 in $table and the long $color go
        // through unchanged.
        AvatarImage.avatarLink(this.$text, this.$size, this.$flags, this.$color, this.$table, currentComposer, g2.s_2.M(this.$changed | 1), this.$defaults);
        return Unit.INSTANCE;
    }
}
