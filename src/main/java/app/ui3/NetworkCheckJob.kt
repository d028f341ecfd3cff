/*
 * Runs one network check for a proxy and writes the outcome to Compose states: results on success,
 * an error message on failure, and busy set to false in every case.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.NetworkProxy
import app.i18n.Strings
import java.util.concurrent.CancellationException

object NetworkCheckJob {
    suspend fun check(
        networkProxy: NetworkProxy,
        resultState: MutableState<List<Any?>>,
        errorState: MutableState<String>,
        busyState: MutableState<Boolean>,
    ) {
        try {
            resultState.value = AppNetwork.check(networkProxy)
        } catch (exception: Exception) {
            // Cancellation propagates instead of becoming an error message.
            if (exception is CancellationException) throw exception
            errorState.value = exception.message ?: Strings.text("连接检查失败")
        } finally {
            busyState.value = false
        }
    }
}
