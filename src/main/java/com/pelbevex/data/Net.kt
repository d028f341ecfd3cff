package com.pelbevex.data

import app.i18n.Strings

fun orderDownloadTargets(
    candidates: List<CdnNode>,
    url: String,
    latency: Map<String, Long>,
    failedNodes: Set<String>,
    preferredId: String,
    direct: CdnNode = CdnNode("direct", Strings["直连 GitHub"], NodeType.Direct, ""),
    speeds: Map<String, Long> = emptyMap(),
): List<DownloadTarget> {
    // Nodes that have not failed come first, then measured speed (fastest first),
    // the preferred node, and finally the lowest non-negative latency.
    val prefixes =
        candidates
            .filter { it.type == NodeType.Prefix }
            .sortedWith(
                compareBy<CdnNode>(
                    { it.id in failedNodes },
                    { speeds[it.id] == null },
                    { -(speeds[it.id] ?: 0L) },
                    { it.id != preferredId },
                    { latency[it.id]?.takeIf { ms -> ms >= 0 } ?: Long.MAX_VALUE },
                ),
            ).map { DownloadTarget(it.id, it.name, it.base + url) }
    // The direct target comes first when it is the preferred node, else last; distinctBy keeps the first
    // occurrence, so a prefix node whose URL equals the bare url replaces a last direct entry.
    val directTarget = listOf(DownloadTarget(direct.id, direct.name, url))
    return (if (preferredId == direct.id) directTarget + prefixes else prefixes + directTarget).distinctBy { it.url }
}

/**
 * Artifacts, zipball and tarball endpoints are requested with the GitHub JSON media type, and
 * every other URL asks for raw bytes.
 */
internal fun privateDownloadAccept(url: String): String =
    if (url.contains("/actions/artifacts/") ||
        url.contains("/zipball/") ||
        url.contains("/tarball/")
    ) {
        "application/vnd.github+json"
    } else {
        "application/octet-stream"
    }

internal fun releaseAssetDownloadUrl(
    owner: String,
    name: String,
    id: Long,
    browserUrl: String,
    authenticated: Boolean,
): String =
    if (authenticated && id > 0) {
        "https://api.github.com/repos/$owner/$name/releases/assets/$id"
    } else {
        browserUrl
    }

internal fun repoZipDownloadUrl(
    owner: String,
    name: String,
    ref: String,
    authenticated: Boolean,
): String = repoArchiveDownloadUrl(owner, name, ref, "zip", authenticated)

internal fun repoArchiveDownloadUrl(
    owner: String,
    name: String,
    ref: String,
    extension: String,
    authenticated: Boolean,
): String {
    // Only "zip" and "tar.gz" map to an API endpoint and an archive suffix, so anything else is
    // rejected before a URL is built.
    require(extension == "zip" || extension == "tar.gz") { Strings["不支持的源码压缩包格式"] }
    val encoded = Api.encodePath(ref)
    return if (authenticated) {
        val endpoint = if (extension == "zip") "zipball" else "tarball"
        "https://api.github.com/repos/$owner/$name/$endpoint/$encoded"
    } else {
        "https://github.com/$owner/$name/archive/$encoded.$extension"
    }
}

internal fun repoFileDownloadUrl(
    owner: String,
    name: String,
    ref: String,
    path: String,
    authenticated: Boolean,
): String {
    // The ref and path are encoded separately so each keeps its own place in the URL.
    val encodedRef = Api.encodePath(ref)
    val encodedPath = Api.encodePath(path)
    return if (authenticated) {
        "https://raw.githubusercontent.com/$owner/$name/$encodedRef/$encodedPath"
    } else {
        "https://github.com/$owner/$name/raw/$encodedRef/$encodedPath"
    }
}

// Sort keys and filters of orderDownloadTargets, as the node dispatchers call them.

/** True when [speeds] has no measurement for the node. */
fun hasNoLatency(speeds: Map<String, Long>, node: CdnNode): Boolean = speeds[node.id] == null

/** Faster nodes first: the negated measured speed (0 when unmeasured). */
fun negatedSpeedKey(speeds: Map<String, Long>, node: CdnNode): Long = -(speeds[node.id] ?: 0L)

/** Lowest non-negative latency first; untested or failed nodes last. */
fun latencyRankKey(latency: Map<String, Long>, node: CdnNode): Long = latency[node.id]?.takeIf { it >= 0 } ?: Long.MAX_VALUE
