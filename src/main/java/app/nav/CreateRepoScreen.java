/*
 * Stateless singleton screen: every instance equals every other, it prints as "CreateRepo", and
 * its serializer comes from SerializerLambda(29) on first request.
 */
package app.nav;

import app.serial.SerializerLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class CreateRepoScreen implements Screen {
    public static final CreateRepoScreen INSTANCE = new CreateRepoScreen();
    /**
     * Uses PUBLICATION mode, so racing first reads may each run the factory, but all callers keep
     * the first stored serializer.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerLambda(29));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides equality, which is consistent with the constant hashCode.
        if (!(obj instanceof CreateRepoScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1010128039;
    }

    @Override
    public final String toString() {
        return "CreateRepo";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
