/*
 * Returns the shared NewIssueSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class NewIssueCompanion {

    public final KSerializer serializer() {
        return NewIssueSerializer.INSTANCE;
    }
}
