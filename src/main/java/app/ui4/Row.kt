package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The restart entry app.ui4.ContentLambda calls: one row for a repository's [owner], [repo], an [id] and a [path].
 * No code of the app builds that lambda (the composable that would register it is not in the tree), so this entry
 * never runs and the row it would draw is not known; it composes nothing.
 */
fun row(owner: String?, repo: String?, id: Long, path: String?, composer: Composer, changed: Int) = composed(composer, changed) {}

/**
 * The restart entry app.ui3.DispatchAction kind 0 calls: a composable of a name and a label. No code of the app builds
 * that lambda (the composable that would register it is not in the tree), so this entry never runs and the row it
 * would draw is not known; it composes nothing.
 */
fun textRow(name: String?, label: String?, composer: Composer, changed: Int) = composed(composer, changed) {}
