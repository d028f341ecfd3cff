// Stand-in for R8's name j6.e0_2: an R8 outline class (shared instruction runs, no library API); each member
// is written as the snippet it stands for.
package j6

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e0_2 {
    /**
     * The head of a screen's error branch: `composer.startReplaceGroup(key)` (the caller closes the group after the
     * error view), then the load's error text, `runner.error!!` (callers take this branch only when it is set).
     * The runner is the screen's load (app.nav.TaskRunner, or com.pelbevex.nav.Loader where callers name it so).
     */
    @JvmStatic
    fun f(key: Int, composer: Composer, runner: Any?): String {
        composer.startReplaceGroup(key)
        val error = when (runner) {
            is app.nav.TaskRunner<*> -> runner.error()
            is com.pelbevex.nav.Loader<*> -> runner.error()
            else -> null
        }
        return error!!
    }

    /** Updater.set(composer, hash, SetCompositeKeyHash) then Updater.reconcile(composer2, hook), as in an inlined Layout. */
    @JvmStatic
    fun <T> u(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, Unit>, composer2: Composer, hook: Function1<T, Unit>) {
        Updater<T>(composer).set(hash, setKeyHash)
        Updater<T>(composer2).reconcile(hook)
    }

    /** sb.append(a).append(b).append(c).append(d) */
    @JvmStatic
    fun z(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        sb.append(a).append(b).append(c).append(d)
    }

    /** sb.append(a).append(b).append(c).append(d).toString() */
    @JvmStatic
    fun o(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?): String =
        sb.append(a).append(b).append(c).append(d).toString()

    /** new IllegalStateException(message) */
    @JvmStatic
    fun c(message: String?): IllegalStateException = IllegalStateException(message)

    /** text + number (new StringBuilder(text).append(number)) */
    @JvmStatic
    fun g(number: Int, text: String?): String = StringBuilder().append(text).append(number).toString()

    /** Spacer(modifier.height(gap.dp)) then state.value */
    @JvmStatic
    fun d(modifier: Modifier, gap: Float, composer: Composer, state: State<*>): Any? {
        compiled.composed(composer, 0) { Spacer(modifier.height(gap.dp)) }
        return state.value
    }
}
