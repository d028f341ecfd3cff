// Stand-in for R8's name c1.c_2: the type of the second argument of app/background/DispatchLambda.kt's
// constructor for its library case 9 (the TextContextMenuDataNode traverse of androidx.compose.foundation's text
// context menu); the argument is not stored, and the library's own type is not identified. A plain stand-in: it
// serves only a library case that the app never runs.
package c1

class c_2
