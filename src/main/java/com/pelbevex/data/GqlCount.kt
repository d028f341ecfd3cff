package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * Serializable holder for a totalCount field that defaults to 0.
 */
@Serializable data class GqlCount(val totalCount: Int = 0)
