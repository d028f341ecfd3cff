/*
 * Relays BiometricPrompt outcomes to the two callbacks, and clears AppLock's authenticating flag
 * first on both error and success, so the flag never stays set after a prompt ends.
 */
package app.ui3

import androidx.biometric.BiometricPrompt
import com.pelbevex.data.AppLock
import app.i18n.Strings

internal class BiometricAuthCallback(
    val onSuccess: () -> Unit,
    val onError: (String) -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        AppLock.setAuthenticating(false)
        // Any code in BiometricAuth.USER_CANCEL_CODES ends the call silently, without calling
        // onError.
        if (errorCode in BiometricAuth.USER_CANCEL_CODES) return
        val msg = errString.toString()
        // A blank system message is replaced by a template filled with the numeric error code, so
        // onError never receives an empty string.
        val finalMsg = if (msg.isBlank()) {
            Strings.format("\u9a8c\u8bc1\u5931\u8d25\uff08{0}\uff09", errorCode)
        } else msg
        onError(finalMsg)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        AppLock.setAuthenticating(false)
        onSuccess()
    }
}
