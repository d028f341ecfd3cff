/*
 * Fetches contributor and commit statistics for a GitHub repository through an injectable fetch
 * function, which defaults to Api.call, and turns the responses into ContributionSnapshot or
 * PersonActivity values. load is the main path. It first checks a per-repository disk cache of
 * ranked contributors, then probes the contributor list. If GitHub reports the repository as too
 * large, it streams the stats endpoint instead. For at most 200 contributors it tries weekly
 * statistics, and otherwise it returns the first page of the contributor list. Pending, empty and
 * unavailable replies become snapshot statuses rather than exceptions. personActivity pages
 * through one year of an author's commits and buckets them into 52 weeks that start on Sunday.
 */
package com.pelbevex.data

import app.i18n.Strings
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.io.InputStream
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

object ContributionStats {
    /**
     * Requests one commit per page, so the page number of the rel="last" link equals the author's
     * total commit count.
     */
    suspend fun authorCommits(owner: String, repo: String, author: String, anon: Boolean = false,
                              fetch: suspend (String, Boolean) -> Resp = { p, f -> Api.call("GET", p, legacyPrivateRequest = f) }): Long {
        val resp = fetch("/repos/$owner/$repo/commits?author=$author&per_page=1&page=1", anon)
        Api.ensureOk(resp)
        return countFromFirstPage(resp)
    }

    suspend fun contributorPage(owner: String, repo: String, page: Int, anon: Boolean = false,
                                fetch: suspend (String, Boolean) -> Resp = { p, f -> Api.call("GET", p, legacyPrivateRequest = f) }): ContributorPage =
        fetchContributorPage("/repos/$owner/$repo", page, anon, fetch)

    /**
     * With per_page=1 the last page number is the item count, so a Link header ending in
     * `page=57>; rel="last"` yields 57. Without a usable last link the result has at most one
     * page: an empty array gives 0 and anything else gives 1.
     */
    private fun countFromFirstPage(resp: Resp): Long {
        val h = resp.headers["Link"]
        if (h != null) {
            // The `[^>]*` lets other query parameters follow page= inside the same URL, but the
            // match cannot cross into another link, so a next link is never read as the last one.
            val m = Regex("[?&]page=(\\d+)[^>]*>;\\s*rel=\"last\"").find(h)
            m?.groupValues?.get(1)?.toLongOrNull()?.let { return it }
        }
        if (resp.body.trim() == "[]") return 0
        return 1
    }

    /**
     * Throws IllegalStateException if the body is not an array or an element is not an object.
     */
    private fun decodeContributors(s: String): List<ContributionRecord> =
        (Api.json.parseToJsonElement(s) as? JsonArray ?: error(Strings.text("贡献者列表数据格式无效"))).map { item ->
            val o = item as? JsonObject ?: error(Strings.text("贡献者数据格式无效"))
            // contributions is removed before the rest of the object is decoded as User, and the
            // count is read separately through validCount.
            val u = JsonObject(o.filterKeys { it != "contributions" })
            ContributionRecord(Api.json.decodeFromJsonElement(User.serializer(), u), validCount(o["contributions"]?.jsonPrimitive?.longOrNull))
        }

    /**
     * Both fields default to null, so rows missing author or total still decode.
     */
    @Serializable internal data class TopRow(val author: User? = null, val total: Long? = null)

    // 按累计提交数从高到低排序，没有总数的排在最后
    private fun decodeTopContributors(stream: InputStream): List<ContributionRecord> {
        val all = Api.json.decodeFromStream(ListSerializer(TopRow.serializer()), stream)
        /**
         * The sort is stable, so contributors with equal totals keep the order of the response.
         */
        return all.sortedByDescending { it.total ?: -1 }.map { ContributionRecord(it.author, it.total) }
    }

    /**
     * Fetches 100 contributors per page, and anon=1 asks for anonymous contributors as well. A 204
     * reply becomes an empty page with no next page.
     */
    private suspend fun fetchContributorPage(repoPath: String, page: Int, anon: Boolean,
                                             fetch: suspend (String, Boolean) -> Resp): ContributorPage {
        val resp = fetch("$repoPath/contributors?anon=1&per_page=100&page=$page", anon)
        if (resp.code == 204) return ContributorPage(emptyList(), false)
        Api.ensureOk(resp)
        if (resp.code != 200) throw ApiException(resp.code, Strings.format("贡献者列表尚未就绪 ({0})", resp.code))
        val records = decodeContributors(resp.body)
        // hasNextContributorPage gets both the Link header and the number of records on this page.
        return ContributorPage(records, hasNextContributorPage(resp.headers["Link"], records.size))
    }

