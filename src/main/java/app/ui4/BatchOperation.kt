package app.ui4

/** The request a batch makes for one thread id. */
fun interface BatchOperation {
    suspend fun run(id: String)
}
