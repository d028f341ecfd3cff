/*
 * Returns the shared PullFilesSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class PullFilesCompanion {

    public final KSerializer serializer() {
        return PullFilesSerializer.INSTANCE;
    }
}
