package app.nav2;

import app.tasks.i0_2;
import app.tasks.y_2;

/**
 * Static holder for one int channel shared across the app.
 */
public abstract class Signals {

    public static final i0_2 channel = y_2.b(0);

    public static void send(int value) {
        i0_2 flow = Signals.channel;
        Integer boxed = value;
        // store the new value in the flow
        flow.k(null, boxed);
    }
}
