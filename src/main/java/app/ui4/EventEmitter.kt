/*
 * Builds a no-argument callback that pushes one screen onto a NavigationController when invoked.
 * Each of the three constructors fixes an integer kind and stores the controller, owner, repo and
 * two kind-specific objects in shared nullable fields. `invoke` casts those fields back according
 * to the kind: 0 opens a job log, 1 opens a directory listing or file view at the indexed commit,
 * and 2 opens a commit list bounded by a UTC date range.
 */
package app.ui4

import com.pelbevex.data.ContributionSummary
import com.pelbevex.data.Job
import com.pelbevex.data.RepositoryFileIndex
import com.pelbevex.data.RepositoryTreeEntry
import com.pelbevex.data.Step
import java.time.ZoneOffset
import app.nav.Commits
import app.nav.Files as FileScreen
import app.nav.FileView
import app.nav.JobLog
import app.nav.NavigationController
import app.nav.Screen

// Navigation action for a job step, a repository tree entry or a contribution summary; kind selects which.
class EventEmitter private constructor(private val kind: Int) : Function0<Unit> {
  /**
   * Only the secondary constructors set these fields. `invoke` assumes sink, owner and repo are
   * non-null for every kind, while payload and source hold different types depending on kind.
   */
  private var sink: NavigationController? = null
  private var owner: String? = null
  private var repo: String? = null
  private var payload: Any? = null
  private var source: Any? = null

  /**
   * Kind 0: payload is the Job and source is the Step, whose names together form the log title.
   */
  constructor(nav: NavigationController, owner: String, repo: String, job: Job, step: Step) : this(0) {
    this.sink = nav
    this.owner = owner
    this.repo = repo
    this.payload = job
    this.source = step
  }

  /**
   * Kind 1: payload is the tree entry and source is the index whose commit becomes the ref.
   */
  constructor(nav: NavigationController, entry: RepositoryTreeEntry, owner: String, repo: String, index: RepositoryFileIndex) : this(1) {
    this.sink = nav
    this.payload = entry
    this.owner = owner
    this.repo = repo
    this.source = index
  }

  /**
   * Kind 2: source is the author filter, which may be null and is passed through as-is.
   */
  constructor(summary: ContributionSummary, nav: NavigationController, owner: String, repo: String, authorFilter: String?) : this(2) {
    this.payload = summary
    this.sink = nav
    this.owner = owner
    this.repo = repo
    this.source = authorFilter
  }

  override fun invoke() {
    when (kind) {
      0 -> {
        val job = payload as Job
        val step = source as Step
        sink!!.pushScreen(
          JobLog(
            jobId = job.id,
            owner = owner!!,
            name = repo!!,
            title = "${job.name} · ${step.name}"
          )
        )
      }
      1 -> {
        val index = source as RepositoryFileIndex
        val entry = payload as RepositoryTreeEntry
        // An entry typed "tree" opens a listing at its path, and any other type opens a file view.
        // Both pin ref to index.commit, so the user stays on the indexed commit.
        val destination: Screen = if (entry.type == "tree") {
          FileScreen(
            owner = owner!!,
            name = repo!!,
            path = entry.path,
            ref = index.commit
          )
        } else {
          FileView(
            owner = owner!!,
            name = repo!!,
            path = entry.path,
            ref = index.commit,
            null
          )
        }
        sink!!.pushScreen(destination)
      }
      else -> {
        val summary = payload as ContributionSummary
        // The nullable cast accepts a null filter, which means all authors.
        val authorFilter = source as String?
        val dates = summary.requestedDates
        // Midnight UTC of the start day, rendered by Instant.toString as an ISO-8601 instant
        // ending in Z. If requestedDates or its start is null, the lower bound is null.
        val since = dates?.start
          ?.atStartOfDay(ZoneOffset.UTC)
          ?.toInstant()
          ?.toString()
        // Inclusive end: last second of the requested end day.
        val until = dates?.end?.let { end ->
          end.plusDays(1)
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .minusSeconds(1)
            .toString()
        }

        sink!!.pushScreen(
          Commits(
            owner = owner!!,
            name = repo!!,
            ref = null,
            path = null,
            author = authorFilter,
            since = since,
            until = until
          )
        )
      }
    }
  }
}
