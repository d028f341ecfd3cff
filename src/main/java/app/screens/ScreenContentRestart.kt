@file:JvmName("ScreenContentRestart")

package app.screens

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The restart entry named by app.ui3.ComposeDialogs kind 16: what the restart scope of a composable without
 * parameters calls to compose it again. No code of the app builds ComposeDialogs (the composable that would
 * register this restart is not in the tree), so it never runs and the body it would draw again is not known; it
 * composes nothing.
 */
fun ScreenContent(changed: Int, composer: Composer) = composed(composer, changed) {}
