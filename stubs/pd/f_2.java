// Stand-in for R8's name pd.f_2: statics of okhttp3.internal.Util (UTC, immutableListOf, toImmutableList), each
// handing on to the real one.
package pd;

import java.util.List;

public final class f_2 {
    private f_2() {
    }

    /** okhttp3.internal.Util.UTC */
    public static final java.util.TimeZone a = okhttp3.internal.Util.UTC;

    /** okhttp3.internal.Util.immutableListOf(elements) */
    public static List k(Object[] elements) {
        return okhttp3.internal.Util.immutableListOf(elements);
    }

    /** okhttp3.internal.Util.toImmutableList(list) */
    public static List j(List list) {
        return okhttp3.internal.Util.toImmutableList(list);
    }
}
