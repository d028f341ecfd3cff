/*
 * Decodes the response text into an Issue with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseCreateIssue(text: String): Issue =
    Api.json.decodeFromString(Issue.serializer(), text)
