/*
 * Returns the shared JobLogSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class JobLogCompanion {

    public final KSerializer serializer() {
        return JobLogSerializer.INSTANCE;
    }
}
