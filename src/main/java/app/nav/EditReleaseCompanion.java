/*
 * Returns the shared EditReleaseSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class EditReleaseCompanion {

    public final KSerializer serializer() {
        return EditReleaseSerializer.INSTANCE;
    }
}
