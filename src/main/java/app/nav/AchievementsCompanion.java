/*
 * Returns the shared AchievementsSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class AchievementsCompanion {

    public final KSerializer serializer() {
        return AchievementsSerializer.INSTANCE;
    }
}
