/*
 * Stateless singleton screen: all instances are equal, it prints as "Invitations", and
 * ScreenFactory(2) builds its serializer, an ObjectSerializer over INSTANCE with no annotations.
 */
package app.nav;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class InvitationsScreen implements Screen {
    public static final InvitationsScreen INSTANCE = new InvitationsScreen();
    /**
     * Uses PUBLICATION mode, so concurrent first reads may each build one, but only the first
     * stored serializer is returned afterwards.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenFactory(2));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvitationsScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 156105985;
    }

    @Override
    public final String toString() {
        return "Invitations";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
