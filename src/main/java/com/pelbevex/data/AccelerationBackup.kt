/*
 * Serializable pair of an Int mode and a manualId string; either field missing from the input
 * decodes to its default.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class AccelerationBackup(val mode: Int = 0, val manualId: String = "")
