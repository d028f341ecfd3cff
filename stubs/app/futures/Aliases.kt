// Stand-in for the invented package app.futures as app/core/DispatchRunnable.kt (library case kind 1, emoji2's
// background load) uses it: FailureCallback = emoji2's EmojiCompat.MetadataRepoLoaderCallback (onFailed is the real one).
package app.futures

typealias FailureCallback = androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
