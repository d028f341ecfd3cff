// Stand-in for the invented name liststate.ListStates: foundation rememberLazyListState() in compiled form, handing on
// to the real one.
package liststate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

object ListStates {
    @JvmStatic fun remember(composer: Composer): LazyListState {
        var state: LazyListState? = null
        compiled.composed(composer, 0) { state = rememberLazyListState() }
        return state!!
    }
}
