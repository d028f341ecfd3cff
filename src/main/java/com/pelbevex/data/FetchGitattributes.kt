/*
 * Fetches the raw .gitattributes file at base through GitHub.fileRaw.
 */
package com.pelbevex.data

suspend fun fetchGitattributes(owner: String, name: String, base: String) =
    GitHub.fileRaw(owner, name, ".gitattributes", base, true)
