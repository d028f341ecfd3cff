/*
 * Returns the shared RepoSettingsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class RepoSettingsCompanion {

    public final KSerializer serializer() {
        return RepoSettingsSerializer.INSTANCE;
    }
}
