/*
 * Returns the shared UsersSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class UsersCompanion {

    public final KSerializer serializer() {
        return UsersSerializer.INSTANCE;
    }
}
