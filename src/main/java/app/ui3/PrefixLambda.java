/*
 * Captures the arguments of AvatarImage.avatarLabel so Compose can call it later as a two-argument
 * lambda, ignoring the flags value it receives.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PrefixLambda implements Function2 {
    public final String $url;
    public final String $text;
    public final float $textLeft;
    public final int $mask;
    public final int $size;

    public PrefixLambda(String url, String text, float textLeft, int mask, int size) {
        this.$url = url;
        this.$text = text;
        this.$textLeft = textLeft;
        this.$mask = mask;
        this.$size = size;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // $mask gets its low bit set before M, so 0 becomes 1 and 3 stays 3. $size is passed
        // unchanged.
        AvatarImage.avatarLabel(this.$url, this.$text, this.$textLeft, currentComposer, g2.s_2.M(this.$mask | 1), this.$size);
        return Unit.INSTANCE;
    }
}
