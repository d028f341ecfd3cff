/*
 * Looks up the tree sha of commit base through GitHub.commitTreeSha.
 */
package com.pelbevex.data

suspend fun resolveBaseTree(owner: String, name: String, base: String) =
    GitHub.commitTreeSha(owner, name, base)
