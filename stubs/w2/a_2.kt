// Stand-in for R8's name w2.a_2: compose runtime's ComposeStackTrace (androidx.compose.runtime.tooling) with the
// two-argument constructor of the pre-release runtime the app was built with (frames, hasSourceInformation); 1.10
// has only ComposeStackTrace(frames). It serves only a library case that the app never runs (app/ui3/CallbackAction2.kt
// kind 11, see w2.d_2).
package w2

class a_2(@JvmField val frames: List<Any?>, @JvmField val hasSourceInformation: Boolean)
