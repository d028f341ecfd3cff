// Stand-in for the invented name app.common.ComposeUtils: activity-compose BackHandler (show, in compiled form) and Kotlin's listOf, each handing on to the real one.
package app.common

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object ComposeUtils {
    /** BackHandler(enabled, onBack); bit 1 of [defaults] leaves enabled at its default, true. */
    @JvmStatic fun show(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        compiled.composed(composer, changed) { BackHandler(if (defaults and 1 != 0) true else enabled) { onBack.invoke() } }

    @JvmStatic fun listOf(items: Array<Any?>): List<Any?> = kotlin.collections.listOf(*items)
}
