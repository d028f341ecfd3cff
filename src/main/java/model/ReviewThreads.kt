package model

import app.ui4.ReviewCommentEntry

/**
 * One pull request file's review threads as its diff list shows them (DiffFilesContent): the threads
 * on the whole file, those on a shown diff line keyed by the line's label ("L:12", "R:12", as
 * app.ui4.diffLineLabels makes them), and those whose line the diff no longer shows.
 */
class ReviewThreads(
    @JvmField val fileLevel: List<ReviewCommentEntry>,
    @JvmField val threads: Map<String, List<ReviewCommentEntry>>,
    @JvmField val outdated: List<ReviewCommentEntry>,
) {
    /** [fileLevel], under the name the file-level threads' item reads it by (ReviewThreadsItem). */
    val current: List<ReviewCommentEntry> get() = fileLevel
}
