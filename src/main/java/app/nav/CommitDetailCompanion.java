/*
 * Returns the shared CommitDetailSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class CommitDetailCompanion {

    public final KSerializer serializer() {
        return CommitDetailSerializer.INSTANCE;
    }
}
