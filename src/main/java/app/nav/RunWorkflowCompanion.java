/*
 * Returns the shared RunWorkflowSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class RunWorkflowCompanion {

    public final KSerializer serializer() {
        return RunWorkflowSerializer.INSTANCE;
    }
}
