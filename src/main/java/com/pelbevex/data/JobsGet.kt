/*
 * Decodes a JSON body into a single Jobs value using Api.json.
 */
package com.pelbevex.data

suspend fun jobsGet(body: String): Jobs = Api.json.decodeFromString(Jobs.serializer(), body)
