/*
 * Loads one page of gists, passing null instead of the user when anonymous is set.
 */
package app.ui4

import com.pelbevex.data.GitHub

class GistListLoader(
    private val user: String?,
    private val anonymous: Boolean
) : suspend (Int, Boolean) -> Any {

    override suspend fun invoke(page: Int, forceRefresh: Boolean): Any {
        val userParam = if (anonymous) null else user
        return GitHub.gists(userParam, page, forceRefresh)
    }
}
