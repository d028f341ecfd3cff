/*
 * One (Any?) -> Any callback type serves settings switches, selected by index. Its single
 * MutableState<Any?> means different things per branch. Branch 0 reads it as a Boolean. Branch 7
 * uses it as an error-message slot. The other branches take param as a message, set the state to
 * false and show the message as a toast. Branch 7 sends the app-lock change through BiometricAuth.
 * It writes AppLock.lockEnabled only after a successful check, or when no check is possible and
 * the lock is being turned off. Every path returns Unit.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.AvatarImage.setBooleanState
import app.ui3.ActivityUtils.findActivity
import com.pelbevex.data.AppLock
import app.ui3.IssueUiUtils.showToast

class SettingsToggle(
    private val context: Context,
    private val stateHolder: MutableState<Any?>,
    private val index: Int
) : (Any?) -> Any {
    /**
     * What param holds depends on index: it is unused in 0, a Boolean in 7, and a String
     * everywhere else. Any other type throws ClassCastException.
     */
    override fun invoke(param: Any?): Any {
        when (index) {
            0 -> {
                val ignoring = stateHolder.value as Boolean
                // When the app is already exempt, this opens the general exemption list. Otherwise
                // it asks the system directly for this package through a package: URI.
                val intent = if (ignoring) {
                    Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                } else {
                    Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + context.packageName)
                    )
                }
                val result = kotlin.runCatching {
                    context.startActivity(intent)
                }
                // Starting the activity can fail when no handler exists. The failure becomes a
                // toast instead of an exception.
                if (result.isFailure) {
                    context.showToast(Strings.get("请在系统设置中允许 pelbevex 后台运行"))
                }
            }
            1 -> {
                val message = param as String
                // Branches 1 to 3 write through setBooleanState with an unchecked cast, while 4 to
                // 6 and 8 onward assign false directly.
                setBooleanState(stateHolder as MutableState<Boolean>, false)
                context.showToast(message)
            }
            2 -> {
                val message = param as String
                setBooleanState(stateHolder as MutableState<Boolean>, false)
                context.showToast(message)
            }
            3 -> {
                val message = param as String
                setBooleanState(stateHolder as MutableState<Boolean>, false)
                context.showToast(message)
            }
            4 -> {
                val message = param as String
                stateHolder.value = false
                context.showToast(message)
            }
            5 -> {
                val message = param as String
                stateHolder.value = false
                context.showToast(message)
            }
            6 -> {
                val message = param as String
                stateHolder.value = false
                context.showToast(message)
            }
            7 -> {
                val desiredEnabled = param as Boolean
                // If the context does not lead to an activity, the change is dropped without
                // touching any state.
                val activity = context.findActivity() ?: return Unit
                // Clears any earlier error, so afterwards the state holds either a new message or
                // null.
                stateHolder.value = null
                // With no lock screen or biometric enrolled, a request to turn the lock on is
                // refused with a message. A request to turn it off goes through without
                // verification.
                if (!BiometricAuth.canAuthenticate(context)) {
                    if (desiredEnabled) {
                        stateHolder.value = Strings.get("请先在系统设置中设置锁屏密码或录入指纹、面容")
                    } else {
                        AppLock.lockEnabled = false
                    }
                    return Unit
                }
                BiometricAuth.authenticate(
                    activity = activity,
                    title = Strings.get(if (desiredEnabled) "开启应用锁" else "关闭应用锁"),
                    subtitle = Strings.get("验证身份以更改设置"),
                    onSuccess = { AppLock.lockEnabled = desiredEnabled },
                    onError = { message -> stateHolder.value = message }
                )
            }
            8 -> {
                val message = param as String
                stateHolder.value = false
                context.showToast(message)
            }
            9 -> {
                val message = param as String
                stateHolder.value = false
                context.showToast(message)
            }
            10 -> {
                val message = param as String
                stateHolder.value = false
                context.showToast(message)
            }
            else -> {
                val message = param as String
                stateHolder.value = false
                context.showToast(message)
            }
        }
        return Unit
    }
}
