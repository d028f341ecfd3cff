/*
 * Provides the shared Compose pieces of the home-screen widgets: a clickable, padded container,
 * and home and notifications widgets whose click opens MainActivity on a named tab. It also holds
 * a stat item, a message line, a loader that reruns whenever WidgetUpdater.counter changes, and a
 * color that carries both its light and night value. The objects at the end let callers that hold
 * only a Composer reach these composables.
 */
@file:JvmName("WidgetUiKt")
@file:JvmMultifileClass

package app.widget

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import com.pelbevex.MainActivity
import com.pelbevex.R
import com.pelbevex.data.AppLog
import app.nav.Tab
import app.navigation.WidgetActionCoroutine as u0_2
import app.widget.ComposeLambda as DispatchLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import n6.invoke
import o6.invoke
import java.util.concurrent.CancellationException
import app.ui4.PanelLambda
import app.ui4.ReviewContentLambda
import app.ui4.TextContent
import h6.d
import e3.a

/**
 * Five color resources for heat levels, indexed 0 to 4.
 */
val heatColors = listOf(
    R.color.widget_heat_0,
    R.color.widget_heat_1,
    R.color.widget_heat_2,
    R.color.widget_heat_3,
    R.color.widget_heat_4,
)

@Composable
fun HomeWidget(context: Context, heatmap: WidgetState, contributions: List<Any>?) {
    val tab = Tab.Home
    // NEW_TASK is needed because the intent starts from a widget rather than from an activity;
    // CLEAR_TOP reuses a running MainActivity; the widget_tab extra names the tab to show.
    val mePath = Intent(context, MainActivity::class.java)
        .setAction("com.pelbevex.action.WIDGET")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .putExtra("widget_tab", "Me")

    // The intent becomes the click action of the whole widget, and the content is drawn inside the
    // container.
    WidgetContainer(
        k6.e_2.a(mePath),
    ) { ReviewContentLambda(4, heatmap, contributions).invoke(currentComposer, 0) }
}

@Composable
fun StatItem(
    value: Int,
    valueDescription: String,
    label: String?,
    textColor: t6.a_2 = rememberThemeColor(R.color.widget_fg_muted),
) {
    ac.n_2.d(
        a.a_2.x(h6.k_2.a),
        1,
    ) { PanelLambda(value, valueDescription, label, textColor) }
}

@Composable
fun NotificationsWidget(context: Context, category: WidgetState) {
    val tab = Tab.Home
    // Same intent as the home widget, but widget_tab is set to Notifications.
    val notifyPath = Intent(context, MainActivity::class.java)
        .setAction("com.pelbevex.action.WIDGET")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .putExtra("widget_tab", "Notifications")

    WidgetContainer(
        k6.e_2.a(notifyPath),
    ) { DispatchLambda(category, context).invoke(currentComposer, 0) }
}

@Composable
fun MessageWidget(msg: String) {
    val mf = a.a_2.w(h6.k_2.a)

    k2.a_2.a(
        mf,
        o6.c_2.d,
    ) { TextContent(msg, 2, 0).invoke(currentComposer, 0) }
}

@Composable
fun WidgetContainer(clickAction: k6.c_2, content: @Composable () -> Unit) {
    val container = a.a_2.w(h6.k_2.a).d(j6.c_2.a)
    val background = h6.a_2(R.drawable.widget_background)
    // The background is applied to the container first, then the click action, so the whole padded
    // area responds to taps.
    val clickable = container.d(h6.c_2(background)).d(i6.b_2(clickAction))

    val padding = o6.m_2(2, 12)
    val msg = clickable.d(
        o6.n_2(
            o6.m_2(3, 0.0f),
            padding,
            padding,
            o6.m_2(3, 0.0f),
            padding,
            padding
        )
    )

    k2.a_2.a(
        msg,
    ) { content() }
}

