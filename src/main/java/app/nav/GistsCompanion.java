/*
 * Returns the shared GistsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class GistsCompanion {

    public final KSerializer serializer() {
        return GistsSerializer.INSTANCE;
    }
}
