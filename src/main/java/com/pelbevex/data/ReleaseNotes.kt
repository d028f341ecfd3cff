/*
 * Serializable release name and body; either field decodes to an empty string when absent.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseNotes(val name: String = "", val body: String = "")
