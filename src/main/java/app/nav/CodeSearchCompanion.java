/*
 * Returns the shared CodeSearchSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class CodeSearchCompanion {

    public final KSerializer serializer() {
        return CodeSearchSerializer.INSTANCE;
    }
}
