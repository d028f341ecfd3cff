package app.ui

import com.pelbevex.data.DiscussionsClient
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The data layer's suspend calls in compiled form, as the suspend lambdas written out as state machines
 * ([ActionCoroutine]) make them: the caller's continuation comes last, and each call returns its result, or
 * COROUTINE_SUSPENDED when it suspended and resumes the continuation once done.
 */

@Suppress("UNCHECKED_CAST")
private fun compiled(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

@Suppress("UNCHECKED_CAST")
internal fun UserLists.addRepositories(account: StarListAccount, listId: String, repositories: List<*>, continuation: Continuation<*>): Any? =
    compiled(continuation) { addRepositories(account, listId, repositories as List<Repo>) }

/**
 * The default-arguments entry of [UserLists.setRepositoryLists]: bit 32 of [mask] stands for the default of star
 * (false); [marker] is unused.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
internal fun UserLists.`setRepositoryLists$default`(
    lists: UserLists,
    account: StarListAccount,
    owner: String,
    name: String,
    desired: Set<*>,
    previous: Set<*>,
    star: Boolean,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?,
): Any? {
    val starFirst = if (mask and 32 != 0) false else star
    return compiled(continuation) {
        lists.setRepositoryLists(account, owner, name, desired as Set<String>, previous as Set<String>, starFirst)
    }
}

internal fun DiscussionsClient.update(id: String, title: String, body: String, continuation: Continuation<*>): Any? =
    compiled(continuation) { update(id, title, body) }

internal fun GitHub.editGistComment(id: String, commentId: Long, body: String, continuation: Continuation<*>): Any? =
    compiled(continuation) { editGistComment(id, commentId, body) }

internal fun GitHub.removeCollaborator(owner: String, name: String, login: String, continuation: Continuation<*>): Any? =
    compiled(continuation) { removeCollaborator(owner, name, login) }

internal fun GitHub.cancelInvite(owner: String, name: String, id: Long, continuation: Continuation<*>): Any? =
    compiled(continuation) { cancelInvite(owner, name, id) }

internal fun GitHub.searchUsers(query: String, page: Int, continuation: Continuation<*>): Any? =
    compiled(continuation) { searchUsers(query, page) }

/** app.ui4.OrganizationFetch kind 0: the first page of organisation [org]'s public events; [shown] is not read. */
internal fun GitHub.organizationEvents(org: String?, shown: List<*>?, force: Boolean, continuation: Continuation<*>): Any? =
    compiled(continuation) { orgEvents(org!!, 1, force) }

/** app.ui4.OrganizationFetch kind 1: every repository of organisation [org], page after page; [shown] is not read. */
internal fun GitHub.organizationRepos(shown: List<*>?, org: String?, force: Boolean, continuation: Continuation<*>): Any? =
    compiled(continuation) {
        val all = ArrayList<Repo>()
        var page = 1
        do {
            val next = orgRepos(org!!, "all", page++, force)
            all += next
        } while (next.size >= 30)
        all
    }

/** app.ui4.StarredRepoFetch's starred listing: [owner]'s starred repositories (the viewer's when null) in [sort]'s [direction]. */
internal fun GitHub.starred(owner: String?, page: Int, force: Boolean, sort: String, direction: String, continuation: Continuation<*>): Any? =
    compiled(continuation) { starred(owner, page, force, sort, direction) }
