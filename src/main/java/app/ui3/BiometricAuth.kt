/*
 * Shows the system biometric or device-credential prompt and reports whether the device can verify
 * the user at all. canAuthenticate is a plain capability check. authenticate raises
 * AppLock.authenticating before it launches the prompt and clears the flag here only when
 * launching throws. Results arrive through BiometricAuthCallback on the main executor.
 */
package app.ui3

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.i18n.Strings
import com.pelbevex.MainActivity
import com.pelbevex.data.AppLock

object BiometricAuth {
    /**
     * Groups the three BiometricPrompt error codes raised when the user dismisses the prompt,
     * presses the negative button, or the prompt is cancelled.
     */
    val USER_CANCEL_CODES = setOf(
        BiometricPrompt.ERROR_USER_CANCELED,
        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
        BiometricPrompt.ERROR_CANCELED
    )

    fun canAuthenticate(ctx: Context): Boolean {
        val manager = BiometricManager.from(ctx)
        // Either check is enough. A null KeyguardManager counts as not secure because of the ==
        // true comparison.
        return manager.canAuthenticate(DEVICE_CREDENTIAL or BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS ||
            (ctx.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true)
    }

    fun authenticate(
        activity: MainActivity,
        title: String,
        subtitle: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Set before the prompt is built, so the flag is already up when the prompt appears.
        AppLock.authenticating = true
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = BiometricAuthCallback(onSuccess, onError)
        val prompt = BiometricPrompt(activity, executor, callback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(DEVICE_CREDENTIAL or BIOMETRIC_WEAK)
            .build()
        // If launching the prompt throws, the flag is reset and onError gets the exception
        // message, or the exception's simple class name when the message is null.
        kotlin.runCatching { prompt.authenticate(promptInfo) }
            .onFailure { e ->
                AppLock.authenticating = false
                onError(Strings.format("无法发起验证：{0}", e.message ?: e.javaClass.simpleName))
            }
    }
}
