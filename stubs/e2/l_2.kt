// Stand-in for R8's name e2.l_2: statics of androidx.compose.material3.pulltorefresh.PullToRefreshKt
// (PullToRefreshBox, called in compiled form; R8 dropped the default mask and passes null for a defaulted state,
// contentAlignment or indicator), each handing on to the real one through compiled.composed.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package e2

import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compiled.composed

object l_2 {
    /** PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content) */
    @JvmStatic
    fun b(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: Modifier,
        state: PullToRefreshState?,
        contentAlignment: Alignment?,
        indicator: Function3<*, *, *, *>?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
    ) = composed(composer, changed) {
        val refreshState = state ?: rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing,
            onRefresh,
            modifier,
            refreshState,
            contentAlignment ?: Alignment.TopStart,
            indicator = {
                if (indicator != null) (indicator as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0)
                else PullToRefreshDefaults.Indicator(refreshState, isRefreshing, Modifier.align(Alignment.TopCenter))
            },
            content = {
                // A remembered composable lambda (r2.i.d) is called as itself: Kotlin's cast to a function type checks
                // an arity that ComposableLambdaImpl does not report as 3.
                if (content is androidx.compose.runtime.internal.ComposableLambda) content(this, currentComposer, 0)
                else (content as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0)
            },
        )
    }
}
