/*
 * Holds the fallback navigation state and the JSON configuration that writes and reads it.
 */
package app.nav;

import kotlinx.serialization.json.Json;
import app.dispatch.EmptyCollections;
import kotlin.Unit;
import kotlinx.serialization.json.JsonKt;

public abstract class NavDefaults {
    /**
     * Home tab with the EmptyCollections.INSTANCE screen list.
     */
    public static final RestoredNav defaultNav = new RestoredNav(Tab.Home, EmptyCollections.INSTANCE);
    /**
     * Copies Json.Default but writes the subtype name under the "_screen" key and skips unknown
     * keys instead of failing on them.
     */
    public static final Json defaultNavState = JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1<kotlinx.serialization.json.JsonBuilder, Unit>) builder -> { builder.setClassDiscriminator("_screen"); builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
}
