/*
 * Returns Route's serializer by reading the Lazy held in Route.serializer$delegate.
 */
package app.nav;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class RouteCompanion {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Route.serializer$delegate).getValue();
    }
}
