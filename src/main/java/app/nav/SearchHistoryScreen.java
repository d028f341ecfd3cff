/*
 * Stateless singleton screen: all instances are equal, it prints as "SearchHistory", and
 * ScreenFactory(12) builds its serializer, an ObjectSerializer over INSTANCE with no annotations.
 */
package app.nav;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class SearchHistoryScreen implements Screen {
    public static final SearchHistoryScreen INSTANCE = new SearchHistoryScreen();
    /**
     * Uses PUBLICATION mode, so concurrent first reads may each build one, but only the first
     * stored serializer is returned afterwards.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(12));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchHistoryScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1085949203;
    }

    @Override
    public final String toString() {
        return "SearchHistory";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
