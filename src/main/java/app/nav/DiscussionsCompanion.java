/*
 * Returns the shared DiscussionsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class DiscussionsCompanion {

    public final KSerializer serializer() {
        return DiscussionsSerializer.INSTANCE;
    }
}
