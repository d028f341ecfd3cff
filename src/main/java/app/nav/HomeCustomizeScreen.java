/*
 * Stateless singleton screen: all instances are equal, it prints as "HomeCustomize", and
 * ScreenFactory(1) builds its serializer, an ObjectSerializer over INSTANCE with no annotations.
 */
package app.nav;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class HomeCustomizeScreen implements Screen {
    public static final HomeCustomizeScreen INSTANCE = new HomeCustomizeScreen();
    /**
     * Uses PUBLICATION mode, so concurrent first reads may each build one, but only the first
     * stored serializer is returned afterwards.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(1));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeCustomizeScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1809965717;
    }

    @Override
    public final String toString() {
        return "HomeCustomize";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
