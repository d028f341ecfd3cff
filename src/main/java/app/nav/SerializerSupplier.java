/*
 * Returns the shared ActionFilterSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class SerializerSupplier {

    public final KSerializer serializer() {
        return ActionFilterSerializer.INSTANCE;
    }
}
