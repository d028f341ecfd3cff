/*
 * Returns the shared CommitsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class CommitsCompanion {

    public final KSerializer serializer() {
        return CommitsSerializer.INSTANCE;
    }
}
