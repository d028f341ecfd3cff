// Stand-in for R8's name v1.a_2: the TextContextMenuDataNode of androidx.compose.foundation.text.contextmenu.modifier
// (internal to the library); f0 is its builder. A plain stand-in: it serves only library case 9 of
// app/background/DispatchLambda.kt, which the app never runs.
package v1

open class a_2(@JvmField val f0: Function1<r1.a_2, Unit>)
