/*
 * Returns the shared ProjectDetailSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class ProjectDetailCompanion {

    public final KSerializer serializer() {
        return ProjectDetailSerializer.INSTANCE;
    }
}
