/*
 * Returns the shared ProjectsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class ProjectsCompanion {

    public final KSerializer serializer() {
        return ProjectsSerializer.INSTANCE;
    }
}
