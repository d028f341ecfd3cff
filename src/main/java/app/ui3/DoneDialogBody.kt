package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import compiled.composed
import app.theme.ThemeColors

/**
 * Body of the upload screen's "上传完成" dialog: [summary], the finished upload's summary text the
 * upload leaves in UploadTriageState.selectedPage.
 */
class DoneDialogBody(private val colors: ThemeColors, private val summary: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        Text(summary.toString(), color = colors.textPrimary, fontSize = 14.sp)
    }
}
