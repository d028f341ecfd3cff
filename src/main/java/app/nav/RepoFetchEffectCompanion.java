/*
 * Returns the shared RepoFetchEffectSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class RepoFetchEffectCompanion {

    public final KSerializer serializer() {
        return RepoFetchEffectSerializer.INSTANCE;
    }
}
