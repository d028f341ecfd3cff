package app.motion

/**
 * The horizontal offset of a screen sliding in or out, from the screen's full width (the navigation transitions
 * of app.nav2.SearchHistoryHandler): kind 13 is where a pushed screen slides in from, kind 14 where a screen left
 * by going back slides out to; both are the end edge, one full width away, so the kind changes nothing.
 */
class OffsetLambda(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
