package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.i18n.tr
import app.ui3.MarkdownEditor
import compiled.composed

/** The Markdown editor (app.ui3.MarkdownEditor) in the compiled form app.ui.DiscussionEditorContent calls it by. */
object MarkdownEditors {
    /** Bit 2 of [default] leaves the modifier out, bit 3 the placeholder. */
    @JvmStatic
    fun editor(
        value: TextFieldValue, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, placeholder: String?,
        accountId: String?, minLines: Int, composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        MarkdownEditor(
            value, { onValueChange(it) }, if (default and 4 == 0 && modifier != null) modifier else Modifier,
            if (default and 8 == 0 && placeholder != null) placeholder else tr("\u652f\u6301 Markdown"), accountId, minLines,
        )
    }
}
