/*
 * Resolves baseRef in the repository to a sha through GitHub.resolveSha.
 */
package com.pelbevex.data

suspend fun resolveBaseSha(owner: String, name: String, baseRef: String) =
    GitHub.resolveSha(owner, name, baseRef)
