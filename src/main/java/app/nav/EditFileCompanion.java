/*
 * Returns the shared EditFileSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class EditFileCompanion {

    public final KSerializer serializer() {
        return EditFileSerializer.INSTANCE;
    }
}
