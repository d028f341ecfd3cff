// Stand-in for R8's name n4.a0_2: compose-ui text input's active session record (internal), made of its observer and
// registry. A plain stand-in: it serves only library case 20 of app/background/SuspendTaskLambda.kt, which the app
// never runs.
package n4

class a0_2(@JvmField val observer: Any?, @JvmField val registry: Any?)
