// Stand-in for invented names of package app.fonts as app/core/DispatchRunnable.kt (library case kind 1, emoji2's
// background load) uses them: MetadataLoader = emoji2's EmojiCompat.MetadataRepoLoader (load is the real one).
package app.fonts

typealias MetadataLoader = androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
