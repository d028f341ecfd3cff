/*
 * Compose lambda that forwards its stored label resource, two strings, ColorProvider and endValue
 * to WidgetUiKt.StatItem, with s_2.M(startValue | 1) as the changed flags. It ignores the Integer
 * it receives as its second argument, so every call passes the same values.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import g2.s_2;

public final class ParamsLambda implements kotlin.jvm.functions.Function2 {

    public final int labelRes;

    public final String first;
    public final String second;
    public final androidx.glance.unit.ColorProvider source;
    public final int startValue;
    public final int endValue;

    public ParamsLambda(
            int labelRes,
            String first,
            String second,
            androidx.glance.unit.ColorProvider source,
            int startValue,
            int endValue
    ) {
        super();
        this.labelRes = labelRes;
        this.first = first;
        this.second = second;
        this.source = source;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke(
            Object invoker,
            Object index
    ) {
        final Composer composer;
        composer = (Composer) invoker;
        ((Integer) index).getClass();
        // OR-ing 1 always sets bit 0 before s_2.M; for example, startValue 6 becomes 7.
        final int changedFlags = s_2.M(
                this.startValue | 1
        );
        // endValue goes last, after the Composer and the computed flags.
        WidgetUiKt.StatItem(this.labelRes,
                this.first, this.second, this.source, composer,
                changedFlags, this.endValue);
        return zb.z_2.a;
    }

}
