/*
 * Returns the shared PushesSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class PushesCompanion {

    public final KSerializer serializer() {
        return PushesSerializer.INSTANCE;
    }
}
