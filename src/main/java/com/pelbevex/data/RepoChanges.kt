package com.pelbevex.data

import v2.w_2

/**
 * Process-wide, in-memory registry of repo change counters. Callers [bump] a counter after a
 * change and read it back through [version].
 */
object RepoChanges {
    /** Change counters, keyed "owner/name:kind" with owner and name lowercased. */
    private val versions = w_2()

    /**
     * Lowercasing makes owner and name case-insensitive; kind is kept as given.
     */
    private fun key(owner: String, name: String, kind: String) =
        "${owner.lowercase()}/${name.lowercase()}:$kind"

    fun bump(owner: String, name: String, kind: String = "code") {
        val k = key(owner, name, kind)
        // An unset key starts at 1, so version's 0 means never bumped.
        versions.put(k, (versions.get(k) as Int?)?.plus(1) ?: 1)
    }

    fun version(owner: String, name: String, kind: String = "code") =
        (versions.get(key(owner, name, kind)) as Int?) ?: 0
}
