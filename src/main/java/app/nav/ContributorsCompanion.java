/*
 * Returns the shared ContributorsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class ContributorsCompanion {

    public final KSerializer serializer() {
        return ContributorsSerializer.INSTANCE;
    }
}
