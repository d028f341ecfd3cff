// Stand-in for the invented name backpress.BackHandling: activity-compose BackHandler(enabled, onBack) in compiled
// form (a set bit 1 of [default] means: enabled takes its default), handing on to the real one.
package backpress

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object BackHandling {
    @JvmStatic fun handle(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        compiled.composed(composer, changed) { BackHandler(if (default and 1 != 0) true else enabled, onBack) }
}
