/*
 * Two suspend loaders that fetch organizations or a user profile, using the signed-in account's
 * call when self is true and login's otherwise.
 */
package app.ui4

import com.pelbevex.data.GitHub

internal suspend fun AccountListLoader(login: String, self: Boolean, forceRefresh: Boolean) = if (self) GitHub.myOrgs(forceRefresh) else GitHub.userOrgs(login, forceRefresh)

internal suspend fun AccountUserLoader(login: String, self: Boolean, forceRefresh: Boolean) = if (self) GitHub.viewer(forceRefresh) else GitHub.user(login, forceRefresh)