@Composable
fun rememberWidgetValue(
    loading: WidgetState,
    version: Int,
    load: suspend () -> Any?,
): WidgetState {
    // Reading the counter as state makes its value a key of produceState below, so every bump of
    // the counter restarts the load.
    val ver = WidgetUpdater.counter.collectAsState()

    // The state starts as loading; when the key changes, produceState cancels the running producer
    // and starts a new one.
    return produceState(loading, ver.value) { u0_2(version, load, ver).invoke(this) }.value
}

/** [rememberWidgetValue] in the form the Java renderers call it: no changed flags. */
@Suppress("UNCHECKED_CAST")
fun rememberWidgetValue(loading: WidgetState, version: Int, load: Function1<*, *>, composer: Composer): WidgetState {
    // A composable function type takes an extra Composer and changed Int at run time, so the cast
    // lets a caller that already holds a Composer invoke the composable directly.
    val body: @Composable () -> WidgetState = { rememberWidgetValue(loading, version, load as suspend () -> Any?) }
    // A changed value of 1 is passed, with no other changed flags set.
    return (body as (Composer, Int) -> WidgetState)(composer, 1)
}

// Resolves the color resource once in light and once in night mode.
@Composable
fun rememberThemeColor(resId: Int): t6.a_2 {
    val context = h6.g_2.b.current
    // Copying the configuration gives remember a value it can compare, so colors are resolved
    // again only when the configuration changes.
    val configuration = Configuration(context.resources.configuration)

    return remember(context, configuration, resId) {
        val light = Configuration(configuration)
        // Clears only the night bits and sets NIGHT_NO, keeping the UI-mode type bits.
        light.uiMode = (light.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                Configuration.UI_MODE_NIGHT_NO
        val lightContext = context.createConfigurationContext(light)

        val dark = Configuration(configuration)
        dark.uiMode = (dark.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                Configuration.UI_MODE_NIGHT_YES
        val darkContext = context.createConfigurationContext(dark)

        // getColor returns a packed ARGB int, which is converted to the color type here.
        val lightColor = e3.b0_2.c(lightContext.getColor(resId))
        val darkColor = e3.b0_2.c(darkContext.getColor(resId))

        // The light and night colors are paired in one value.
        n6.a_2(lightColor, darkColor)
    }
}

/** [rememberThemeColor] in the form the Java widget content calls it: no changed flags. */
fun rememberThemeColor(resId: Int, composer: Composer): t6.a_2 = WidgetColors.colorProvider(resId, composer)

/** Widget colors in the form the compiled widget content calls them: explicit composer, no changed flags. */
object WidgetColors {
    /** [rememberThemeColor] of [resId]: the resource's light and night colors. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colorProvider(resId: Int, composer: Composer): t6.a_2 {
        val body: @Composable () -> t6.a_2 = { rememberThemeColor(resId) }
        // Same cast as in rememberWidgetValue, with changed set to 1.
        return (body as (Composer, Int) -> t6.a_2)(composer, 1)
    }
}

/**
 * The widgets' shared parts in the form the compiled widget content calls them: explicit composer,
 * changed flags and default mask.
 */
object WidgetParts {
    /** [StatItem]: icon, title and an optional subtitle; default bit 8 takes the muted subtitle color. */
    @JvmStatic
    fun Header(icon: Int, title: String, subtitle: String?, subtitleColor: t6.a_2?, composer: Composer, changed: Int, defaults: Int) =
        compiled.composed(composer, changed) {
            // When bit 8 is set in defaults or no color is given, StatItem uses its default muted
            // color; for example, defaults = 8 ignores a passed subtitleColor.
            if (defaults and 8 != 0 || subtitleColor == null) StatItem(icon, title, subtitle)
            else StatItem(icon, title, subtitle, subtitleColor)
        }

    /** [MessageWidget]. */
    @JvmStatic
    fun Message(msg: String, composer: Composer, changed: Int) = compiled.composed(composer, changed) { MessageWidget(msg) }

    /** [rememberThemeColor] of [resId]. */
    @JvmStatic
    fun ResourceColor(resId: Int, composer: Composer): t6.a_2 = WidgetColors.colorProvider(resId, composer)
}
