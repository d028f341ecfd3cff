package app.ui4

import androidx.compose.runtime.MutableState

/**
 * The login screen's callbacks over one of its on/off states, picked by kind. Kinds 0, 7, 10, 12 and 13
 * open what the state shows (two-step verification from the authorization view, and from the more menu the
 * proxy dialog, the button rows, two-step verification and the help dialog). Every other kind closes it:
 * the back handlers, the overlays' back callbacks, closing the menu and dismissing the dialogs. A list form's
 * visibility (ProjectPanelLambda kind 0) sets its private state the same way: 11 public (false), 12 private (true).
 */
class StateUpdater(private val state: MutableState<Boolean>?, private val kind: Int) : () -> Unit, (String) -> Unit {
    private var text: MutableState<String>? = null
    private var error: MutableState<String?>? = null

    /** Kind 14: the settings' login address field, whose edits also clear the error shown under it. */
    constructor(text: MutableState<String>, error: MutableState<String?>, kind: Int) : this(null, kind) {
        this.text = text
        this.error = error
    }

    override fun invoke() {
        state!!.value = when (kind) {
            0, 7, 10, 12, 13 -> true
            else -> false
        }
    }

    override fun invoke(value: String) {
        if (kind == 19) {
            // A release delete's failure (app.ui3.CapturedAction kind 6): its busy flag (the first state) goes down
            // and the message shows.
            @Suppress("UNCHECKED_CAST")
            (text as MutableState<Any?>).value = false
            error!!.value = value
            return
        }
        check(kind == 14) { "no edit callback $kind" }
        text!!.value = value
        error!!.value = null
    }
}
