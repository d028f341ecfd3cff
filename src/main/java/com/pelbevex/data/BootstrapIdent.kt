package com.pelbevex.data

import java.time.ZonedDateTime

/**
 * The account check runs first, and a failed viewer lookup falls back to the session login, then
 * "PelbeVex".
 */
suspend fun bootstrapIdent(checkAccount: () -> Unit): String {
  checkAccount()
  val viewer = runCatching { GitHub.viewer() }.getOrNull()
  val name =
      viewer?.login?.takeUnless { it.isBlank() } ?: Session.login ?: "PelbeVex"
  // The id falls back to zero when no viewer was returned.
  return GitUpload.identOf(name, viewer?.id ?: 0L, ZonedDateTime.now().toEpochSecond())
}
