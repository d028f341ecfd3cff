package app.ui4

/**
 * Composable slot lambdas merged into one class (SearchScreens' lambdaConstant48, 51 to 53, 63, 83, 84,
 * 94); [id] selects the body. Each is called as (composer, changed): the content of an action bar
 * (ComposeActionLambda), of the settings section "阅读" (SettingsSections) or of an icon button
 * (SwitchableContentLambda).
 *
 * Id 0 is the content of the issue list's new-issue button (ComposeActionLambda kind 2, which opens NewIssue): a
 * plus icon. Id 3, the settings section "阅读", is the code wrap switch that SettingsActionLambda kind 3 draws. No
 * caller tells what the other bodies draw and they are not in the tree: they draw nothing.
 */
class SearchSlotLambdas(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> compiled.composed(p1 as androidx.compose.runtime.Composer, p2 as Int) {
            androidx.compose.material3.Icon(
                androidx.compose.ui.res.painterResource(com.pelbevex.R.drawable.oc_plus), app.i18n.Strings.localize("新建议题"),
            )
        }
        3 -> SettingsActionLambda(3).invoke(p1, p2)
        else -> Unit
    }
}
