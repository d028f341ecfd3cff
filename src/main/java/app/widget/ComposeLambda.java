package app.widget;

import app.ui4.WidgetContent;

import androidx.compose.runtime.Composer;
import g2.s_2;

/**
 * Compose content lambda whose branch is fixed by kind, which is set by the constructor that ran.
 * With kind 0 it checks the Composer's changed flags and either emits a group wrapping a
 * WidgetContent built from the state and context or skips that group. With kind 1 it always calls
 * NotificationsWidget with the context and state.
 */
public final class ComposeLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final android.content.Context context;
    public final app.widget.WidgetState state;

    /**
     * The changed argument is not stored; this constructor only selects kind 1.
     */
    public ComposeLambda(
            android.content.Context context,
            app.widget.WidgetState state,
            int changed
    ) {
        this.kind = 1;
        this.context = context;
        this.state = state;
    }

    public ComposeLambda(
            app.widget.WidgetState state,
            android.content.Context context
    ) {
        this.kind = 0;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(
            Object it,
            Object obj
    ) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) it;
                int changed = (Integer) obj;
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed 6 gives 6 & 3 = 2 and a bit-0 flag of 0, and shouldExecute
                // decides from those values whether the group is skipped.
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    h0.h_2.a(
                            a.a_2.w(h6.k_2.a),
                            r2.i.d(
                                    583708536,
                                    new WidgetContent(13, state, context),
                                    composer
                            ),
                            composer,
                            3072
                    );
                } else {
                    // Skipping tells the Composer to reuse the group emitted earlier instead of
                    // running the content again.
                    composer.skipToGroupEnd();
                }

                return zb.z_2.a;
            }

            default: {
                Composer composer = (Composer) it;
                ((Integer) obj).getClass();
                // The incoming Integer is cast but otherwise unused; NotificationsWidget gets
                // s_2.M(1) instead.
                int changed = s_2.M(1);
                WidgetUiKt.NotificationsWidget(this.context, this.state, composer, changed);
                return zb.z_2.a;
            }
        }
    }
}
