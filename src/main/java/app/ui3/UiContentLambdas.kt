package app.ui3

import androidx.compose.runtime.Composer
import com.pelbevex.R

/**
 * Composable slot lambdas merged into one class (SearchScreens' lambdaConstant22 to 27, 38, 39, 41, 44
 * to 46); [id] selects the body. Each is called as (composer, changed).
 *
 * Bodies 25 and 26 are the contents of the remove buttons of the recent lists (ListItemContent: a
 * search-history entry, a recent repository; their click removes the entry): the close icon in the secondary text colour. The other
 * bodies are told by no caller and are not in the tree: they draw nothing.
 */
class UiContentLambdas(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (id) {
            25, 26 -> compiled.composed(composer, changed) {
                IssueUiUtils.IconImage(resourceId = R.drawable.oc_x)
            }
            else -> {}
        }
        return Unit
    }
}
