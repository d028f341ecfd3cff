/*
 * Turns a JSON response body into one Environments value via Api.json.
 */
package com.pelbevex.data

suspend fun environments(body: String) = Api.json.decodeFromString(Environments.serializer(), body)
