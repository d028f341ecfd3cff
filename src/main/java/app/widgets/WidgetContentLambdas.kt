package app.widgets

/**
 * Composable lambdas merged into one class (SearchScreens' lambdaConstant31, 43, 60 to 62, 68 to 70, 85,
 * 86, 92); [id] selects the body. No file of the tree uses these constants, and their bodies are not in
 * the tree: they draw nothing, whether called as a slot (composer, changed) or with a scope first.
 */
class WidgetContentLambdas(val id: Int) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
