/*
 * Returns the shared BranchesSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class BranchesCompanion {

    public final KSerializer serializer() {
        return BranchesSerializer.INSTANCE;
    }
}
