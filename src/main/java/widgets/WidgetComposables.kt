package widgets

import android.content.Context
import androidx.compose.runtime.Composer
import compiled.composed

/** Composables of the home-screen widgets' configuration. */
object WidgetComposables {
    /**
     * Restart entry of the widget configuration's preview (app.ui4.DispatchLambda's default kind): composes the
     * preview again for [settings] and its [entries]. No code of the app builds that kind (the configuration screen
     * is not in the tree), so this restart never runs and what it would draw is not known; it composes nothing.
     */
    @JvmStatic
    fun ConfigPreview(context: Context, settings: WidgetSettings, entries: List<*>, composer: Composer, changed: Int) =
        composed(composer, changed) {}
}
