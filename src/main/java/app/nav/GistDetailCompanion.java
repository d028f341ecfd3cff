/*
 * Returns the shared GistDetailSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class GistDetailCompanion {

    public final KSerializer serializer() {
        return GistDetailSerializer.INSTANCE;
    }
}
