package app.ui4

/** Told of each thread id a batch finished, and whether its request succeeded. */
fun interface BatchCallback {
    fun finished(id: String, succeeded: Boolean)
}
