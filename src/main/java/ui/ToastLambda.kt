package ui

import android.content.Context

/** Shows a message as a toast in [context]; [kind] tells merged call sites apart. */
class ToastLambda(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) = Ui.toast(context, message)
}
