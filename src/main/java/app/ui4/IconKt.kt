package app.ui4

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.ui3.IssueUiUtils
import app.i18n.Strings
import com.pelbevex.R
import compiled.composed

/** Icon composables named IconKt by their callers: Java (app.ui3.DispatchAction) and Kotlin (app.actions.UpdateLambda). */
object IconKt {
    /**
     * The restart entry app.ui3.DispatchAction kind 5 calls: a composable of a name and a label. No code of the app builds
     * that lambda (the composable that would register it is not in the tree), so this entry never runs and what it would
     * draw is not known; it composes nothing.
     */
    @JvmStatic
    fun labeledIcon(name: String?, label: String?, composer: Composer, changed: Int) = composed(composer, changed) {}

    /** UpdateLambda kind 12: [iconRow] in compiled form. */
    @JvmStatic
    fun iconRow(icon: Int, onClick: () -> Unit, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composed(composer, changed) { iconRow(icon, onClick, onChange) }

    /** A row of the drawable [icon], whose tap runs [onClick], and a clear button that hands null to [onChange]. */
    @JvmName("iconRowComposable")
    @Composable
    fun iconRow(icon: Int, onClick: () -> Unit, onChange: (Any?) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IssueUiUtils.IconButton(icon, onClick)
            IssueUiUtils.IconButton(R.drawable.oc_x, { onChange(null) }, contentDescription = Strings.localize("清除"))
        }
    }
}
