// Stand-in for the invented name xc.Coroutines: kotlinx.coroutines.BuildersKt.launch$default (see xc.a0_2.u),
// handing on to the real one.
package xc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object Coroutines {
    /** BuildersKt.launch$default(scope, context, block, mask), R8 having dropped the start argument */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        a0_2.u(scope, context, block, mask)
}
