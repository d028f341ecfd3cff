package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.IssueUiUtils
import com.pelbevex.R

/** Fixed slot contents the list rows share, built once (they capture nothing). */
object CommonComposables {
    // A plain function object: material3's TextButton calls its content with the row scope (three arguments).
    private val removeIcon = object : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) =
            compiled.composed(composer, changed) { IssueUiUtils.IconImage(resourceId = R.drawable.oc_x) }
    }

    /** Content of a row's remove button (RepositoryListContent: a repository of a local star list): the close icon. */
    @JvmField
    val removeIconContent: ComposableLambda = composableLambdaInstance(-1730512961, false, removeIcon)
}
