package app.ui2

import com.pelbevex.data.DeviceAuth
import com.pelbevex.data.DevicePoll

/**
 * The token poll of the device sign-in: asks GitHub once whether the device code was approved
 * (the client id is the one the device code was requested with, see WidgetLoadAction.startAuth).
 * Built in its merged-lambda form: (arity, completion, kind).
 */
class RetryDelayer(arity: Int, completion: Any?, kind: Int) : suspend (String) -> DevicePoll {
    override suspend fun invoke(deviceCode: String): DevicePoll =
        DeviceAuth.poll("YOUR_GITHUB_CLIENT_ID", deviceCode)
}
