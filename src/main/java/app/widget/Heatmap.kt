package app.widget

import com.pelbevex.data.ContribSnapshot
import com.pelbevex.data.GitHub
import com.pelbevex.data.Session

/** Data of the contribution widget: the signed-in user's calendar of the last twelve months. */
object Heatmap {
    /** Null when nobody is signed in. */
    suspend fun get(): ContribSnapshot? {
        val login = Session.login ?: return null
        val calendar = GitHub.contributions(login, null).contributionCalendar
        return ContribSnapshot(login, calendar.totalContributions, calendar.weeks, System.currentTimeMillis())
    }
}
