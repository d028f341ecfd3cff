package navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.nav.Api2
import app.nav.BackStackEntry
import app.nav.LocalNavController
import app.nav.RootScreen
import app.nav.Tab
import app.nav.observeStackDepth
import app.nav.retain

/** The composition pieces of navigation the notification screen reads (compiled form). */
object Screens {
    @JvmField val navigatorLocal: ProvidableCompositionLocal<Navigator> = LocalNavController

    /**
     * The container of the root screens (the tabs), made on first use: a local's default is made
     * once, so it is the default of every composition that provides none.
     */
    private val rootContainer by lazy { Api2(RootScreen) }

    /** The current screen's container; screens that provide none get the root screens' one. */
    @JvmField val containerLocal: ProvidableCompositionLocal<AppContainer> = staticCompositionLocalOf { rootContainer }

    /** [retain]: the value [factory] makes once per [key] for the current retain holder. */
    @JvmStatic
    fun rememberRetained(key: String, factory: (BackStackEntry) -> Any, composer: Composer, changed: Int): Any {
        var value: Any? = null
        compiled.composed(composer, changed) { value = retain(key) { factory(this) } }
        return value!!
    }

    /** [observeStackDepth]: runs [block] when [tab] is selected again while it is the current tab. */
    @JvmStatic
    fun onReselect(tab: Tab, block: suspend () -> Unit, composer: Composer, changed: Int) =
        compiled.composed(composer, changed) { observeStackDepth(tab, block) }
}
