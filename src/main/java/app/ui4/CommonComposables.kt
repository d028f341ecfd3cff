package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.IssueUiUtils
import com.pelbevex.R

/** Fixed slot contents the list rows share, built once (they capture nothing). */
object CommonComposables {
    private val removeIcon: @Composable () -> Unit = { IssueUiUtils.IconImage(resourceId = R.drawable.oc_x) }

    /** Content of a row's remove button (RepositoryListContent: a repository of a local star list): the close icon. */
    @JvmField
    val removeIconContent: ComposableLambda = composableLambdaInstance(-1730512961, false, removeIcon)
}
