// Stand-in for the invented name app.emoji.EmojiConfigLoader: emoji2's EmojiCompatInitializer.BackgroundDefaultLoader
// (package-private in the library) as its background load (library case kind 1 of app/core/DispatchRunnable.kt)
// reads it: the context it was made with. A plain stand-in: it serves only that library case, which the app never runs.
package app.emoji

import android.content.Context

class EmojiConfigLoader(@JvmField val context: Context)
