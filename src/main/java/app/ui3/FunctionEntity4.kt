package app.ui3

/**
 * A diff row's tap, picked by kind, as the pull request files' unified rows build it (app.ui4.RepoListContent).
 * Kind 13: hands the row's [line] to [onLine], which starts a review comment on it.
 */
class FunctionEntity4(private val kind: Int, private val onLine: Function1<Any?, Any?>, private val line: DiffLine) : () -> Unit {
    override fun invoke() {
        onLine(line)
    }
}
