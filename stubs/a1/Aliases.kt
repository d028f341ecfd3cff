// Stand-in for R8's minified package a1 (androidx.compose.animation.core) as Kotlin callers name its types.
package a1

import androidx.compose.animation.core.AnimationSpec

/** AnimationSpec; its one caller (app/ui/ReadmeFetchEffect.kt) animates a Float. */
typealias c1_2 = AnimationSpec<Float>

/** Transition (from updateTransition); its one Kotlin caller (app/ui3/GitHubBackgroundAction.kt) reads it untyped. */
typealias x1_2 = androidx.compose.animation.core.Transition<*>
