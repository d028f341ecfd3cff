/*
 * Stateless singleton screen: all instances are equal, it prints as "Reauthorize", and
 * ScreenFactory(8) builds its serializer, an ObjectSerializer over INSTANCE with no annotations.
 */
package app.nav;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class ReauthorizeScreen implements Screen {
    public static final ReauthorizeScreen INSTANCE = new ReauthorizeScreen();
    /**
     * Uses PUBLICATION mode, so concurrent first reads may each build one, but only the first
     * stored serializer is returned afterwards.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(8));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReauthorizeScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1868809245;
    }

    @Override
    public final String toString() {
        return "Reauthorize";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
