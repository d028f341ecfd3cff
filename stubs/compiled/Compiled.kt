@file:JvmName("Compiled")

package compiled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/*
 * Stand-in for no library class: the one helper through which the stubs of library composables that the
 * app calls in compiled form (an explicit Composer and changed ints, as R8 left them) hand on to the real
 * composable.
 */

/** Runs [content] with the caller's [composer]; of the caller's [changed] flags only the force bit is kept. */
fun composed(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
