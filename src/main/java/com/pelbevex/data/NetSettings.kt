package com.pelbevex.data

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.Request

/**
 * The user's relays, kept in the SharedPreferences file `net`:
 * - the API relay ([apiProxy]): when set, every API call goes there instead of api.github.com
 *   ([Api.BASE] reads it);
 * - the login address ([loginProxy]) used instead of github.com for sign-in;
 * - download acceleration: [mode] 0 picks the fastest tested node, 1 the node chosen by hand
 *   ([manualId]), 2 none; nodes are [builtins] plus the user's [custom] ones, ranked by the
 *   latency measured by [startTesting].
 */
object Net {
    private const val PREFS = "net"
    private const val KEY_API = "api_proxy"
    private const val KEY_LOGIN = "login_proxy"
    private const val KEY_MODE = "mode"
    private const val KEY_MANUAL = "manual_id"
    private const val KEY_CUSTOM = "custom_nodes"
    private const val TEST_URL = "https://raw.githubusercontent.com/github/gitignore/main/README.md"

    private var prefs: SharedPreferences? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var apiState by mutableStateOf("")
    private var loginState by mutableStateOf("")
    private var modeState by mutableIntStateOf(0)
    private var manualState by mutableStateOf("")
    private var customState by mutableStateOf<List<CdnNode>>(emptyList())
    private var latencyState by mutableStateOf<Map<String, Long>>(emptyMap())
    private var testingState by mutableStateOf(false)
    private var lastTestState by mutableLongStateOf(0L)

    /** Built-in nodes: direct, jsDelivr (raw files only) and public prefix relays. */
    val builtins: List<CdnNode> = listOf(
        CdnNode("direct", "直连 GitHub", NodeType.Direct, ""),
        CdnNode("jsdelivr", "jsDelivr", NodeType.JsDelivr, "https://cdn.jsdelivr.net/gh/"),
        CdnNode("ghfast", "ghfast.top", NodeType.Prefix, "https://ghfast.top/"),
        CdnNode("ghproxy", "gh-proxy.com", NodeType.Prefix, "https://gh-proxy.com/"),
    )

    /** Loads the stored settings; runs once at start-up. */
    fun init(context: Context) {
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = p
        apiState = p.getString(KEY_API, "").orEmpty()
        loginState = p.getString(KEY_LOGIN, "").orEmpty()
        modeState = p.getInt(KEY_MODE, 0).coerceIn(0, 2)
        manualState = p.getString(KEY_MANUAL, "").orEmpty()
        customState = p.getString(KEY_CUSTOM, null)?.let {
            runCatching { Api.plain.decodeFromString(ListSerializer(CdnNode.serializer()), it) }.getOrNull()
        }.orEmpty()
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        prefs?.edit()?.apply(block)?.apply()
    }

    @JvmStatic
    fun serializer(): KSerializer<List<CdnNode>> = ListSerializer(CdnNode.serializer())

    // ---- API relay and login address ----

    /** The API relay base URL; blank means GitHub's own API. */
    val apiProxy: String get() = apiState

    val loginProxy: String get() = loginState

    private fun urlError(value: String): String? {
        val v = value.trim()
        if (v.isEmpty()) return null
        if (!v.startsWith("https://") && !v.startsWith("http://")) return "地址必须以 https:// 开头"
        val host = v.substringAfter("://").substringBefore('/').substringBefore('?')
        if (host.isBlank() || v.any { it.isWhitespace() }) return "地址格式不正确"
        return null
    }

    /** Why [value] can't be the API relay, or null when it can (blank restores the official API). */
    fun apiProxyError(value: String): String? = urlError(value)

    fun loginProxyError(value: String): String? = urlError(value)

    fun setApi(value: String) {
        val v = value.trim().trimEnd('/')
        require(apiProxyError(v) == null) { apiProxyError(v)!! }
        apiState = v
        edit { putString(KEY_API, v) }
        Api.clearCache()
    }

    fun setLogin(value: String) {
        val v = value.trim().trimEnd('/')
        require(loginProxyError(v) == null) { loginProxyError(v)!! }
        loginState = v
        edit { putString(KEY_LOGIN, v) }
    }

    // ---- acceleration nodes ----

    val mode: Int get() = modeState

    fun changeMode(mode: Int) {
        modeState = mode.coerceIn(0, 2)
        edit { putInt(KEY_MODE, modeState) }
    }

    val manualId: String get() = manualState

    /** Chooses [id] by hand (mode 1). */
    fun setManual(id: String) {
        manualState = id
        modeState = 1
        edit {
            putString(KEY_MANUAL, id)
            putInt(KEY_MODE, 1)
        }
    }

    val custom: List<CdnNode> get() = customState

    val nodes: List<CdnNode> get() = builtins + customState

