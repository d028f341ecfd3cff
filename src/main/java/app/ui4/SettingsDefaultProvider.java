/*
 * Produces initial values and a few one-shot actions for settings and related screens, chosen by
 * variant in a single switch. Most cases return g2.s_2.A around a starting value: an empty string,
 * true or false, -1, ListFilter.All or "all". Cases 2, 15, 17 and 24 return an int state from
 * mutableIntStateOf. Cases 14, 19 and 20 act on shared singletons and return zb.z_2.a, and case 25
 * returns a clock reading.
 */
package app.ui4;

import android.os.SystemClock;

import com.pelbevex.data.History;
import com.pelbevex.data.Session;

import ui.ListFilter;

public final class SettingsDefaultProvider implements kotlin.jvm.functions.Function0 {
    // Selects which initial value or action this instance produces.
    public final int variant;

    public SettingsDefaultProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return g2.s_2.A("");
            case 1:
                return g2.s_2.A(Boolean.FALSE);
            case 2:
                // Int states start at 0, except case 24, which starts at 1.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 3:
                return g2.s_2.A("");
            case 4:
                return g2.s_2.A("");
            case 5:
                return g2.s_2.A(Boolean.TRUE);
            case 6:
                return g2.s_2.A(Boolean.FALSE);
            case 7:
                return g2.s_2.A("");
            case 8:
                return g2.s_2.A("");
            case 9:
                return g2.s_2.A("");
            case 10:
                return g2.s_2.A(Boolean.TRUE);
            case 11:
                return g2.s_2.A(Boolean.FALSE);
            case 12:
                return g2.s_2.A("");
            case 13:
                return g2.s_2.A("");
            case 14:
                // This toggles the session's wrap setting every time it is invoked, not once per
                // instance.
                Session.INSTANCE.toggleWrap();
                return zb.z_2.a;
            case 15:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 16:
                return g2.s_2.A("");
            case 17:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 18:
                return g2.s_2.A("");
            case 19:
                // Cases 19 and 20 clear saved search and repository history on each call.
                History.INSTANCE.clearSearches();
                return zb.z_2.a;
            case 20:
                History.INSTANCE.clearRepositories();
                return zb.z_2.a;
            case 21:
                return g2.s_2.A(Boolean.FALSE);
            case 22:
                return g2.s_2.A(-1);
            case 23:
                return g2.s_2.A(ListFilter.All);
            case 24:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(1);
            case 25:
                // elapsedRealtime counts milliseconds since boot, including deep sleep, so
                // wall-clock changes do not affect it; each call returns a fresh reading boxed as
                // a Long.
                return SystemClock.elapsedRealtime();
            case 26:
                return g2.s_2.A("all");
            case 27:
                return g2.s_2.A("");
            case 28:
                return g2.s_2.A(Boolean.FALSE);
            default:
                // Any variant above 28, or a negative one, ends up here.
                return g2.s_2.A(null);
        }
    }
}
