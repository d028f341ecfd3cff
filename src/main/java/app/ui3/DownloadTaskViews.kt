package app.ui3

import androidx.compose.runtime.Composer
import com.pelbevex.data.DownloadTask
import compiled.composed

/**
 * The download task's icon and row that app.ui3.TaskActionLambda (kind 0, and its other kinds) restarts. No code of
 * the app builds that restart lambda, so these restarts never run and the bodies they would draw again are not
 * known; each composes nothing.
 */
object DownloadTaskViews {
    @JvmStatic
    fun showTaskIcon(task: DownloadTask?, composer: Composer, changed: Int) = composed(composer, changed) {}

    @JvmStatic
    fun showTaskRow(task: DownloadTask?, composer: Composer, changed: Int) = composed(composer, changed) {}
}
