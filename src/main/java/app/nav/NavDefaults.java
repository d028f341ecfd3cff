package app.nav;

import app.bus.AsyncBusSettings;
import app.dispatch.EmptyCollections;
import app.starlist.Transformer;
import route.AsyncBusFactory;

public abstract class NavDefaults {
    /**
     * Fallback navigation state: the Home tab with an empty screen stack.
     */
    public static final RestoredNav defaultNav = new RestoredNav(Tab.Home, EmptyCollections.INSTANCE);
    public static final AsyncBusSettings defaultNavState = AsyncBusFactory.create(new Transformer(8));
}
