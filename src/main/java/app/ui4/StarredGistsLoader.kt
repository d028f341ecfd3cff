/*
 * Fetches one page of starred gists, forwarding page and fresh unchanged.
 */
package app.ui4

import com.pelbevex.data.GitHub

internal class StarredGistsLoader {
    suspend fun load(page: Int, fresh: Boolean): Any? {
        return GitHub.starredGists(page, fresh)
    }
}
