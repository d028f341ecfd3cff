/*
 * Returns the shared ActivitySerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class ActivityCompanion {

    public final KSerializer serializer() {
        return ActivitySerializer.INSTANCE;
    }
}
