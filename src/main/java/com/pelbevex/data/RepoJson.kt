package com.pelbevex.data

import java.util.concurrent.ConcurrentHashMap

/**
 * The files of repository branches as the app's own uploads left them, by "owner/name" and branch name: each
 * upload adds the paths it wrote to what the branch held before.
 */
object RepoJson {
    private val trees = ConcurrentHashMap<String, List<String>>()

    /** Replaces the known files of [branch] of [repo] ("owner/name") with [paths]. */
    fun replaceBranchTree(repo: String, branch: String, paths: List<String>) {
        trees["$repo:$branch"] = paths
    }

    /** The known files of [branch] of [repo] with the paths [results] wrote added. */
    fun appendUploadedFiles(repo: String, branch: String, results: List<RepoWrite.FileResult>): List<String> =
        (trees["$repo:$branch"].orEmpty() + results.filter { it.error == null }.map { it.path }).distinct()
}
