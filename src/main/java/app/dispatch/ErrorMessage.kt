package app.dispatch

import app.i18n.Strings

/**
 * The user-facing text for a failure. An [com.pelbevex.data.ApiException] already carries GitHub's
 * message or the network hint, so the exception's own message is shown; one without a message gets
 * the generic text.
 */
fun Throwable.errorMessage(): String = message ?: Strings.localize("请求失败")

/** [errorMessage] under the name the fork job reads it by (`e.toUserMessage()`). */
fun Throwable.toUserMessage(): String = errorMessage()

/** The same text for callers that pass the failure: `errorMessage(e)`. */
@JvmName("errorMessageOf")
fun errorMessage(error: Throwable): String = error.errorMessage()
