// Stand-in for R8's name android.support.v4.media.session.b_2: statics of androidx.core.content.ContextCompat,
// androidx.glance.appwidget.AppWidgetUtilsKt and androidx.glance.layout.SpacerKt that R8 merged into one class,
// each handing on to the real one.
package android.support.v4.media.session;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import java.util.concurrent.Executor;

public final class b_2 {
    private b_2() {
    }

    /** ContextCompat.getMainExecutor */
    public static Executor Y(Context context) {
        return androidx.core.content.ContextCompat.getMainExecutor(context);
    }

    /** ContextCompat.checkSelfPermission */
    public static int Q(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /** AppWidgetUtilsKt.createUniqueRemoteUiName ("appWidget-" + id) */
    public static String S(int appWidgetId) {
        return androidx.glance.appwidget.AppWidgetUtilsKt.createUniqueRemoteUiName(appWidgetId);
    }

    /** androidx.glance.layout.Spacer(modifier) in compiled form */
    public static void H(GlanceModifier modifier, Composer composer, int changed) {
        androidx.glance.layout.SpacerKt.Spacer(modifier, composer, changed, 0);
    }
}
