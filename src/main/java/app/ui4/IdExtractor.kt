/*
 * Works as one function object that does a different job for each integer kind, which is fixed at
 * construction. Some kinds cast the argument and return an identifier or key from it. Other kinds
 * ignore the argument and build a new state holder or container on every call. Passing the wrong
 * argument type to a casting kind throws ClassCastException at the cast.
 */
package app.ui4

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.nav.Api2
import com.pelbevex.data.CheckRun
import com.pelbevex.data.CommitStatus
import com.pelbevex.data.Event
import com.pelbevex.data.GraphQlCursors
import com.pelbevex.data.Invitation
import com.pelbevex.data.Org
import com.pelbevex.data.ProjectColumn
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.ProjectSummary
import com.pelbevex.data.Repo
import com.pelbevex.data.Traffic
import com.pelbevex.data.WorkflowInput

internal class IdExtractor(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> { item as Event; item.id }
            1 -> mutableStateOf<String?>(null)
            2 -> mutableStateOf(false)
            // Builds a DiscussionPaginator over the Api2's scope and gives it a kind-6 extractor,
            // so its key function reads ProjectItem.id.
            3 -> { item as Api2; DiscussionPaginator(item.scope, 500, IdExtractor(6) as (Any) -> Any) }
            4 -> { item as ProjectSummary; item.id }
            5 -> SnapshotStateMap<String, Boolean>()
            6 -> { item as ProjectItem; item.id }
            7 -> v2.t_2()
            8 -> mutableStateOf<String?>(null)
            9 -> { item as ProjectColumn; item.key }
            10 -> { item as ProjectItem; item.id }
            11 -> GraphQlCursors()
            12 -> { item as ProjectItem; item.id }
            13 -> SnapshotStateMap<String, Boolean>()
            // The r and s prefixes keep check-run and commit-status keys apart when their ids
            // match, so id 7 gives r7 and s7.
            14 -> { item as CheckRun; "r${item.id}" }
            15 -> { item as CommitStatus; "s${item.id}" }
            16 -> SnapshotStateMap<String, Boolean>()
            17 -> SnapshotStateMap<String, Boolean>()
            // A null views list comes back as an empty list rather than null.
            18 -> { item as Traffic; item.views ?: emptyList<Any?>() }
            19 -> { item as Traffic; item.clones ?: emptyList<Any?>() }
            20 -> mutableStateOf<String?>(null)
            21 -> mutableStateOf(false)
            22 -> { item as Repo; "repo:${item.id}" }
            23 -> { item as Event; "event:${item.id}" }
            // Drops every non-String element and any duplicates, so ["a", 1, "a"] gives {"a"}.
            24 -> (item as List<*>)
                    .filterIsInstance<String>()
                    .toSet()
            25 -> { item as Repo; item.id }
            26 -> { item as Org; item.login }
            27 -> { item as Invitation; item.id }
            28 -> { item as WorkflowInput; item.name }
            else -> { item as WorkflowInput; item.name }
        }
    }
}
