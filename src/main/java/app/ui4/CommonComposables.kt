package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

    /** ActionButtonContent kind 0: a label over its value, with a note under them, in the palette's text colours. */
    @JvmStatic
    fun LabeledText(label: String, value: String, note: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {
            val colors = app.theme.LocalAppColors.current
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(vertical = 4.dp)) {
                Text(label, color = colors.textSecondary, fontSize = 12.sp)
                Text(value, color = colors.textPrimary, fontSize = 15.sp)
                Text(note, color = colors.textSecondary, fontSize = 12.sp)
            }
        }
}
