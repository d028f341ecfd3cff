// Stand-in for the invented name app.fonts.FontMetadataLoader: emoji2's FontRequestEmojiCompatConfig
// .FontRequestMetadataLoader (package-private in the library) as emoji2's background load (library case kind 1 of
// app/core/DispatchRunnable.kt, setLoadingExecutor inlined) reads it: its lock and its executor. A plain stand-in: it
// serves only that library case, which the app never runs.
package app.fonts

import java.util.concurrent.Executor

abstract class FontMetadataLoader : androidx.emoji2.text.EmojiCompat.MetadataRepoLoader {
    /** FontRequestMetadataLoader.mLock */
    @JvmField val lock: Any = Any()

    /** FontRequestMetadataLoader.mExecutor */
    @JvmField var executor: Executor? = null
}
