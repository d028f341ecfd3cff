/*
 * Serializable entry pairing a slot id with a visibility flag that defaults to shown.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutSlot(val id: String, val visible: Boolean = true)
