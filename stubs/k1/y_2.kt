// Stand-in for R8's name k1.y_2: androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState (R8
// dropped the constant arguments: initial index and offset 0), handing on to the real one.
package k1

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import compiled.composed

object y_2 {
    @JvmStatic fun a(composer: Composer): LazyListState {
        var state: LazyListState? = null
        composed(composer, 0) { state = rememberLazyListState() }
        return state!!
    }
}
