/*
 * Thin suspend wrappers passing a name and skipCache flag to fetchers.
 */
package app.ui4

import com.pelbevex.data.GitHub
import com.pelbevex.data.Web

suspend fun loadAchievements(login: String, skipCache: Boolean) = Web.achievements(login, skipCache)

suspend fun loadOrg(name: String, skipCache: Boolean) = GitHub.org(name, skipCache)
