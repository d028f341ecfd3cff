/*
 * Replays one of three composables with the captured string and Function1: selector 0 calls
 * VideoScreen.VideoPlayer, 1 calls ProfileComposables.showIconPicker, and any other value calls
 * SearchResultsKt.showLanguageFilter.
 */
package app.ui3;

import app.ui4.ProfileComposables;
import app.ui4.SearchResultsKt;
import androidx.compose.runtime.Composer;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    public final String url;
    public final int selector;
    public final kotlin.jvm.functions.Function1 callback;

    public DispatchLambda(String p1, kotlin.jvm.functions.Function1 p2, int p3, int p4) {
        this.selector = p4;
        this.url = p1;
        this.callback = p2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.selector != 0) {
            if (this.selector != 1) {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SearchResultsKt.showLanguageFilter(this.url, this.callback, composer, g2.s_2.M(1));
                return zb.z_2.a;
            }
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            // The icon picker gets g2.s_2.M(49) while the other two get g2.s_2.M(1); none of these
            // masks depends on p2, which is only cast.
            ProfileComposables.showIconPicker(this.url, this.callback, composer, g2.s_2.M(49));
            return zb.z_2.a;
        }
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        VideoScreen.VideoPlayer(this.url, this.callback, composer, g2.s_2.M(1));
        return zb.z_2.a;
    }
}
