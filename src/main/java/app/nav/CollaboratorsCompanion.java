/*
 * Returns the shared CollaboratorsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class CollaboratorsCompanion {

    public final KSerializer serializer() {
        return CollaboratorsSerializer.INSTANCE;
    }
}
