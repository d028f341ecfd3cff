// Stand-in for R8's name o2.k_2: a class of the compose runtime's immutable-collections package (not identified),
// called by library case 6 of app/background/DispatchLambda.kt. A plain stand-in with the one member called: it
// serves only a library case that the app never runs.
package o2

fun interface k_2 {
    fun d(index: Int?): Any?
}
