// Stand-in for the invented name app.fonts.LoaderCallbackWrapper: the callback emoji2's background load
// (EmojiCompatInitializer.BackgroundDefaultLoader.doLoad, library case kind 1 of app/core/DispatchRunnable.kt) hands to
// the metadata loader, an anonymous class of the library: it passes the result on to the caller's callback and then
// shuts the load's executor down, as the library's does.
package app.fonts

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

class LoaderCallbackWrapper(
    private val callback: EmojiCompat.MetadataRepoLoaderCallback,
    private val executor: ThreadPoolExecutor,
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
