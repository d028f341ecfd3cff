/*
 * Runs a widget's loader and turns its outcome into a WidgetState: a value becomes WidgetLoaded,
 * null becomes WidgetEmpty, and an exception is logged under the widget's name and becomes
 * WidgetFailed.
 */
@file:JvmName("WidgetUiKt")
@file:JvmMultifileClass

package app.widget

import com.pelbevex.data.AppLog
import java.util.concurrent.CancellationException

suspend fun loadWidget(name: String, block: suspend () -> Any?): WidgetState {
    return try {
        val value = block()

        // A null result means no data, which is kept apart from WidgetFailed.
        if (value != null) {
            WidgetLoaded(value)
        }
        else {
            WidgetEmpty
        }
    }
    catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled load stops instead of showing as failed.
        throw e
    }
    catch (e: Exception) {
        AppLog.warn(
            "widget",
            oc.a_2.Z("{0} \u5c0f\u7ec4\u4ef6\u52a0\u8f7d\u5931\u8d25", name),
            e
        )

        WidgetFailed
    }
}
