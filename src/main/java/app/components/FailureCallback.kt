package app.components

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.IssueUiUtils

/** A failed save (ReadmeContent kind 1, the discussion editor): the form is usable again and the error shows. */
class FailureCallback(private val context: Context, private val submitting: MutableState<Boolean>, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        submitting.value = false
        IssueUiUtils.showToast(context, Strings.format("\u4fdd\u5b58\u5931\u8d25\uff1a{0}", error.message))
    }
}
