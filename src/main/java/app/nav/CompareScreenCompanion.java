/*
 * Returns the shared CompareScreenSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class CompareScreenCompanion {

    public final KSerializer serializer() {
        return CompareScreenSerializer.INSTANCE;
    }
}
