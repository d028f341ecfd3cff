// Stand-in for R8's name z9.i: androidx.work's JobListenableFuture (internal to work-runtime), the future behind
// CoroutineWorker.getForegroundInfoAsync, with its underlying settable future (R) and that future's set (i). A plain
// stand-in: it serves only app/ui3/GitHubBackgroundAction.kt's foregroundInfo, a library case the app never runs.
package z9

class i {
    /** The underlying settable future. */
    @JvmField val R = Settable()

    class Settable {
        var value: Any? = null
            private set

        /** SettableFuture.set(value) */
        fun i(value: Any?): Boolean {
            this.value = value
            return true
        }
    }
}
