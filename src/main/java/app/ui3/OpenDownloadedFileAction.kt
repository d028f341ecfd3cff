package app.ui3

import android.content.Context
import com.pelbevex.data.DownloadTask
import com.pelbevex.data.Downloads

/** The "open" button of a finished download's row: opens the downloaded file of [task]. */
class OpenDownloadedFileAction(
    private val context: Context,
    private val task: DownloadTask,
) : () -> Unit {
    override fun invoke() {
        Downloads.open(context, task)
    }
}
