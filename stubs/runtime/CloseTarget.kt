// Stand-in for the invented name runtime.CloseTarget: what app/ui2/ActionLambda.kt's library case 21 closes under a
// session's lock (see transport.Session; the lambda is in none of the libraries the build serves). Plain stand-in with
// only the member called there; it serves only that library case, which the app never runs.
package runtime

interface CloseTarget {
    fun close()
}
