/*
 * Returns the shared RepoSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class RepoCompanion {

    public final KSerializer serializer() {
        return RepoSerializer.INSTANCE;
    }
}
