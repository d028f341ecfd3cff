// Stand-in for R8's name k1.c_2: a merged lambda over a LazyListState that only SuspendTaskLambda kind 7 reads inside
// snapshotFlow (kind 3 of it). No first-commit code shows its body, and nothing builds that kind of SuspendTaskLambda.
package k1

import androidx.compose.foundation.lazy.LazyListState

class c_2(private val state: LazyListState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("k1.c_2 kind $kind has no body in the tree")
}
