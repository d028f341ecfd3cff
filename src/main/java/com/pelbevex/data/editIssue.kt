/*
 * Decodes JSON text into one Issue; malformed input makes decodeFromString throw.
 */
package com.pelbevex.data

suspend fun editIssue(text: String) = Api.json.decodeFromString(Issue.serializer(), text)
