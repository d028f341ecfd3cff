@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors
import com.pelbevex.R

/**
 * Trailing icons of text fields, in compiled form, picked by kind. Kind 3 is the login token field's eye
 * button: a tap shows or hides the token.
 */
class TrailingIcon(
    private val colors: ThemeColors,
    private val visible: MutableState<Boolean>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            IssueUiUtils.IconButton(R.drawable.oc_eye, { visible.value = !visible.value }, colors.secondary, true, null, composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
