// Stand-in for R8's name y3.f2_2: an internal compose-ui platform helper (unidentified) whose static a(...) library
// case 19 of app/background/SuspendTaskLambda.kt calls. A plain stand-in: it serves only that library case, which the
// app never runs.
package y3

object f2_2 {
    @JvmStatic
    fun a(state: Any?, spec: Any?): Any? = Unit
}
