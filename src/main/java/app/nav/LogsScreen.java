/*
 * Stateless singleton screen: all instances are equal, it prints as "Logs", and ScreenFactory(4)
 * builds its serializer, an ObjectSerializer over INSTANCE.
 */
package app.nav;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class LogsScreen implements Screen {
    public static final LogsScreen INSTANCE = new LogsScreen();
    /**
     * Uses PUBLICATION mode, so racing first reads may each build one, but every caller gets the
     * first stored serializer.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(4));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogsScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -915779960;
    }

    @Override
    public final String toString() {
        return "Logs";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
