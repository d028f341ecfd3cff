/*
 * Immutable pair of login and alias strings with data-class equality.
 */
package com.pelbevex.data

data class MobileApprovalDevice(val login: String, val alias: String)
