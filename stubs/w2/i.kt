// Stand-in for R8's name w2.i: compose runtime's ObjectLocation(group, dataOffset) (androidx.compose.runtime.tooling)
// with its fields under the minified names (a = group, b = dataOffset). It serves only a library case that the app
// never runs (app/ui3/CallbackAction2.kt kind 11, see w2.d_2).
package w2

class i(@JvmField val a: Int, @JvmField val b: Int?)
