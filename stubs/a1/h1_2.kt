// Stand-in for R8's name a1.h1_2: a group of capture-free library lambdas that R8 merged into one class, the id
// choosing the lambda (28: the rulers block of a layout). The library keeps them private, so this plain stand-in
// serves only library cases the app never runs (ComposeLambdaFactory body 0): every id does nothing.
package a1

import androidx.compose.ui.layout.RulerScope

class h1_2(val id: Int) : (RulerScope) -> Unit {
    override fun invoke(scope: RulerScope) {}
}
