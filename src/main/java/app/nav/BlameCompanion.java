/*
 * Returns the shared BlameSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class BlameCompanion {

    public final KSerializer serializer() {
        return BlameSerializer.INSTANCE;
    }
}
