@file:JvmName("SpacerKt")

package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The restart entry app.ui3.DispatchAction kind 6 calls: a composable of a name and a label. No code of the app builds
 * that lambda (the composable that would register it is not in the tree), so this entry never runs and what it would
 * draw is not known; it composes nothing.
 */
fun labeledSpacer(name: String?, label: String?, composer: Composer, changed: Int) = composed(composer, changed) {}
