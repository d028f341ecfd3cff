// Stand-in for the invented name collectors.FlowCollectorHelper: glance's Box(modifier, contentAlignment, content) in
// compiled form, as its restart lambda (library case kind 10 of app/ui/screens/ComposeLambda.java) calls it again,
// handing on to the real one with the masks given.
package collectors;

import androidx.compose.runtime.Composer;

public final class FlowCollectorHelper {
    private FlowCollectorHelper() {
    }

    /** androidx.glance.layout.BoxKt.Box(modifier, contentAlignment, content) with its changed and default masks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void collect(androidx.glance.GlanceModifier modifier, androidx.glance.layout.Alignment contentAlignment,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        androidx.glance.layout.BoxKt.Box(modifier, contentAlignment, content, composer, changed, defaults);
    }
}
