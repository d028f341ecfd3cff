package app.ui4

/**
 * The API paths of a repository's workflow runs (`/repos/{owner}/{repo}/actions/runs...`), the lists that
 * RunAction's run modes set loading again after a cancel or rerun. RunAction reads it only to load this
 * class (a read R8 left in place).
 */
@JvmField
val actionsPattern = Regex("/repos/[^/]+/[^/]+/actions/runs(/.*)?")
