package app.nav2;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.tasks.y_2;

/**
 * Static holder for one int channel shared across the app.
 */
public abstract class Signals {

    public static final MutableStateFlow channel = y_2.b(0);

    public static void send(int value) {
        MutableStateFlow flow = Signals.channel;
        Integer boxed = value;
        // store the new value in the flow
        flow.setValue(boxed);
    }
}
