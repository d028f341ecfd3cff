package app.ui4

/**
 * The suspend function LoadContinuation re-enters when it resumes. No code of the app calls it (nothing builds that
 * continuation), so it never runs and what it loads is not known; it returns at once.
 */
object ApiRequests {
    @JvmStatic
    suspend fun load(first: Any?, second: Any?, third: Any?, flag: Boolean, fourth: Any?): Any? = Unit
}
