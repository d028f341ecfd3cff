/*
 * Returns the shared InsightsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class InsightsCompanion {

    public final KSerializer serializer() {
        return InsightsSerializer.INSTANCE;
    }
}
