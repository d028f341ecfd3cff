/*
 * Triggers widget refreshes: refresh increments a shared counter flow, then launches a
 * WidgetRefresher for the given kind in one static coroutine scope. The refresher gets the
 * application context, not the caller's context.
 */
package app.widget;

import kotlinx.coroutines.flow.MutableStateFlow;
import ad.y_2;

import android.content.Context;

import com.pelbevex.data.WidgetStore;

import xc.a0_2;
import xc.k0_2;

public abstract class WidgetUpdater {

    public static final kotlinx.coroutines.CoroutineScope scope = a0_2.b(
            h0.h_2.K(
                    a0_2.d(),
                    k0_2.a
            )
    );

    /**
     * Starts at 0 and grows by one on each refresh call.
     */
    public static final MutableStateFlow<Integer> counter = (MutableStateFlow) y_2.b(0);

    public static void refresh(android.content.Context context, WidgetStore.Kind kind) {
        Context app = context.getApplicationContext();
        MutableStateFlow flow;
        Object i;
        boolean increaser;
        // Atomically bump the refresh counter.
        do {
            flow = counter;
            i = flow.getValue();
            // compareAndSet fails if another thread changed the value after getValue; the loop
            // then rereads and retries, so 4 becomes 5 exactly once.
            increaser = flow.compareAndSet(i, ((Number) i).intValue() + 1);
        } while (!increaser);

        // The application context is passed rather than the given context, because the launched
        // work can outlive the caller.
        WidgetRefresher refresher = new WidgetRefresher(kind, app, null);
        a0_2.u(scope, null, refresher, 3);
    }

}
