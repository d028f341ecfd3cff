/*
 * Returns the shared IssueDetailSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class IssueDetailCompanion {

    public final KSerializer serializer() {
        return IssueDetailSerializer.INSTANCE;
    }
}
