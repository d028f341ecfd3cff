/*
 * Decodes a JSON body into one LicenseFile using the shared Api.json instance.
 */
package com.pelbevex.data

suspend fun GitHubRepoLicense(body: String): LicenseFile = Api.json.decodeFromString(LicenseFile.serializer(), body)
