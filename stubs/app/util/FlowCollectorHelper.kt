// Stand-in for the invented name app.util.FlowCollectorHelper: statics that app/core/DispatchRunnable.kt's library
// cases call, each handing on to the real one: findFontConfig = emoji2's DefaultEmojiCompatConfig.create (kind 1), its
// result's loader being the config's metadata loader (EmojiCompat.Config.getMetadataRepoLoader, protected in the
// library, read by reflection); logDebug = CameraX's Logger.d, which logs through android.util.Log (kind 11).
package app.util

import android.content.Context
import android.util.Log
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat

object FlowCollectorHelper {
    /** The font-request config DefaultEmojiCompatConfig.create finds, or null when no font provider is installed. */
    class FontConfig(@JvmField val config: EmojiCompat.Config) {
        /** EmojiCompat.Config.getMetadataRepoLoader() */
        val loader: Any?
            get() = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
                .apply { isAccessible = true }
                .invoke(config)
    }

    /** DefaultEmojiCompatConfig.create(context) */
    @JvmStatic
    fun findFontConfig(context: Context): FontConfig? = DefaultEmojiCompatConfig.create(context)?.let { FontConfig(it) }

    /** CameraX Logger.d(tag, message) */
    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
