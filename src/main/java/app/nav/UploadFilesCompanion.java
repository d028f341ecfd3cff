/*
 * Returns the shared UploadFilesSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class UploadFilesCompanion {

    public final KSerializer serializer() {
        return UploadFilesSerializer.INSTANCE;
    }
}
