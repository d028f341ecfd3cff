/*
 * Returns the shared TagsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class TagsCompanion {

    public final KSerializer serializer() {
        return TagsSerializer.INSTANCE;
    }
}
