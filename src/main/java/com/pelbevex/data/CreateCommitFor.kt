/*
 * Creates a GitHub commit with base as its sole parent, formatting the message through
 * GitUpload.commitMessage.
 */
package com.pelbevex.data

suspend fun createCommitFor(
    owner: String,
    name: String,
    message: String,
    tree: String,
    base: String,
) = GitHub.createCommit(owner, name, GitUpload.commitMessage(message), tree, listOf(base))
