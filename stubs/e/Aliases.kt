// Stand-in for R8's names in package e (androidx.activity.compose, androidx.lifecycle.compose): typealiases to the
// real types and extensions named as R8 left the members, each handing on to the real member.
package e

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/** androidx.activity.compose.ManagedActivityResultLauncher (used raw by the Kotlin callers) */
typealias j_2 = ManagedActivityResultLauncher<Any?, Any?>

/** androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult */
typealias e_2 = LifecycleStopOrDisposeEffectResult

/** ActivityResultLauncher.launch(input) */
fun ManagedActivityResultLauncher<Any?, Any?>.z0(input: Any?) = launch(input)

/** LifecycleStopOrDisposeEffectResult.runStopOrDisposeEffect() */
fun LifecycleStopOrDisposeEffectResult.a() = runStopOrDisposeEffect()
