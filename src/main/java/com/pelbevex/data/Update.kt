package com.pelbevex.data

import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app's own update check: the latest release of the app's repository, offered when its tag
 * is newer than this build and it carries an APK.
 */
object Update {
    private const val OWNER = "example-dev"
    private const val REPO = "pelbevex"
    /** This build's version (shown in settings as "v0.30.0"). */
    private const val CURRENT = "0.30.0"

    /** A newer release: its version, and the APK to download. */
    data class Info(val version: String, val name: String, val url: String, val notes: String?, val size: Long = 0) {
        /** The APK asset's file name ([name]), as the update dialog shows it. */
        val assetName: String get() = name
    }

    var available: Info? by mutableStateOf(null)
        private set

    var checking: Boolean by mutableStateOf(false)
        private set

    /** Why the last check failed, shown by the update dialog; null after a check that reached the server. */
    var error: String? by mutableStateOf(null)
        private set

    /** The device's preferred ABI, shown beside the version in the update dialog. */
    val abi: String get() = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()

    suspend fun check() {
        if (checking) return
        checking = true
        error = null
        try {
            val release = runCatching { GitHub.latestRelease(OWNER, REPO, true) }
                .onFailure {
                    error = it.message ?: it.javaClass.simpleName
                    AppLog.warn("update", it.message ?: it.javaClass.simpleName)
                }
                .getOrNull() ?: return
            val version = release.tagName.removePrefix("v")
            val apk = release.assets.firstOrNull { it.name.endsWith(".apk", ignoreCase = true) }
            available = if (apk != null && newer(version, CURRENT)) {
                Info(version, apk.name, apk.browserDownloadUrl, release.body, apk.size)
            } else null
        } finally {
            checking = false
        }
    }

    /** Queues the APK in the downloads; the downloads screen offers to install it. */
    fun download(info: Info) {
        Downloads.start(info.url, info.name, false, "application/vnd.android.package-archive")
    }

    /** Compares dotted numeric versions; "0.31.0" is newer than "0.30.0". */
    private fun newer(candidate: String, current: String): Boolean {
        val a = candidate.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val b = current.split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
