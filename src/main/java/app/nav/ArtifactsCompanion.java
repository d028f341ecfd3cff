/*
 * Returns the shared ArtifactsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class ArtifactsCompanion {

    public final KSerializer serializer() {
        return ArtifactsSerializer.INSTANCE;
    }
}
