// Stand-in for R8's name y1.r_2: the foundation text field's keyboard action runner (androidx.compose.foundation.text
// .KeyboardActionRunner, internal to the library), as app.ui4.CallbackAdapter's library case (kind 2: run the IME
// action a text field reports) calls it. It serves only that library case, which the app never runs (nothing builds
// CallbackAdapter); a plain stand-in that does nothing.
package y1

class r_2 {
    /** runAction(imeAction) of the library's runner. */
    fun a(action: n4.g_2) {}
}
