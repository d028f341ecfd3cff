/*
 * Pages through a starred feed via one shared client that forwards each query to Api.graphql,
 * rebuilding the account from Session on each call.
 */
package com.pelbevex.data

object StarFeed {
    private val client = StarFeedClient({ currentAccount() }) { _, query, variables ->
        Api.graphql(query, variables)
    }

    // Only a signed-in session with a token yields an account
    private fun currentAccount(): StarListAccount? {
        val login = Session.login ?: return null
        if (Session.token == null) return null
        return StarListAccount(login, Session.generation)
    }

    suspend fun page(query: String, cursor: String? = null, order: String = "DESC"): StarFeedPage {
        // Without a login and token, this fails with a 401 ApiException before any request is
        // sent.
        val account = currentAccount()
            ?: throw ApiException(401, oc.a_2.X("按 Star 时间排序需要先登录 GitHub"))
        return client.page(account, query, cursor, order)
    }
}
