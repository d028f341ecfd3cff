/*
 * Returns the shared PullChecksSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class PullChecksCompanion {

    public final KSerializer serializer() {
        return PullChecksSerializer.INSTANCE;
    }
}
