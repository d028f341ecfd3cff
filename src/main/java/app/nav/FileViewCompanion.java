/*
 * Returns the shared FileViewSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class FileViewCompanion {

    public final KSerializer serializer() {
        return FileViewSerializer.INSTANCE;
    }
}
