package app.ui4

import androidx.compose.runtime.Composer
import app.ui3.IssueUiUtils

/**
 * Composable content lambdas of the search and list screens merged into one class (SearchScreens'
 * lambdaConstant28 to 30, 32 to 37, 40, 42, 47, 49, 50, 54 to 59, 64 to 67, 77 to 82); [id] selects the
 * body. Each is called as (scope, composer, changed): a lazy item or a row slot.
 *
 * Only body 5 (the "comments:loading" item of CommentsListContent) is told by its caller; the other
 * bodies are not in the tree and draw nothing.
 */
class SearchContentLambdas(val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (id) {
            5 -> {
                // the comments have neither loaded nor failed yet
                IssueUiUtils.LoadingIndicator(p3 as Int, 1, composer, null)
            }
            else -> {}
        }
        return Unit
    }
}
