package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import compiled.composed

/**
 * Kind 7, the text of the gist editor's confirm dialog 删除 Gist 中的文件？ (GistEditorScreen type 1): the names of
 * the gist's files that the save deletes.
 */
class ContentComposeLambda(private val kind: Int, private val editor: SearchFilterState, private val colors: ThemeColors) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composed(composer as Composer, changed as Int) {
            when (kind) {
                7 -> Text(
                    Strings.format("保存后会从 Gist 中删除：{0}", editor.deletedFiles.joinToString("、")),
                    color = colors.textSecondary, fontSize = 14.sp,
                )
            }
        }
        return Unit
    }
}
