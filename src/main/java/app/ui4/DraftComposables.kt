package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import com.pelbevex.data.DraftController
import compiled.composed

/**
 * The restart entry DraftUploadContent calls, and DraftActionContent kind 0 (an issue's comment box): a draft editor (its
 * text, toggle, label, draft controller, message and dismiss). No code of the app builds those lambdas (the composable that would register it is not in the tree), so
 * this entry never runs and the editor it would draw is not known; it composes nothing.
 */
object DraftComposables {
    @JvmStatic
    fun DraftEditor(
        textValue: TextFieldValue?, onTextChange: Function1<*, *>?, enabled: Boolean, onToggle: Function1<*, *>?, label: String?,
        isEditing: Boolean, controller: DraftController?, message: String?, onDismiss: Function0<*>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}
}
