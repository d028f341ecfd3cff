package app.ui4

import androidx.compose.runtime.Composer

/*
 * Restart entries named by ActionLambda kinds 0 to 4: what a composable's restart scope calls to compose it again
 * (a composable of no arguments). No code of the app builds those lambdas (the composables that would register them
 * are not in the tree), so these restarts never run and the bodies they would draw again are not known; each
 * composes nothing.
 */

/** ActionLambda kind 0. */
fun setFlag(changed: Int, composer: Composer) = compiled.composed(composer, changed) {}

/** ActionLambda kind 1. */
fun clearFlag(changed: Int, composer: Composer) = compiled.composed(composer, changed) {}

/** ActionLambda kind 2. */
fun toggle(changed: Int, composer: Composer) = compiled.composed(composer, changed) {}

/** ActionLambda kinds 3 and 4. */
fun reset(changed: Int, composer: Composer) = compiled.composed(composer, changed) {}