    /**
     * Returns up to three leading contributors from the contributor list only, without the cache,
     * the stats fallback or the weekly statistics used by load.
     */
    suspend fun preview(owner: String, repo: String, anon: Boolean = false,
                        fetch: suspend (String, Boolean) -> Resp = { p, f -> Api.call("GET", p, legacyPrivateRequest = f) }): ContributionSnapshot {
        val resp = fetch("/repos/$owner/$repo/contributors?anon=1&per_page=3&page=1", anon)
        if (resp.code == 204) return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Empty)
        if (resp.code == 202) return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Pending, message = Strings.text("GitHub 正在生成贡献者列表，请稍后重试"))
        Api.ensureOk(resp)
        if (resp.code != 200) throw ApiException(resp.code, Strings.format("贡献者列表尚未就绪 ({0})", resp.code))
        // take(3) caps the result even if the server returns more than the requested per_page.
        val records = decodeContributors(resp.body).take(3)
        return ContributionSnapshot(records, ContributionSource.ContributorList,
            if (records.isEmpty()) ContributionStatus.Empty else ContributionStatus.Ready)
    }

    /**
     * Upper bound on the contributor count from the probe in load for which weekly statistics are
     * attempted.
     */
    private const val LARGE_REPOSITORY = 200L

    suspend fun personActivity(owner: String, repo: String, author: String, anon: Boolean = false,
                               fetch: suspend (String, Boolean) -> Resp = { p, f -> Api.call("GET", p, legacyPrivateRequest = f) },
                               now: Instant = Instant.now()): PersonActivity {
        // Truncated to whole seconds so the since parameter is ISO-8601 text without a fraction.
        val since = now.minus(Duration.ofDays(365)).truncatedTo(ChronoUnit.SECONDS)
        // Maps each week's Sunday to its commit count.
        val counts = LinkedHashMap<LocalDate, Long>()
        var truncated = false
        var page = 1
        while (true) {
            val resp = fetch("/repos/$owner/$repo/commits?author=$author&since=$since&per_page=100&page=$page", anon)
            Api.ensureOk(resp)
            val items = Api.json.parseToJsonElement(resp.body) as? JsonArray ?: error(Strings.text("提交数据格式无效"))
            for (it in items) {
                // Commits without an author date are skipped rather than failing the whole page.
                val d = it.jsonObject["commit"]?.jsonObject?.get("author")?.jsonObject?.get("date")?.jsonPrimitive?.contentOrNull ?: continue
                // Days are taken in UTC, so a commit's week does not depend on the device time
                // zone.
                val day = Instant.parse(d).atOffset(ZoneOffset.UTC).toLocalDate()
                val ws = weekStart(day); counts[ws] = (counts[ws] ?: 0) + 1
            }
            // A page shorter than 100 items is the last one.
            if (items.size < 100) break
            // At most three pages (300 commits) are read. A full third page means older commits in
            // the window may be missing.
            if (page == 3) { truncated = true; break }
            page++
        }
        // Oldest week that received any commit. When truncated, weeks up to this one may be
        // incomplete.
        val oldest = counts.keys.minOrNull()
        val currentWeek = weekStart(now.atOffset(ZoneOffset.UTC).toLocalDate())
        // Builds 52 weeks ordered oldest first, ending with the current week.
        val weeks = (51 downTo 0).map { i ->
            val week = currentWeek.minusWeeks(i.toLong())
            // When truncated, weeks on or before the oldest counted week are null (unknown) rather
            // than 0. For example, if the oldest counted week is 40 weeks ago, the weeks from 51
            // to 40 ago are null. If truncated and no commit had a date, every week is null.
            ContributionPoint(week, if (truncated && (oldest == null || !week.isAfter(oldest))) null else (counts[week] ?: 0))
        }
        return PersonActivity(weeks, truncated)
    }

    // 按仓库缓存贡献排名文件，一小时内重新打开同一仓库直接命中，不再重复拉取 stats
    private const val RANK_CACHE_MILLIS = 60 * 60 * 1000L

    /**
     * savedAt is epoch milliseconds, compared against System.currentTimeMillis in readRankCache.
     */
    @Serializable internal data class RankCache(val savedAt: Long, val records: List<ContributionRecord>)

    /**
     * Any failure reading Api.cacheDir yields null, which disables the rank cache.
     */
    private fun appCacheDir() = runCatching { Api.cacheDir }.getOrNull()

    /**
     * Maps "/repos/a/b" to contributors/a_b.json under dir. Returns null if dir is null or
     * creating the file object fails.
     */
    private fun rankCacheFile(dir: File?, repoPath: String): File? {
        if (dir == null) return null
        return runCatching {
            val d = File(dir, "contributors").apply { mkdirs() }
            File(d, repoPath.removePrefix("/repos/").replace('/', '_') + ".json")
        }.getOrNull()
    }

    /**
     * Returns null if the file is missing or unparsable, if it is older than an hour, or if its
     * savedAt lies in the future (negative age).
     */
    private fun readRankCache(dir: File?, repoPath: String, now: Long): List<ContributionRecord>? = runCatching {
        val f = rankCacheFile(dir, repoPath)?.takeIf { it.exists() } ?: return null
        val cached = Api.json.decodeFromString(RankCache.serializer(), f.readText())
        if (now - cached.savedAt !in 0..RANK_CACHE_MILLIS) return null
        cached.records
    }.getOrNull()

    /**
     * Write failures are ignored, so caching never breaks loading.
     */
    private fun writeRankCache(dir: File?, repoPath: String, records: List<ContributionRecord>, now: Long) {
        runCatching {
            rankCacheFile(dir, repoPath)?.writeText(Api.json.encodeToString(RankCache.serializer(), RankCache(now, records)))
        }
    }

    suspend fun load(owner: String, repo: String, anon: Boolean = false,
                     fetch: suspend (String, Boolean) -> Resp = { p, f -> Api.call("GET", p, legacyPrivateRequest = f) },
                     cacheDir: File? = appCacheDir(),
                     streamJson: suspend (String, Boolean, (java.io.InputStream) -> List<ContributionRecord>) -> List<ContributionRecord>? = { p, f, d -> Api.streamJson(p, f, d) },
                     delayMillis: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) }): ContributionSnapshot {
        val repoPath = "/repos/$owner/$repo"
        // The cache is only read when anon is false.
        if (!anon) readRankCache(cacheDir, repoPath, System.currentTimeMillis())?.let { return topSnapshot(it) }
        // per_page=1 makes countFromFirstPage return the number of contributors.
        val probe = fetch("$repoPath/contributors?anon=1&per_page=1&page=1", anon)
        // A 403 whose body says "too large" means the contributor list is refused for this
        // repository, so ranking comes from the stats endpoint instead.
        if (probe.code == 403 && probe.body.contains("too large", ignoreCase = true)) {
            return loadTopContributorsFromStatistics(repoPath, anon, streamJson, cacheDir)
        }
        if (probe.code == 504) {
            return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Unavailable, message = Strings.text("GitHub 处理贡献者列表超时，请稍后重试"))
        }
        if (probe.code == 202) return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Pending, message = Strings.text("GitHub 正在生成贡献者列表，请稍后重试"))
        if (probe.code == 204) return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Empty)
        Api.ensureOk(probe)
        if (probe.code != 200) throw ApiException(probe.code, Strings.format("贡献者列表尚未就绪 ({0})", probe.code))
        val total = countFromFirstPage(probe)
        var status = ContributionStatus.Ready
        var status0Message: String? = null
        // A count of 0 skips weekly statistics, and so does a count above 200.
        if (total in 1..LARGE_REPOSITORY) {
            val s = loadWeeklyStatistics(repoPath, anon, fetch, delayMillis)
            // Pending or Unavailable from weekly statistics is kept as status and message, and the
            // contributor list is returned instead.
            if (s.status == ContributionStatus.Ready || s.status == ContributionStatus.Empty) return s
            status = s.status
            status0Message = s.message
        }
        val firstPage = fetchContributorPage(repoPath, 1, anon, fetch)
        val paginationMessage = if (firstPage.hasNext) {
            Strings.text("贡献者很多，已按累计提交排名分页加载；向下滚动可加载更多，搜索时会继续检索其余贡献者。")
        } else null
        // The status becomes Empty only when no earlier status was carried over. The snapshot
        // points at page 2 when more pages exist.
        return ContributionSnapshot(
            firstPage.records,
            ContributionSource.ContributorList,
            if (firstPage.records.isEmpty() && status == ContributionStatus.Ready) ContributionStatus.Empty else status,
            listOfNotNull(status0Message, paginationMessage).joinToString("\n").ifBlank { null },
            firstPage.hasNext,
            nextPage = if (firstPage.hasNext) 2 else null
        )
    }

    /**
     * truncated = true marks the list as only the contributors that the stats endpoint returned.
     */
    private fun topSnapshot(records: List<ContributionRecord>) = ContributionSnapshot(
        records, ContributionSource.ContributorList, ContributionStatus.Ready,
        Strings.format(
            "GitHub 不提供这个仓库的完整贡献者列表（仓库过大）。此处是统计接口返回的 {0} 位贡献者，按累计提交数排序；点开某人可查看其最近一年的周趋势。", records.size
        ),
        truncated = true
    )

    private suspend fun loadTopContributorsFromStatistics(repoPath: String, anon: Boolean, streamJson: suspend (String, Boolean, (InputStream) -> List<ContributionRecord>) -> List<ContributionRecord>?, cacheDir: File?): ContributionSnapshot {
        // Taken before streaming, so the cache age counts from the start of the request.
        val startedAt = System.currentTimeMillis()
        val r = try {
            streamJson("$repoPath/stats/contributors", anon, ::decodeTopContributors)
        } catch (e: ApiException) {
            // Codes -1, 401, 403 and 429 are rethrown. 202 becomes Pending, and any other code
            // becomes Unavailable with the code in its message.
            if (e.code == -1) {
                throw e
            } else if (e.code == 202) {
                return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Pending, message = Strings.text("GitHub 正在计算这个仓库的贡献统计，稍后刷新即可"))
            } else if (e.code in listOf(401, 403, 429)) {
                throw e
            } else {
                return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Unavailable, message = Strings.format("贡献统计暂不可用 ({0})", e.code))
            }
        }
        // Null or empty results produce Empty and are not cached.
        if (r.isNullOrEmpty()) return ContributionSnapshot(source = ContributionSource.ContributorList, status = ContributionStatus.Empty)
        writeRankCache(cacheDir, repoPath, r, startedAt)
        return topSnapshot(r)
    }

    private suspend fun loadWeeklyStatistics(repoPath: String, anon: Boolean, fetch: suspend (String, Boolean) -> Resp, delayMillis: suspend (Long) -> Unit): ContributionSnapshot {
        // At most four requests. Every attempt after the first is sent with anon set to true.
        repeat(4) { attempt ->
            val anonNow = anon || attempt > 0
            val resp = fetch("$repoPath/stats/contributors", anonNow)
            if (resp.code == 200) {
                val list = Api.json.decodeFromString(kotlinx.serialization.builtins.ListSerializer(ContributionRecord.serializer()), resp.body)
                return ContributionSnapshot(list, ContributionSource.Statistics, if (list.isEmpty()) ContributionStatus.Empty else ContributionStatus.Ready)
            }
            if (resp.code == 202) {
                if (attempt < 3) {
                    // Retry-After is clamped to 1–8 seconds. Without it, the waits after attempts
                    // 0, 1 and 2 are 1, 2 and 4 seconds, and there is no wait after the fourth
                    // attempt.
                    val seconds = resp.headers["Retry-After"]?.toLongOrNull()?.coerceIn(1, 8) ?: (1L shl attempt)
                    delayMillis(seconds * 1000)
                }
            } else if (resp.code == 204) {
                return ContributionSnapshot(source = ContributionSource.Statistics, status = ContributionStatus.Empty)
            } else {
                // Only 401, 403 and 429 are passed to Api.ensureOk. Other codes return
                // Unavailable.
                if (resp.code in listOf(401, 403, 429)) Api.ensureOk(resp)
                return ContributionSnapshot(source = ContributionSource.Statistics, status = ContributionStatus.Unavailable, message = Strings.format("周统计暂不可用 ({0})", resp.code))
            }
        }
        // Reached only after four consecutive 202 replies.
        return ContributionSnapshot(source = ContributionSource.Statistics, status = ContributionStatus.Pending, message = Strings.text("GitHub 仍在生成周统计，请稍后刷新"))
    }

    // 一周从周日开始
    private fun weekStart(date: LocalDate) = date.minusDays((date.dayOfWeek.value % 7).toLong())
}
