package app.ui4

/**
 * Composable lambdas merged into one class (SearchScreens' lambdaConstant71 to 76, 87 to 91, 93); [id]
 * selects the body. No file of the tree uses these constants, and their bodies are not in the tree:
 * they draw nothing, whether called as a slot (composer, changed) or with a scope first.
 */
class SearchPartLambdas(val id: Int) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
