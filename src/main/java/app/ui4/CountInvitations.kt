/*
 * Sums repository and organization invitation counts.
 */
package app.ui4

import com.pelbevex.data.GitHub

suspend fun CountInvitations(forceRefresh: Boolean): Int {
    val repoInvitations = GitHub.repoInvitations(forceRefresh).size
    // Any failure fetching organization invitations counts as zero, while repository failures
    // still propagate.
    val orgInvitations = runCatching { GitHub.orgInvitations(forceRefresh).size }.getOrDefault(0)
    return repoInvitations + orgInvitations
}
