package app.ui4

import com.pelbevex.data.DeviceAuth
import com.pelbevex.data.WidgetStore
import app.widget.loadWidget

class WidgetLoadAction : suspend () -> Any? {
    /** Which loader this instance stands for, in the merged-lambda form its callers build. */
    private var kind = 0

    constructor()

    /** (arity, completion, kind): kind 0 is [startAuth], the device sign-in's first step. */
    constructor(arity: Int, completion: Any?, kind: Int) {
        this.kind = kind
    }

    /**
     * The loader this instance stands for: 0 [startAuth]; 3 and 6 the home-screen widgets' loads
     * ([contributionsWidget], [inboxWidget]), as the widget renderers build them.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> startAuth()
        3 -> contributionsWidget()
        6 -> inboxWidget()
        else -> throw IllegalArgumentException("no loader of kind $kind")
    }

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
