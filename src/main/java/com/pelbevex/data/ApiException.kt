package com.pelbevex.data

/**
 * A failed GitHub call: [code] is the HTTP status, or -1 when no answer arrived (network failure,
 * unreadable body). [message] is shown to the user as is.
 */
class ApiException(val code: Int, override val message: String) : Exception(message)
