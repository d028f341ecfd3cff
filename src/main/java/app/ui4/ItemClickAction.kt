package app.ui4

import android.content.Context
import app.nav.NavigationController
import app.nav.Profile
import com.pelbevex.data.Comment
import com.pelbevex.data.Review

/**
 * The timeline's taps (TimelineItemContent), by [kind]: 9 copies the comment's link, 10 opens the profile of the
 * review's author (a review without an author does nothing).
 */
class ItemClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> copyLink(first as Context, (second as Comment).htmlUrl)
            else -> (first as Review).user?.login?.let { (second as NavigationController).navigate(Profile(it)) }
        }
    }
}