    /** Adds a prefix node; false when [base] is not an https:// address. */
    fun addCustom(name: String, base: String): Boolean {
        val b = base.trim()
        if (!b.startsWith("https://") || b.length <= "https://".length || b.any { it.isWhitespace() }) return false
        val normalized = if (b.endsWith("/")) b else "$b/"
        if (customState.any { it.base == normalized }) return true
        var n = customState.size + 1
        while (customState.any { it.id == "custom-$n" }) n++
        val label = name.trim().ifEmpty { normalized.substringAfter("://").trimEnd('/') }
        customState = customState + CdnNode("custom-$n", label, NodeType.Prefix, normalized)
        saveCustom()
        startTesting()
        return true
    }

    fun removeCustom(id: String) {
        customState = customState.filterNot { it.id == id }
        if (manualState == id) {
            manualState = ""
            if (modeState == 1) modeState = 0
            edit {
                putString(KEY_MANUAL, "")
                putInt(KEY_MODE, modeState)
            }
        }
        latencyState = latencyState - id
        saveCustom()
    }

    private fun saveCustom() = edit { putString(KEY_CUSTOM, Api.plain.encodeToString(serializer(), customState)) }

    /** Untested nodes last, then by latency. */
    @JvmStatic
    fun sortKey(node: CdnNode): Comparable<*> = latencyState[node.id]?.takeIf { it >= 0 } ?: Long.MAX_VALUE

    @JvmStatic
    fun latencyKey(node: CdnNode): Comparable<*> = latencyState[node.id] ?: -1L

    // ---- speed test ----

    /** Milliseconds per node id from the last test; negative for a node that failed. */
    val latency: Map<String, Long> get() = latencyState

    val testing: Boolean get() = testingState

    /** When the last test finished (epoch ms). */
    val lastTest: Long get() = lastTestState

    fun startTesting() {
        if (testingState) return
        testingState = true
        scope.launch {
            try {
                val client = Api.http.newBuilder()
                    .cache(null)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(8, TimeUnit.SECONDS)
                    .callTimeout(10, TimeUnit.SECONDS)
                    .build()
                val results = nodes.map { node ->
                    async {
                        val url = nodeUrl(node, TEST_URL) ?: return@async node.id to -1L
                        val started = System.nanoTime()
                        val ok = runCatching {
                            client.newCall(Request.Builder().url(url).get().build()).await().use { it.isSuccessful }
                        }.getOrDefault(false)
                        node.id to if (ok) (System.nanoTime() - started) / 1_000_000 else -1L
                    }
                }.awaitAll().toMap()
                withContext(Dispatchers.Main) {
                    latencyState = results
                    lastTestState = System.currentTimeMillis()
                }
            } finally {
                withContext(Dispatchers.Main + kotlinx.coroutines.NonCancellable) { testingState = false }
            }
        }
    }

    /** The same test, started from background work. */
    fun speedTestAsync() = startTesting()

    /** [url] (a github.com or raw.githubusercontent.com address) as fetched through [node]. */
    private fun nodeUrl(node: CdnNode, url: String): String? = when (node.type) {
        NodeType.Direct -> url
        NodeType.Prefix -> node.base + url
        NodeType.JsDelivr -> {
            // raw.githubusercontent.com/{owner}/{repo}/{ref}/{path} -> cdn.jsdelivr.net/gh/{owner}/{repo}@{ref}/{path}
            val rest = url.removePrefix("https://raw.githubusercontent.com/")
            val parts = rest.split('/', limit = 4)
            if (rest == url || parts.size < 4) null else "${node.base}${parts[0]}/${parts[1]}@${parts[2]}/${parts[3]}"
        }
        else -> null
    }

    private fun pick(allowed: (CdnNode) -> Boolean): CdnNode {
        val direct = builtins.first()
        return when (modeState) {
            1 -> nodes.firstOrNull { it.id == manualState && allowed(it) } ?: direct
            2 -> direct
            else -> nodes.filter(allowed)
                .filter { (latencyState[it.id] ?: -1L) >= 0 }
                .minByOrNull { latencyState[it.id] ?: Long.MAX_VALUE } ?: direct
        }
    }

    /** The node used for source files and images. */
    fun rawNode(): CdnNode = pick { true }

    /** The node used for release and archive downloads (jsDelivr can't serve them). */
    fun downloadNode(): CdnNode = pick { it.type != NodeType.JsDelivr }

    /**
     * The mirror to clone [url] through, as the node's name and the address through it (the clone options'
     * "HTTPS 加速" row), or null when downloads go direct.
     */
    fun cloneUrl(url: String): Pair<String, String>? {
        val node = downloadNode()
        return if (node.type == NodeType.Prefix) Pair(node.name, node.base + url) else null
    }
}
