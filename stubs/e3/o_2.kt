// Stand-in for R8's name e3.o_2: a group of lambdas R8 merged into one class; variant 6 is the cancellation handler
// that releases a platform text input session. A plain stand-in: it serves only library case 20 of
// app/background/SuspendTaskLambda.kt, which the app never runs.
package e3

class o_2(val variant: Int, val first: Any?, val second: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
