/*
 * Returns the shared RunDetailSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class RunDetailCompanion {

    public final KSerializer serializer() {
        return RunDetailSerializer.INSTANCE;
    }
}
