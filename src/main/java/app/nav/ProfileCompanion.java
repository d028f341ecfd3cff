/*
 * Returns the shared ProfileSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class ProfileCompanion {

    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
