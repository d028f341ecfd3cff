// Stand-in for R8's name a1.a_2: a group of library lambdas that R8 merged into one class, the last constructor
// argument choosing the lambda (0: Animatable.runAnimation's per-frame block). The library keeps it private, so this
// plain stand-in serves only the library case of app/ui4/RunAction.kt, which the app never runs: it does nothing.
package a1

class a_2(private val first: Any?, private val second: Any?, private val third: Any?, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
