package app.ui4

import com.pelbevex.data.DeviceAuth
import com.pelbevex.data.WidgetStore
import app.widget.loadWidget

class WidgetLoadAction {
    suspend fun startAuth(): Any? {
        return DeviceAuth.start("YOUR_GITHUB_CLIENT_ID")
    }

    // Always fails with a NullPointerException.
    suspend fun fail() {
        throw NullPointerException()
    }

    suspend fun loadContributions(): Any? {
        return WidgetStore.loadContributions()
    }

    suspend fun loadInbox(): Any? {
        return WidgetStore.loadInbox()
    }

    /**
     * Each widget passes its label and a loader lambda to loadWidget, which decides when the
     * loader runs.
     */
    suspend fun contributionsWidget(): Any? {
        return loadWidget("\u8d21\u732e\u56fe") { loadContributions() }
    }

    suspend fun inboxWidget(): Any? {
        return loadWidget("\u6536\u4ef6\u7bb1") { loadInbox() }
    }
}
