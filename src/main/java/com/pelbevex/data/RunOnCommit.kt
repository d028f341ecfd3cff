/*
 * Passes sha to the caller's suspending onCommit callback and returns its result.
 */
package com.pelbevex.data

suspend fun runOnCommit(onCommit: suspend (String) -> Unit, sha: String) = onCommit(sha)
