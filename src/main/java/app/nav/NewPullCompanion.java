/*
 * Returns the shared NewPullSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class NewPullCompanion {

    public final KSerializer serializer() {
        return NewPullSerializer.INSTANCE;
    }
}
