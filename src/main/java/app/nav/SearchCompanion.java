/*
 * Returns the shared SearchSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class SearchCompanion {

    public final KSerializer serializer() {
        return SearchSerializer.INSTANCE;
    }
}
