// Stand-in for R8's name app.tasks.y_2 (= ad.y_2): kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow, handing on
// to the real one.
package app.tasks;

public final class y_2 {
    private y_2() {
    }

    /** StateFlowKt.MutableStateFlow(value) */
    public static kotlinx.coroutines.flow.MutableStateFlow b(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
