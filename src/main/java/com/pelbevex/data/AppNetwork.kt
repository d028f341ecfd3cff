/*
 * Holds the app's outbound proxy setting and routes OkHttp traffic through it. init loads the
 * stored mode, host and port from shared preferences and must run before save, because persisting
 * needs the context. save validates a setting and commits it on the IO dispatcher. It then flushes
 * the pools of every client registered through client and publishes the setting both to the
 * volatile field that proxy selectors read per request and to Compose state for the UI. check
 * probes four fixed endpoints through a candidate setting without changing the active one.
 */
package com.pelbevex.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import androidx.compose.runtime.mutableStateOf
import app.i18n.Strings
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object AppNetwork {
    private lateinit var context: Context

    @Volatile
    internal var current = NetworkProxy()

    /**
     * Compose-observable copy for the UI; only setConfig writes it, after the setting is
     * persisted, so it can briefly lag current.
     */
    private val configState = mutableStateOf(current)

    val config: NetworkProxy
        get() = configState.value

    /**
     * Off System mode this reads as label · host:port, e.g. with port 7890.
     */
    val description: String
        get() = if (config.mode == ProxyMode.System) Strings.localize("跟随系统代理 / VPN") else "${config.mode.label} · ${config.host}:${config.port}"

    fun init(context: Context) {
        this.context = context.applicationContext
        val defaults = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A missing or unknown stored mode name falls back to System, and a stored setting that
        // fails validation is replaced by NetworkProxy defaults.
        val stored = NetworkProxy(
            mode = ProxyMode.entries.firstOrNull { it.name == defaults.getString(KEY_MODE, null) } ?: ProxyMode.System,
            host = defaults.getString(KEY_HOST, "127.0.0.1") ?: "127.0.0.1",
            port = defaults.getInt(KEY_PORT, 7890)
        )
        current = runCatching { stored.validated() }.getOrElse { NetworkProxy() }
        setConfig(current)
    }

    /**
     * NonCancellable lets the write and the UI state update finish together once started, even if
     * the caller is cancelled; validation throws before anything is written.
     */
    suspend fun save(proxy: NetworkProxy) = withContext(NonCancellable + Dispatchers.Main.immediate) {
        val validated = proxy.validated()
        withContext(Dispatchers.IO) { persist(validated) }
        setConfig(validated)
    }

    /**
     * [save] for the proxy dialog: true once saved. A proxy that fails validation or a write that
     * fails is shown as a toast (its message says which) and answers false.
     */
    suspend fun setProxy(context: Context, proxy: NetworkProxy): Boolean = try {
        save(proxy)
        true
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it stops the caller instead of turning into a toast.
        throw e
    } catch (e: Exception) {
        android.widget.Toast.makeText(context, e.message ?: Strings.localize("无法保存网络设置"), android.widget.Toast.LENGTH_LONG).show()
        false
    }

    /**
     * Synchronized on the object, like client, so registering a client cannot race with the pool
     * flush below.
     */
    @Synchronized
    private fun persist(proxy: NetworkProxy) {
        // A failed commit throws here, before pools are flushed or current changes, so a failed
        // write leaves the active route as it was.
        check(
            context
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_MODE, proxy.mode.name)
                .putString(KEY_HOST, proxy.host)
                .putInt(KEY_PORT, proxy.port)
                .commit()
        ) { Strings.localize("无法保存网络设置") }

        // Drop pooled connections so routed clients pick up the new route
        clients.forEach { it.connectionPool.evictAll() }
        current = proxy
        AppLog.info("network", Strings.format("传输线路已切换：{0}", proxy.mode.label))
    }

    private fun setConfig(proxy: NetworkProxy) {
        configState.value = proxy
    }

    // Without a fixed proxy, the selector follows the current setting on every request
    fun proxySelector(proxy: NetworkProxy? = null): ProxySelector = object : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            // A fixed proxy pins the route; otherwise current is re-read on every call, so a saved
            // change applies from the next request.
            val selected = proxy ?: current
            if (selected.mode != ProxyMode.System) {
                return listOf(selected.proxy() ?: Proxy.NO_PROXY)
            }

            // System mode asks ConnectivityManager for the default proxy; with none, the port -1
            // yields a direct connection.
            val system = systemProxyInfo()
            return systemProxies(system?.host, system?.port ?: -1)
        }

        // Failures are not recorded, so a retry selects the same route.
        override fun connectFailed(uri: URI?, socketAddress: SocketAddress?, ioException: IOException?) = Unit
    }

    private fun systemProxyInfo(): ProxyInfo? {
        // Before init, or if the lookup throws, there is no system proxy and traffic goes direct.
        if (!::context.isInitialized) return null
        return runCatching {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.defaultProxy
        }.getOrNull()
    }

    /**
     * One unresolved HTTP proxy results for a non-blank host with a port such as 8080; a blank
     * host or a port outside 1..65535, such as -1 or 0, gives NO_PROXY.
     */
    internal fun systemProxies(system: String?, systemPort: Int): List<Proxy> {
        val hostname = system?.takeIf { it.isNotBlank() } ?: return listOf(Proxy.NO_PROXY)
        return if (systemPort in 1..65535) {
            listOf(
                Proxy(
                    Proxy.Type.HTTP,
                    InetSocketAddress.createUnresolved(hostname, systemPort)
                )
            )
        } else {
            listOf(Proxy.NO_PROXY)
        }
    }

    /**
     * Validation throws before any request. The four probes run concurrently on IO and are awaited
     * in list order, so results keep that order, and because checkOne turns each failure into a
     * Connection, one bad endpoint does not cancel the rest.
     */
    suspend fun check(proxy: NetworkProxy): List<Connection> = coroutineScope {
        val validated = proxy.validated()
        listOf(
            Strings.localize("GitHub 登录") to "https://github.com/",
            "GitHub API" to "https://api.github.com/",
            Strings.localize("Google 推送注册") to "https://android.clients.google.com/",
            Strings.localize("Google 设备凭证") to "https://firebaseinstallations.googleapis.com/"
        ).map { (label, url) ->
            async(Dispatchers.IO) { checkOne(validated, url, label) }
        }.map { it.await() }
    }

    private suspend fun checkOne(
        proxy: NetworkProxy,
        url: String,
        label: String
    ): Connection {
        // A throwaway client per probe tests the candidate route without touching current or the
        // registered clients, and with retries off the first failure is what gets reported.
        val client = OkHttpClient.Builder()
            .proxySelector(proxySelector(proxy))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()
        return try {
            val request = Request.Builder()
                .url(url)
                .method("HEAD", null)
                .header("User-Agent", "PelbeVex")
                .build()
            client.newCall(request).await().use { response ->
                Connection(label, true, Strings.format("已连通（HTTP {0}）", response.code))
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Connection(label, false, exception.networkHint() ?: Strings.localize("连接失败，请检查代理地址及端口"))
        } finally {
            // Evicting the pool and shutting down the dispatcher ends this probe's connections and
            // threads rather than leaving them idle after the check.
            client.connectionPool.evictAll()
            (client.dispatcher.executorService as ThreadPoolExecutor).shutdown()
        }
    }

    data class Connection(val label: String, val reachable: Boolean, val message: String)

    private const val PREF_NAME = "network_transport"
    private const val KEY_MODE = "mode"
    private const val KEY_HOST = "host"
    private const val KEY_PORT = "port"

    // Weakly held clients whose connection pools are flushed when the route changes
    private val clients = Collections.newSetFromMap(WeakHashMap<OkHttpClient, Boolean>())

    /**
     * Registers a client for pool flushing on route changes and returns it unchanged; the weak set
     * lets unused clients be collected, and a repeat registration keeps a single entry.
     */
    @Synchronized
    internal fun client(base: OkHttpClient): OkHttpClient {
        clients += base
        return base
    }
}
