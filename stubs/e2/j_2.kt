// Stand-in for R8's name e2.j_2: a callable holder of androidx.compose.material3.pulltorefresh (not identified),
// called by library case 2 of app/background/DispatchLambda.kt. A plain stand-in with the one member called: it
// serves only a library case that the app never runs.
package e2

fun interface j_2 {
    operator fun invoke(): Any?
}
