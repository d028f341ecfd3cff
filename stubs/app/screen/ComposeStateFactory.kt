// Stand-in for the invented name app.screen.ComposeStateFactory: runtime-saveable's rememberSaveable(vararg inputs, init) in compiled form
// (R8 dropped the saver and key arguments, left at their defaults), under the two member names the code calls, handing on to the real one.
package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable

object ComposeStateFactory {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Function0<Any>, composer: Composer, changed: Int): Any {
        var value: Any? = null
        compiled.composed(composer, changed) { value = rememberSaveable(*inputs) { init.invoke() } }
        return value!!
    }

    @JvmStatic fun rememberSaved(inputs: Array<Any?>, init: Function0<Any>, composer: Composer, changed: Int): Any =
        rememberSaveable(inputs, init, composer, changed)
}
