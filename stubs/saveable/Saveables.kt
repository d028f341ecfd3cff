// Stand-in for the invented name saveable.Saveables: androidx.compose.runtime.saveable rememberSaveable (with the
// automatic saver, or with a given Saver), called in compiled form, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST")

package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object Saveables {
    @JvmStatic fun remember(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any {
        var value: Any? = null
        compiled.composed(composer, changed) { value = rememberSaveable(*inputs) { init.invoke()!! } }
        return value!!
    }

    /** remember under the spelling rememberSaveable (automatic saver). */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any =
        remember(inputs, init, composer, changed)

    @JvmStatic fun rememberWithSaver(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int): Any {
        var value: Any? = null
        compiled.composed(composer, changed) {
            value = rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init.invoke()!! }
        }
        return value!!
    }
}
