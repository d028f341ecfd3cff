/*
 * Holds the enabled flag and passes it to GitHub.orgAccess on check.
 */
package app.ui4

import com.pelbevex.data.GitHub

class OrgAccessChecker(private val enabled: Boolean) {
    suspend fun check() = GitHub.orgAccess(enabled)
}
