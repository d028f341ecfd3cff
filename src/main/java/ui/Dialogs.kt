package ui

import androidx.compose.runtime.Composer
import app.ui3.FormControls

/** The shared dialogs as the notification screen calls them (compiled form). */
object Dialogs {
    /** [FormControls.confirmDialog]: a title, [content] and a confirm button running [onConfirm]. */
    @JvmStatic
    fun confirm(
        title: String, onDismissRequest: Function0<Any?>, confirmButtonText: String?, destructive: Boolean,
        confirmEnabled: Boolean, modal: Boolean, onConfirm: Function0<Any?>?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = FormControls.confirmDialog(
        title, onDismissRequest, confirmButtonText, destructive, confirmEnabled, modal, onConfirm, content, composer, changed, default,
    )
}
