/*
 * Returns the shared StarListsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class StarListsCompanion {

    public final KSerializer serializer() {
        return StarListsSerializer.INSTANCE;
    }
}
