package app.ui3

import com.pelbevex.data.Commit
import com.pelbevex.data.CommitFile
import com.pelbevex.data.GitHub
import app.ui4.CommitFileHolder

// Moved here from GitHubBackgroundAction.kt, which stays pending for its other members, so that the commit screen
// (ProfileComposables.CommitScreen) builds with it.
fun loadCommit(owner: String, repo: String, sha: String): suspend (Boolean) -> Pair<Commit, List<CommitFileHolder>> = { _ ->
    val commit = GitHub.commit(owner, repo, sha)
    val files: List<CommitFile> = commit.files ?: emptyList()
    Pair(commit, files.map { CommitFileHolder(it) })
}
