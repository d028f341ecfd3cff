package app.ui4

import com.pelbevex.data.GitHub

/** Loads the sorted contents of a path (mode 0) or its commits (mode 1) from GitHub. */
internal class RepoContentLoader(
  private val owner: String,
  private val repo: String,
  private val mode: Int,
  private val ref: String,
  private val path: String,
) : suspend (Boolean) -> Any? {
  /**
   * Any mode other than 0 loads commits, and the listing is sorted with the two comparators built
   * here.
   */
  override suspend fun invoke(includeAll: Boolean): Any? = if (mode == 0) {
    ac.o_2.Q0(GitHub.contents(owner, repo, ref, path, includeAll), a.a_2.n(EditorStateFactory(7), EditorStateFactory(8)))
  } else {
    // An empty path is sent as null, so commits are not filtered by path. The request starts at
    // page 1.
    ac.o_2.y0(GitHub.commits(owner, repo, ref, path.takeIf(String::isNotEmpty), 1, includeAll))
  }
}
