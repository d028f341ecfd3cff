package app.ui4

/**
 * Composable slot lambdas merged into one class (SearchScreens' lambdaConstant48, 51 to 53, 63, 83, 84,
 * 94); [id] selects the body. Each is called as (composer, changed): the content of an action bar
 * (ComposeActionLambda), of the settings section "阅读" (SettingsSections) or of an icon button
 * (SwitchableContentLambda).
 *
 * No caller tells what these bodies draw and they are not in the tree: they draw nothing.
 */
class SearchSlotLambdas(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
