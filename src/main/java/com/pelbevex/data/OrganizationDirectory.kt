package com.pelbevex.data

/**
 * A list of organizations with any warnings collected while building it.
 * [scopes] may be null.
 */
data class OrganizationDirectory(
    val orgs: List<Org>,
    val warnings: List<String>,
    val scopes: String?,
)
