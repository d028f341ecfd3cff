/*
 * Returns the shared MyIssuesSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class MyIssuesCompanion {

    public final KSerializer serializer() {
        return MyIssuesSerializer.INSTANCE;
    }
}
