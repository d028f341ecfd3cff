/*
 * Returns the shared LoadStateSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class LoadStateCompanion {

    public final KSerializer serializer() {
        return LoadStateSerializer.INSTANCE;
    }
}
