/*
 * Returns the shared DiscussionDetailSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class DiscussionDetailCompanion {

    public final KSerializer serializer() {
        return DiscussionDetailSerializer.INSTANCE;
    }
}
