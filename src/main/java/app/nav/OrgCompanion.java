/*
 * Returns the shared OrgSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class OrgCompanion {

    public final KSerializer serializer() {
        return OrgSerializer.INSTANCE;
    }
}
