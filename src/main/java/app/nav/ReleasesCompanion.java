/*
 * Returns the shared ReleasesSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class ReleasesCompanion {

    public final KSerializer serializer() {
        return ReleasesSerializer.INSTANCE;
    }
}
