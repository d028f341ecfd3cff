/*
 * Wraps GitHub's REST and GraphQL endpoints as suspend functions that the rest of the app calls by
 * owner, name, number or login. Each read builds a path and sends it through read or Api.call,
 * then parses the reply with decoded, which moves the decoding work onto the Default dispatcher.
 * Each write sends a JSON body built with buildJsonObject through Api.exec. Most writes then call
 * Api.invalidate on the path family they changed, such as the repository, its branches, issues,
 * pulls, releases or gists. A few flows chain several calls in order. Pull request review comments
 * go through findPending, then a REST create or a GraphQL thread add, then a re-read of the
 * review's comments. Review comments are also merged with a GraphQL map of review threads, and a
 * file commit is built from a tree, then a commit, then a ref.
 */
package com.pelbevex.data

import android.util.Base64
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * GitHub's REST endpoints the app uses, each one call through [Api] decoded by the decoders of
 * this package. Lists are read a page at a time (`page` from 1); `force` revalidates a cached
 * answer instead of taking it from the HTTP cache.
 */
object GitHub {
    /**
     * Media type under which the contents endpoint answers with the file's own bytes as the body,
     * not the JSON entry; fileRaw passes it to read.
     */
    private const val RAW = "application/vnd.github.raw"
    /**
     * Media type under which GitHub answers with markup already rendered to HTML; fileHtml and
     * readme use it.
     */
    private const val HTML = "application/vnd.github.html"
    /** JSON whose Markdown bodies come also rendered (body_html), which the cards of threads and releases show. */
    private const val FULL = "application/vnd.github.full+json"

    /** `/repos/{owner}/{name}` with both parts encoded. */
    fun repoPath(owner: String, name: String): String = "/repos/${Api.pathOf(owner)}/${Api.pathOf(name)}"

    /**
     * Form-encodes a query parameter value, so "a b&c" becomes "a+b%26c". It is used for query
     * strings only; path segments go through Api.pathOf or Api.encodePath instead.
     */
    private fun q(value: String): String = URLEncoder.encode(value, "UTF-8")

    /**
     * With no accept type, the request goes through Api.call and Api.ensureOk and the body is
     * taken from the result. With an accept type it goes through Api.text, which takes that media
     * type. force reaches both as the cache-revalidation flag.
     */
    private suspend fun read(path: String, force: Boolean = false, accept: String? = null): String =
        if (accept == null) Api.ensureOk(Api.call("GET", path, forceRefresh = force)).body
        else Api.text(path, accept, force)

    /**
     * Runs the parsing block on Dispatchers.Default, so JSON decoding of large lists happens off
     * the caller's dispatcher. Every public reader wraps its decoder in it.
     */
    private suspend fun <T> decoded(block: suspend () -> T): T = withContext(Dispatchers.Default) { block() }

    /** 204 means yes, 404 means no; anything else is an error. */
    private suspend fun probe(path: String): Boolean {
        // forceRefresh is always true here, so a yes/no answer is never taken from a cached
        // earlier reply.
        val r = Api.call("GET", path, forceRefresh = true)
        // 200 is accepted as yes alongside 204. Any code other than these and 404 is handed to
        // Api.ensureOk.
        return when (r.code) {
            204, 200 -> true
            404 -> false
            else -> {
                // If Api.ensureOk returns instead of throwing for this code, the probe answers
                // false.
                Api.ensureOk(r)
                false
            }
        }
    }

    /**
     * Decodes only the sha field of the reply; createTree and createCommit use it to return the
     * new object's sha.
     */
    private fun shaOf(body: String): String = Api.json.decodeFromString(ShaRef.serializer(), body).sha

    // ---- users and organisations ----

    suspend fun viewer(force: Boolean = false): User = read("/user", force).let { decoded { decodeViewer(it) } }

    suspend fun user(login: String, force: Boolean = false): User =
        read("/users/${Api.pathOf(login)}", force).let { decoded { decodeUser(it) } }

    suspend fun org(name: String, force: Boolean = false): Org =
        read("/orgs/${Api.pathOf(name)}", force).let { decoded { orgGet(it) } }

    /**
     * A single page of up to 100 organisations is read; there is no loop over further pages.
     */
    suspend fun myOrgs(force: Boolean = false): List<Org> =
        read("/user/orgs?per_page=100", force).let { decoded { decodeUserOrgs(it) } }

    suspend fun userOrgs(login: String, force: Boolean = false): List<Org> =
        read("/users/${Api.pathOf(login)}/orgs?per_page=100", force).let { decoded { decodeUserOrgs(it) } }

    /**
     * Org members, followers and following are read 30 per page; the caller passes page starting
     * at 1 and stops when a page comes back short.
     */
    suspend fun orgMembers(org: String, page: Int, force: Boolean = false): List<User> =
        read("/orgs/${Api.pathOf(org)}/members?per_page=30&page=$page", force).let {
            decoded { Api.json.decodeFromString(ListSerializer(User.serializer()), it) }
        }

    suspend fun followers(login: String, page: Int, force: Boolean = false): List<User> =
        read("/users/${Api.pathOf(login)}/followers?per_page=30&page=$page", force).let { decoded { com.pelbevex.data.followers(it) } }

    suspend fun following(login: String, page: Int, force: Boolean = false): List<User> =
        read("/users/${Api.pathOf(login)}/following?per_page=30&page=$page", force).let { decoded { com.pelbevex.data.following(it) } }

    /** Whether the signed-in user follows [login] (GET /user/following/{login}: 204 yes, 404 no). */
    suspend fun isFollowing(login: String): Boolean = try {
        // The body of the reply is ignored: reaching the next line without an exception is taken
        // as "following".
        Api.exec("GET", "/user/following/${Api.pathOf(login)}")
        true
    } catch (e: ApiException) {
        // Only a 404 ApiException means "not following"; every other ApiException, for example an
        // auth or network error code, is rethrown to the caller.
        if (e.code == 404) false else throw e
    }

    /** Follows or unfollows [login]. */
    suspend fun follow(login: String, follow: Boolean) {
        Api.exec(if (follow) "PUT" else "DELETE", "/user/following/${Api.pathOf(login)}")
    }

    /**
     * The viewer's organisations, with warnings when some may be hidden (a token without
     * read:org sees only public memberships).
     */
    suspend fun orgAccess(force: Boolean): OrganizationDirectory {
        val orgs = myOrgs(force)
        // Scopes come from the stored account whose login matches the session login. A blank scope
        // string becomes null, so OrganizationDirectory sees null rather than "" when the scopes
        // are unknown.
        val scopes = Session.accounts.firstOrNull { Session.matchesLogin(Session.login, it) }?.scopes?.takeIf { it.isNotBlank() }
        val warnings = buildList {
            // The first warning is added when Session.missingScopes contains read:org, that is,
            // when only public org memberships can be listed.
            if ("read:org" in Session.missingScopes) add("当前授权缺少 read:org 权限，只能看到公开的组织成员身份")
            // The second warning is independent of the first: an empty org list always adds it,
            // even when read:org is present.
            if (orgs.isEmpty()) add("没有找到组织；若组织启用了 OAuth 应用限制，需要组织管理员批准本应用")
        }
        return OrganizationDirectory(orgs, warnings, scopes)
    }

    /** Pending invitations to the viewer's organisations. */
    suspend fun orgInvitations(force: Boolean = false): List<OrgMembership> =
        read("/user/memberships/orgs?state=pending&per_page=100", force).let { decoded { orgInvitationsGet(it) } }

    suspend fun acceptOrg(org: String) {
        // Accepting an org invitation means PATCHing the viewer's membership state to "active";
        // there is no separate accept endpoint.
        Api.exec("PATCH", "/user/memberships/orgs/${Api.pathOf(org)}", buildJsonObject { put("state", "active") })
    }

    /** Pending invitations to other people's repositories. */
    suspend fun repoInvitations(force: Boolean = false): List<Invitation> =
        read("/user/repository_invitations?per_page=100", force).let { decoded { GitHubRepoInvitations(it) } }

    suspend fun acceptInvitation(id: Long) {
        // Accepting a repository invitation is a PATCH with no body, and declining it is a DELETE
        // of the same path.
        Api.exec("PATCH", "/user/repository_invitations/$id")
    }

    suspend fun declineInvitation(id: Long) {
        Api.exec("DELETE", "/user/repository_invitations/$id")
    }

    /**
     * [login]'s contribution calendar and totals for [year] (the last twelve months when null),
     * from GraphQL (whose names are kept as declared, so decoded with [Api.plain]).
     */
    suspend fun contributions(login: String, year: Int?): Contributions {
        // Inside the raw string, ${'$'} yields a literal dollar sign, so the GraphQL variable
        // names ($login, $from, $to) reach the server unchanged instead of being taken as Kotlin
        // templates.
        val query = """
            query(${'$'}login: String!, ${'$'}from: DateTime, ${'$'}to: DateTime) {
              user(login: ${'$'}login) {
                contributionsCollection(from: ${'$'}from, to: ${'$'}to) {
                  contributionYears
                  contributionCalendar { totalContributions weeks { contributionDays { date contributionCount contributionLevel weekday } } }
                  totalCommitContributions totalIssueContributions totalPullRequestContributions
                  totalPullRequestReviewContributions restrictedContributionsCount
                  commitContributionsByRepository(maxRepositories: 25) { repository { nameWithOwner isPrivate } contributions { totalCount } }
                }
              }
            }
        """.trimIndent()
        // For year 2023, from is "2023-01-01T00:00:00Z" and to is "2023-12-31T23:59:59Z". When
        // year is null, both are null, and contributionsCollection falls back to its default
        // window.
        val vars = mapOf(
            "login" to login,
            "from" to year?.let { "$it-01-01T00:00:00Z" },
            "to" to year?.let { "$it-12-31T23:59:59Z" },
        )
        val data = Api.graphql(query, vars)
        // A missing user or contributionsCollection object ends the chain in null, which is
        // reported as an ApiException with code 404.
        val collection = data.obj("user").obj("contributionsCollection") ?: throw ApiException(404, "用户不存在")
        // Api.plain is used rather than Api.json because the GraphQL field names are decoded as
        // they are declared.
        return decoded { Api.plain.decodeFromJsonElement(Contributions.serializer(), collection) }
    }

    /** The repositories [login] pinned on the profile. */
    suspend fun pinned(login: String): List<PinnedRepo> {
        val query = """
            query(${'$'}login: String!) {
              user(login: ${'$'}login) {
                pinnedItems(first: 6, types: REPOSITORY) {
                  nodes { ... on Repository { name owner { login } description isPrivate stargazerCount forkCount primaryLanguage { name color } } }
                }
              }
            }
        """.trimIndent()
        // A missing user, pinnedItems or nodes value returns an empty list instead of failing.
        // pinnedItems asks for at most 6 repositories.
        val nodes = Api.graphql(query, mapOf("login" to login)).obj("user").obj("pinnedItems").arr("nodes") ?: return emptyList()
        // The nodes are wrapped in a fresh JsonArray before being decoded as a list of PinnedRepo.
        return decoded { Api.plain.decodeFromJsonElement(ListSerializer(PinnedRepo.serializer()), JsonArray(nodes.objects())) }
    }

    // ---- repositories ----

    /** One repository; [fresh] is another name for [force]. */
    suspend fun repo(owner: String, name: String, force: Boolean = false, fresh: Boolean = force): Repo =
        read(repoPath(owner, name), force || fresh).let { decoded { GitHubRepo(it) } }

    /** The viewer's repositories: [type] all/owner/public/private/member, [sort] and [direction] as GitHub takes them. */
    suspend fun myRepos(type: String, sort: String, direction: String, page: Int, force: Boolean = false): List<Repo> =
        read("/user/repos?type=${q(type)}&sort=${q(sort)}&direction=${q(direction)}&per_page=30&page=$page", force)
            .let { decoded { myReposGet(it) } }

    /**
     * The user's and org's repository lists are always sorted by updated; only type comes from the
     * caller.
     */
    suspend fun userRepos(login: String, type: String, page: Int, force: Boolean = false): List<Repo> =
        read("/users/${Api.pathOf(login)}/repos?type=${q(type)}&sort=updated&per_page=30&page=$page", force)
            .let { decoded { decodeUserRepos(it) } }

    suspend fun orgRepos(org: String, type: String, page: Int, force: Boolean = false): List<Repo> =
        read("/orgs/${Api.pathOf(org)}/repos?type=${q(type)}&sort=updated&per_page=30&page=$page", force)
            .let { decoded { orgMemberReposGet(it) } }

    suspend fun forks(owner: String, name: String, page: Int, force: Boolean = false): List<Repo> =
        read("${repoPath(owner, name)}/forks?sort=newest&per_page=30&page=$page", force).let { decoded { com.pelbevex.data.forks(it) } }

    /**
     * Forks [owner]/[name], into [organization] when given, under [newName] when given;
     * [defaultBranchOnly] copies only the default branch.
     */
    suspend fun fork(owner: String, name: String, organization: String?, newName: String?, defaultBranchOnly: Boolean): Repo {
        // The organization and name keys are left out when blank, so the fork goes to the viewer's
        // account under the source name. default_branch_only is always sent.
        val body = buildJsonObject {
            if (!organization.isNullOrBlank()) put("organization", organization)
            if (!newName.isNullOrBlank()) put("name", newName)
            put("default_branch_only", defaultBranchOnly)
        }
        val text = Api.exec("POST", "${repoPath(owner, name)}/forks", body)
        return decoded { com.pelbevex.data.fork(text) }
    }

    /** PATCHes the repository settings in [values]; returns the updated repository. */
    suspend fun updateRepo(owner: String, name: String, values: JsonObject): Repo {
        // After the PATCH, the cached answers of the repository path are invalidated before the
        // reply is decoded, so a later repo() call does not return the pre-edit settings.
        val text = Api.exec("PATCH", repoPath(owner, name), values)
        Api.invalidate(repoPath(owner, name))
        return decoded { decodeUpdateRepo(text) }
    }

    /** Deletes the repository (the settings' danger zone). */
    suspend fun deleteRepo(owner: String, name: String) {
        Api.exec("DELETE", repoPath(owner, name))
        Api.invalidate(repoPath(owner, name))
    }

    /**
     * This is a narrower form of updateRepo that sends only the description and decodes the reply
     * with DescriptionDecoder.
     */
    suspend fun setDescription(owner: String, name: String, description: String): Repo {
        val text = Api.exec("PATCH", repoPath(owner, name), buildJsonObject { put("description", description) })
        Api.invalidate(repoPath(owner, name))
        return decoded { DescriptionDecoder.decode(text) }
    }

    suspend fun setTopics(owner: String, name: String, topics: List<String>) {
        // PUT sends the full list of topic names, so the list passed in replaces the repository's
        // topics; an empty list sends an empty array.
        Api.exec("PUT", "${repoPath(owner, name)}/topics", buildJsonObject {
            put("names", buildJsonArray { topics.forEach { add(JsonPrimitive(it)) } })
        })
        Api.invalidate(repoPath(owner, name))
    }

    /**
     * The languages endpoint answers a map of language name to a byte count, decoded as
     * Map<String, Long>. This read never forces revalidation.
     */
    suspend fun languages(owner: String, name: String): Map<String, Long> =
        read("${repoPath(owner, name)}/languages").let { decoded { languagesGet(it) } }

    /** The repository's deployment environments. */
    suspend fun environments(owner: String, name: String) =
        read("${repoPath(owner, name)}/environments").let { decoded { com.pelbevex.data.environments(it).environments } }

    /**
     * Contributors are paged 30 at a time. Collaborators are read as one page of up to 100.
     */
    suspend fun contributors(owner: String, name: String, page: Int, force: Boolean = false): List<User> =
        read("${repoPath(owner, name)}/contributors?per_page=30&page=$page", force).let { decoded { parseContributors(it) } }

    suspend fun collaborators(owner: String, name: String, force: Boolean = false): List<User> =
        read("${repoPath(owner, name)}/collaborators?per_page=100", force).let { decoded { parseCollaborators(it) } }

    /** Invitations to this repository that are not yet accepted. */
    suspend fun pendingInvites(owner: String, name: String, force: Boolean = false): List<Invitation> =
        read("${repoPath(owner, name)}/invitations?per_page=100", force).let { decoded { GitHubRepoInvitations(it) } }

    /** Takes [login]'s access to the repository away. */
    suspend fun removeCollaborator(owner: String, name: String, login: String) {
        // Removal invalidates the collaborators list; inviteCollaborator and cancelInvite
        // invalidate the invitations list instead, since an invite appears there first.
        Api.exec("DELETE", "${repoPath(owner, name)}/collaborators/${Api.pathOf(login)}")
        Api.invalidate("${repoPath(owner, name)}/collaborators")
    }

    /** Invites [login] to the repository with [permission] (pull, triage, push, maintain or admin). */
    suspend fun inviteCollaborator(owner: String, name: String, login: String, permission: String) {
        Api.exec("PUT", "${repoPath(owner, name)}/collaborators/${Api.pathOf(login)}", buildJsonObject { put("permission", permission) })
        Api.invalidate("${repoPath(owner, name)}/invitations")
    }

    /** Withdraws invitation [id] to the repository. */
    suspend fun cancelInvite(owner: String, name: String, id: Long) {
        Api.exec("DELETE", "${repoPath(owner, name)}/invitations/$id")
        Api.invalidate("${repoPath(owner, name)}/invitations")
    }

    /** Every collaborator that can be asked for a review (all pages). */
    suspend fun reviewerCandidates(owner: String, name: String): List<Assignable> {
        // Pages are collected into one list; at most 10 pages are read.
        val all = mutableListOf<Assignable>()
        var page = 1
        while (page <= 10) {
            val items = ReviewerCandidates.page(page, owner, name)
            all += items
            // A page shorter than 100 ends the loop. With 250 candidates, pages of 100, 100 and 50
            // are read, then the loop stops. A count that is an exact multiple of 100 costs one
            // more request, which returns an empty page.
            if (items.size < 100) break
            page++
        }
        return all
    }

    /**
     * Delegates to watchersPage with the same arguments.
     */
    suspend fun watchers(owner: String, name: String, page: Int, force: Boolean = false): List<User> =
        watchersPage(owner, name, page, force)

    suspend fun repoEvents(owner: String, name: String, page: Int, force: Boolean = false): List<Event> =
        read("${repoPath(owner, name)}/events?per_page=30&page=$page", force).let { decoded { GitHubRepoEvents(it) } }

    /** One page (100) of the repository's labels. */
    suspend fun labels(owner: String, name: String, page: Int): List<Label> = GitHubRepoLabels(owner, name, page)

    /** One page (100) of the people issues can be assigned to. */
    suspend fun assignees(owner: String, name: String, page: Int): List<Assignable> = GitHubRepoAssignees(owner, name, page)

    /** Open milestones. */
    suspend fun milestones(owner: String, name: String, force: Boolean = false): List<Milestone> =
        read("${repoPath(owner, name)}/milestones?state=open&per_page=100", force).let { decoded { GitHubRepoMilestones(it) } }

    /** The licence file GitHub detected. */
    suspend fun license(owner: String, name: String, force: Boolean = false): LicenseFile =
        read("${repoPath(owner, name)}/license", force).let { decoded { GitHubRepoLicense(it) } }

    /** Public events of [login]. */
    suspend fun userEvents(login: String, page: Int, force: Boolean = false): List<Event> =
        read("/users/${Api.pathOf(login)}/events?per_page=30&page=$page", force).let { decoded { decodeUserEvents(it) } }

    /** Events [login] receives: those of the people followed and of the repositories starred or watched (the home feed). */
    suspend fun receivedEvents(login: String, page: Int, force: Boolean = false): List<Event> =
        read("/users/${Api.pathOf(login)}/received_events?per_page=30&page=$page", force).let { decoded { decodeUserEvents(it) } }

    /** Public events of organisation [org]. */
    suspend fun orgEvents(org: String, page: Int, force: Boolean = false): List<Event> =
        read("/orgs/${Api.pathOf(org)}/events?per_page=30&page=$page", force).let { decoded { orgEventsGet(it) } }

    /** Creates a repository for the viewer, or in [org] when given. */
    suspend fun createRepo(name: String, description: String, private: Boolean, autoInit: Boolean, org: String? = null): Repo {
        // A blank or null org creates the repository under the viewer (/user/repos); otherwise it
        // is created under /orgs/{org}/repos.
        val path = if (org.isNullOrBlank()) "/user/repos" else "/orgs/${Api.pathOf(org)}/repos"
        val text = Api.exec("POST", path, buildJsonObject {
            put("name", name)
            put("description", description)
            put("private", private)
            put("auto_init", autoInit)
        })
        return decoded { parseCreateRepo(text) }
    }

    // ---- stars ----

    /** Starred repositories of [login], or of the viewer when null; [sort] (created, updated) and [direction] when given. */
    suspend fun starred(login: String?, page: Int, force: Boolean = false, sort: String? = null, direction: String? = null): List<Repo> {
        val base = if (login == null) "/user/starred" else "/users/${Api.pathOf(login)}/starred"
        // With sort "created" and no direction, "&sort=created&direction=desc" is appended. With
        // sort null, nothing is appended and direction is ignored.
        val order = if (sort == null) "" else "&sort=${q(sort)}&direction=${q(direction ?: "desc")}"
        return read("$base?per_page=30&page=$page$order", force).let { decoded { decodeStarredRepos(it) } }
    }

    /**
     * This goes through probe, so it is a fresh GET whose 204 or 200 means starred and 404 means
     * not.
     */
    suspend fun isStarred(owner: String, name: String): Boolean = probe("/user/starred/${Api.pathOf(owner)}/${Api.pathOf(name)}")

    suspend fun star(owner: String, name: String, starred: Boolean) {
        // starred = true stars the repository with PUT, and false unstars it with DELETE. Either
        // way the viewer's starred list is invalidated.
        Api.exec(if (starred) "PUT" else "DELETE", "/user/starred/${Api.pathOf(owner)}/${Api.pathOf(name)}")
        Api.invalidate("/user/starred")
    }

    // ---- contents, refs, commits ----

    /** The entries of a directory ([path] empty for the root) at [ref]. */
    suspend fun contents(owner: String, name: String, ref: String?, path: String, force: Boolean = false): List<Content> {
        // A null or empty ref omits ?ref=, so GitHub answers for the default branch.
        val query = if (ref.isNullOrEmpty()) "" else "?ref=${q(ref)}"
        val text = read("${repoPath(owner, name)}/contents/${Api.encodePath(path)}$query", force)
        return decoded {
            // The same contents path answers an array for a directory and a single object for a
            // file. The element type decides which one is decoded.
            val element = Api.json.parseToJsonElement(text)
            // For a file path, the object is decoded with fileContent and returned as a
            // one-element list, so callers always get a list.
            if (element is JsonArray) Api.json.decodeFromJsonElement(ListSerializer(Content.serializer()), element)
            else listOf(fileContent(text))
        }
    }

    /** One file's metadata (sha, size, base64 content). */
    suspend fun fileContent(owner: String, name: String, path: String, ref: String? = null): Content {
        val query = if (ref.isNullOrEmpty()) "" else "?ref=${q(ref)}"
        // force is always true here, so the sha and content returned match the file as the server
        // has it now. That is the sha that putFile and deleteFile must send.
        val text = read("${repoPath(owner, name)}/contents/${Api.encodePath(path)}$query", true)
        return decoded { com.pelbevex.data.fileContent(text) }
    }

    /** A file's raw text. */
    suspend fun fileRaw(owner: String, name: String, path: String, ref: String?, force: Boolean = false): String {
        val query = if (ref.isNullOrEmpty()) "" else "?ref=${q(ref)}"
        // With the RAW media type, the body is the file's text itself, so the result is returned
        // without any JSON decoding.
        return read("${repoPath(owner, name)}/contents/${Api.encodePath(path)}$query", force, RAW)
    }

    /** A file rendered by GitHub as HTML (Markdown and other markups). */
    suspend fun fileHtml(owner: String, name: String, path: String, ref: String?, force: Boolean = false): String {
        val query = if (ref.isNullOrEmpty()) "" else "?ref=${q(ref)}"
        return read("${repoPath(owner, name)}/contents/${Api.encodePath(path)}$query", force, HTML)
    }

    /** The README rendered as HTML, or null when the repository has none. */
    suspend fun readme(owner: String, name: String, ref: String?, force: Boolean = false): String? {
        val query = if (ref.isNullOrEmpty()) "" else "?ref=${q(ref)}"
        // Api.call is used directly instead of read so that a 404 can be turned into null. Every
        // other code goes through Api.ensureOk.
        val r = Api.call("GET", "${repoPath(owner, name)}/readme$query", forceRefresh = force, accept = HTML)
        if (r.code == 404) return null
        return Api.ensureOk(r).body
    }

    suspend fun branches(owner: String, name: String, page: Int, force: Boolean = false): List<Branch> =
        read("${repoPath(owner, name)}/branches?per_page=100&page=$page", force).let { decoded { branchesGet(it) } }

    /**
     * A single branch is always read fresh, unlike the paged branches list, which honours force.
     */
    suspend fun branch(owner: String, name: String, branch: String): Branch =
        read("${repoPath(owner, name)}/branches/${Api.encodePath(branch)}", true).let { decoded { branchGet(it) } }

    suspend fun tags(owner: String, name: String, page: Int, force: Boolean = false): List<Tag> =
        read("${repoPath(owner, name)}/tags?per_page=100&page=$page", force).let { decoded { decodeTags(it) } }

    /** Creates branch [branch] at [sha]. */
    suspend fun createBranch(owner: String, name: String, branch: String, sha: String): GitRef {
        // The branch name is sent as "refs/heads/<branch>", so "feature" becomes
        // "refs/heads/feature", and the new ref points at sha. GitHub fails the call when the ref
        // already exists.
        val text = Api.exec("POST", "${repoPath(owner, name)}/git/refs", buildJsonObject {
            put("ref", "refs/heads/$branch")
            put("sha", sha)
        })
        return decoded { parseCreateBranch(text) }
    }

    /** Creates `refs/heads/[branch]` at [sha] (the upload path). */
    suspend fun createRef(owner: String, name: String, branch: String, sha: String): GitRef {
        val text = Api.exec("POST", "${repoPath(owner, name)}/git/refs", buildJsonObject {
            put("ref", "refs/heads/$branch")
            put("sha", sha)
        })
        return decoded { parseCreateRef(text) }
    }

    /** Moves [branch] to [sha] (fast-forward only unless [force]). */
    suspend fun updateBranch(owner: String, name: String, branch: String, sha: String, force: Boolean = false): GitRef {
        // With force false, GitHub moves the ref only as a fast-forward. After success, the
        // branches list is invalidated.
        val text = Api.exec("PATCH", "${repoPath(owner, name)}/git/refs/heads/${Api.encodePath(branch)}", buildJsonObject {
            put("sha", sha)
            put("force", force)
        })
        Api.invalidate("${repoPath(owner, name)}/branches")
        return decoded { parseCreateRef(text) }
    }

    suspend fun deleteBranch(owner: String, name: String, branch: String) {
        Api.exec("DELETE", "${repoPath(owner, name)}/git/refs/heads/${Api.encodePath(branch)}")
        Api.invalidate("${repoPath(owner, name)}/branches")
    }

    /** The commit sha a branch, tag or sha names. */
    suspend fun resolveSha(owner: String, name: String, ref: String): String =
        read("${repoPath(owner, name)}/commits/${Api.encodePath(ref)}", true, "application/vnd.github.sha").trim()

    /** The tree sha of commit [sha]. */
    suspend fun commitTreeSha(owner: String, name: String, sha: String): String {
        // The commit is read fresh and only commit.tree.sha is kept. That is the base tree a new
        // tree is created over.
        val text = read("${repoPath(owner, name)}/commits/${Api.encodePath(sha)}", true)
        return decoded { parseCommitTreeSha(text).commit.tree.sha }
    }

    /** Every blob of tree [treeSha], by path (recursive). */
    suspend fun treeIndex(owner: String, name: String, treeSha: String): TreeIndex {
        // recursive=1 lists every entry of all subdirectories in one reply. GitHub may cut a very
        // large tree short and mark it truncated.
        val text = read("${repoPath(owner, name)}/git/trees/${Api.pathOf(treeSha)}?recursive=1", true)
        return decoded {
            val tree = decodeTreeIndex(text)
            // Only blob entries are kept, keyed by path with their sha and mode. Tree and commit
            // entries are dropped, and the truncated flag is passed through so callers can tell
            // the index is incomplete.
            TreeIndex(
                blobs = tree.tree.filter { it.type == "blob" }.associate { it.path to RepoBlob(it.sha, it.mode) },
                truncated = tree.truncated,
            )
        }
    }

    /** Creates a tree of [entries] over [baseTree]; returns its sha. */
    suspend fun createTree(owner: String, name: String, baseTree: String, entries: List<JsonObject>): String {
        // Entries are laid over base_tree, so paths that are not listed keep their blobs from the
        // base tree.
        val text = Api.exec("POST", "${repoPath(owner, name)}/git/trees", buildJsonObject {
            put("base_tree", baseTree)
            put("tree", JsonArray(entries))
        })
        return decoded { shaOf(text) }
    }

    /** Creates a commit of [tree] with [parents]; returns its sha. */
    suspend fun createCommit(owner: String, name: String, message: String, tree: String, parents: List<String>): String {
        // The new commit is not on any branch until a ref is created or moved to its sha with
        // createRef or updateBranch.
        val text = Api.exec("POST", "${repoPath(owner, name)}/git/commits", buildJsonObject {
            put("message", message)
            put("tree", tree)
            put("parents", JsonArray(parents.map { JsonPrimitive(it) }))
        })
        return decoded { shaOf(text) }
    }

    /**
     * Commits on [ref] (default branch when null), touching [path] when given, by [author] and in
     * the [since]..[until] window when given.
     */
    suspend fun commits(
        owner: String,
        name: String,
        ref: String?,
        path: String?,
        page: Int,
        force: Boolean = false,
        author: String? = null,
        since: String? = null,
        until: String? = null,
    ): List<Commit> {
        // For page 2, ref "main" and no other filters, the query is
        // "?per_page=30&page=2&sha=main". Each filter that is null or empty is left out.
        val query = buildString {
            append("?per_page=30&page=").append(page)
            if (!ref.isNullOrEmpty()) append("&sha=").append(q(ref))
            if (!path.isNullOrEmpty()) append("&path=").append(q(path))
            if (!author.isNullOrEmpty()) append("&author=").append(q(author))
            if (!since.isNullOrEmpty()) append("&since=").append(q(since))
            if (!until.isNullOrEmpty()) append("&until=").append(q(until))
        }
        return read("${repoPath(owner, name)}/commits$query", force).let { decoded { parseCommits(it) } }
    }

    /** One commit with its files. */
    suspend fun commit(owner: String, name: String, sha: String): Commit =
        read("${repoPath(owner, name)}/commits/${Api.encodePath(sha)}").let { decoded { parseCommit(it) } }

    /** Weekly commit counts of the last year; empty while GitHub is still computing them (202). */
    suspend fun commitActivity(owner: String, name: String, force: Boolean = false): List<WeekActivity> {
        // Api.call is used directly because 202 and 204 have to be told apart from errors before
        // ensureOk.
        val r = Api.call("GET", "${repoPath(owner, name)}/stats/commit_activity", forceRefresh = force)
        // GitHub answers 202 while it is still computing the statistics. The empty list makes
        // callers show nothing rather than fail, and a later call may return the data.
        if (r.code == 202 || r.code == 204) return emptyList()
        val text = Api.ensureOk(r).body
        return decoded { Api.json.decodeFromString(ListSerializer(WeekActivity.serializer()), text) }
    }

    /** Creates or updates a file; [sha] is the blob being replaced (null for a new file). */
    suspend fun putFile(
        owner: String,
        name: String,
        path: String,
        content: ByteArray,
        message: String,
        sha: String?,
        branch: String?,
    ): FileCommit {
        // The contents API creates a file when no sha is sent and replaces it when the sha of the
        // current blob is sent. A stale sha makes GitHub reject the write.
        val text = Api.exec("PUT", "${repoPath(owner, name)}/contents/${Api.encodePath(path)}", buildJsonObject {
            put("message", message)
            // NO_WRAP keeps the base64 text on one line without newline characters, as the JSON
            // field requires.
            put("content", Base64.encodeToString(content, Base64.NO_WRAP))
            if (sha != null) put("sha", sha)
            // A null or empty branch commits to the repository's default branch.
            if (!branch.isNullOrEmpty()) put("branch", branch)
        })
        return decoded { Api.json.decodeFromString(FileCommit.serializer(), text) }
    }

    /** [putFile] with the file's text, sent as UTF-8 (the file editor's commit). */
    suspend fun putFile(owner: String, name: String, path: String, content: String, message: String, sha: String?, branch: String?): FileCommit =
        putFile(owner, name, path, content.toByteArray(Charsets.UTF_8), message, sha, branch)

    /**
     * Deleting through the contents API needs the current blob sha and a commit message; the reply
     * holds a null content and the new commit.
     */
    suspend fun deleteFile(owner: String, name: String, path: String, sha: String, message: String, branch: String?): FileCommit {
        val text = Api.exec("DELETE", "${repoPath(owner, name)}/contents/${Api.encodePath(path)}", buildJsonObject {
            put("message", message)
            put("sha", sha)
            if (!branch.isNullOrEmpty()) put("branch", branch)
        })
        return decoded { parseDeleteFile(text) }
    }

    // ---- traffic ----

    suspend fun views(owner: String, name: String, force: Boolean = false): Traffic =
        read("${repoPath(owner, name)}/traffic/views", force).let { decoded { decodeViews(it) } }

    suspend fun clones(owner: String, name: String, force: Boolean = false): Traffic =
        read("${repoPath(owner, name)}/traffic/clones", force).let { decoded { clonesGet(it) } }

    /**
     * Popular paths are decoded here as a plain list. Views, clones and referrers go through their
     * own decoders.
     */
    suspend fun popularPaths(owner: String, name: String, force: Boolean = false): List<PopularPath> =
        read("${repoPath(owner, name)}/traffic/popular/paths", force).let {
            decoded { Api.json.decodeFromString(ListSerializer(PopularPath.serializer()), it) }
        }

    suspend fun referrers(owner: String, name: String, force: Boolean = false): List<Referrer> =
        read("${repoPath(owner, name)}/traffic/popular/referrers", force).let { decoded { GitHubReferrers(it) } }

    // ---- releases ----

    suspend fun releases(owner: String, name: String, page: Int, force: Boolean = false): List<Release> =
        read("${repoPath(owner, name)}/releases?per_page=30&page=$page", force, FULL).let { decoded { GitHubReleases(it) } }

    suspend fun release(owner: String, name: String, id: Long): Release =
        read("${repoPath(owner, name)}/releases/$id", true, FULL).let { decoded { GitHubRelease(it) } }

    /** The latest release, or null when there is none. */
    suspend fun latestRelease(owner: String, name: String, force: Boolean = false): Release? {
        // FULL is requested so the release body also comes with body_html.
        val r = Api.call("GET", "${repoPath(owner, name)}/releases/latest", forceRefresh = force, accept = FULL)
        // A 404 means the repository has no published release and becomes null. Every other code
        // goes through Api.ensureOk.
        if (r.code == 404) return null
        val text = Api.ensureOk(r).body
        return decoded { latestReleaseGet(text) }
    }

    /**
     * Builds the shared body of createRelease and updateRelease from a ReleaseEdit.
     * target_commitish is sent only when not blank, so GitHub falls back to the default branch
     * when the tag has to be created.
     */
    private fun releaseBody(edit: ReleaseEdit): JsonObject = buildJsonObject {
        put("tag_name", edit.tag)
        if (!edit.target.isNullOrBlank()) put("target_commitish", edit.target)
        put("name", edit.title)
        put("body", edit.notes)
        put("draft", edit.draft)
        put("prerelease", edit.prerelease)
        // make_latest is sent as the string "true" or "false", not as a JSON boolean.
        put("make_latest", if (edit.latest) "true" else "false")
    }

    /**
     * Creating, updating or deleting a release invalidates the repository's releases list.
     */
    suspend fun createRelease(owner: String, name: String, edit: ReleaseEdit): Release {
        val text = Api.exec("POST", "${repoPath(owner, name)}/releases", releaseBody(edit))
        Api.invalidate("${repoPath(owner, name)}/releases")
        return decoded { parseCreateRelease(text) }
    }

    suspend fun updateRelease(owner: String, name: String, id: Long, edit: ReleaseEdit): Release {
        val text = Api.exec("PATCH", "${repoPath(owner, name)}/releases/$id", releaseBody(edit))
        Api.invalidate("${repoPath(owner, name)}/releases")
        return decoded { decodeUpdateRelease(text) }
    }

    /** Deletes release [id] (its tag stays). */
    suspend fun deleteRelease(owner: String, name: String, id: Long) {
        Api.exec("DELETE", "${repoPath(owner, name)}/releases/$id")
        Api.invalidate("${repoPath(owner, name)}/releases")
    }

    /** Release notes GitHub writes for [tag], from [previousTag] when given. */
    suspend fun generateNotes(owner: String, name: String, tag: String, previousTag: String?, target: String?): ReleaseNotes {
        // previous_tag_name and target_commitish are sent only when not blank; otherwise GitHub
        // picks the previous tag and target itself.
        val text = Api.exec("POST", "${repoPath(owner, name)}/releases/generate-notes", buildJsonObject {
            put("tag_name", tag)
            if (!previousTag.isNullOrBlank()) put("previous_tag_name", previousTag)
            if (!target.isNullOrBlank()) put("target_commitish", target)
        })
        return decoded { com.pelbevex.data.generateNotes(text) }
    }

    // ---- issues ----

    suspend fun issues(
        owner: String,
        name: String,
        state: String,
        page: Int,
        force: Boolean = false,
        sort: String = "created",
        direction: String = "desc",
    ): List<Issue> =
        read("${repoPath(owner, name)}/issues?state=${q(state)}&sort=${q(sort)}&direction=${q(direction)}&per_page=30&page=$page", force)
            .let { decoded { issuesGet(it) } }

    /**
     * A single issue is read with FULL so its body comes with body_html. The issue list is read
     * without it.
     */
    suspend fun issue(owner: String, name: String, number: Int, force: Boolean = false): Issue =
        read("${repoPath(owner, name)}/issues/$number", force, FULL).let { decoded { issueGet(it) } }

    /** Opens an issue. */
    suspend fun createIssue(
        owner: String,
        name: String,
        title: String,
        body: String,
        labels: List<String> = emptyList(),
        assignees: List<String> = emptyList(),
    ): Issue {
        val text = Api.exec("POST", "${repoPath(owner, name)}/issues", buildJsonObject {
            put("title", title)
            put("body", body)
            // Empty labels or assignees lists are left out of the body instead of being sent as
            // empty arrays.
            if (labels.isNotEmpty()) put("labels", JsonArray(labels.map { JsonPrimitive(it) }))
            if (assignees.isNotEmpty()) put("assignees", JsonArray(assignees.map { JsonPrimitive(it) }))
        })
        Api.invalidate("${repoPath(owner, name)}/issues")
        return decoded { parseCreateIssue(text) }
    }

    suspend fun editIssue(owner: String, name: String, number: Int, title: String, body: String): Issue {
        val text = Api.exec("PATCH", "${repoPath(owner, name)}/issues/$number", buildJsonObject {
            put("title", title)
            put("body", body)
        })
        Api.invalidate("${repoPath(owner, name)}/issues")
        return decoded { com.pelbevex.data.editIssue(text) }
    }

    /** Closes (with [reason]: completed / not_planned) or reopens an issue. */
    suspend fun setIssueState(owner: String, name: String, number: Int, open: Boolean, reason: String): Issue {
        // state_reason is sent on reopen as well as on close.
        val text = Api.exec("PATCH", "${repoPath(owner, name)}/issues/$number", buildJsonObject {
            put("state", if (open) "open" else "closed")
            put("state_reason", reason)
        })
        Api.invalidate("${repoPath(owner, name)}/issues")
        return decoded { IssueStateDecoder.decode(text) }
    }

    suspend fun setLabels(owner: String, name: String, number: Int, labels: List<String>) {
        // PUT replaces the issue's whole label set with the names given; an empty list removes all
        // labels.
        Api.exec("PUT", "${repoPath(owner, name)}/issues/$number/labels", buildJsonObject {
            put("labels", JsonArray(labels.map { JsonPrimitive(it) }))
        })
        Api.invalidate("${repoPath(owner, name)}/issues/$number")
    }

    suspend fun setAssignees(owner: String, name: String, number: Int, logins: List<String>) {
        // PATCHing assignees replaces the full list; an empty list unassigns everyone.
        Api.exec("PATCH", "${repoPath(owner, name)}/issues/$number", buildJsonObject {
            put("assignees", JsonArray(logins.map { JsonPrimitive(it) }))
        })
        Api.invalidate("${repoPath(owner, name)}/issues/$number")
    }

    /** Sets the milestone by number; null clears it. */
    suspend fun setMilestone(owner: String, name: String, number: Int, milestone: Int?) {
        Api.exec("PATCH", "${repoPath(owner, name)}/issues/$number", buildJsonObject {
            // A null milestone is sent as JSON null, which clears it. A number sets it.
            put("milestone", milestone?.let { JsonPrimitive(it) } ?: JsonNull)
        })
        Api.invalidate("${repoPath(owner, name)}/issues/$number")
    }

    suspend fun issueComments(owner: String, name: String, number: Int, force: Boolean = false): List<Comment> =
        read("${repoPath(owner, name)}/issues/$number/comments?per_page=100", force, FULL).let { decoded { issueCommentsGet(it) } }

    suspend fun addComment(owner: String, name: String, number: Int, body: String): Comment {
        // Adding a comment invalidates the issue's path, so a later read of the issue and its
        // comments is fetched again. Editing or deleting a comment does not invalidate anything.
        val text = Api.exec("POST", "${repoPath(owner, name)}/issues/$number/comments", buildJsonObject { put("body", body) })
        Api.invalidate("${repoPath(owner, name)}/issues/$number")
        return decoded { addCommentSend(text) }
    }

    suspend fun editComment(owner: String, name: String, id: Long, body: String): Comment {
        val text = Api.exec("PATCH", "${repoPath(owner, name)}/issues/comments/$id", buildJsonObject { put("body", body) })
        return decoded { parseEditComment(text) }
    }

    suspend fun deleteComment(owner: String, name: String, id: Long) {
        Api.exec("DELETE", "${repoPath(owner, name)}/issues/comments/$id")
    }

    /**
     * Toggles the viewer's [content] reaction on issue [number], or on its comment [commentId] when
     * one is given: removes the viewer's reaction when it is there, else adds it. Returns whether
     * the reaction is set now.
     */
    suspend fun toggleReaction(owner: String, name: String, number: Int, commentId: Long?, content: String): Boolean {
        // A comment id points the toggle at that comment's reactions; otherwise it acts on the
        // issue itself.
        val path = if (commentId != null) "${repoPath(owner, name)}/issues/comments/$commentId/reactions"
        else "${repoPath(owner, name)}/issues/$number/reactions"
        // Each toggle first reads the viewer to learn which login counts as "mine".
        val me = viewer().login
        // Only reactions of this content type are listed, up to 100, and read fresh. A match is
        // found by login, ignoring case.
        val mine = read("$path?content=${q(content)}&per_page=100", force = true)
            .let { decoded { Api.json.decodeFromString(ListSerializer(Reaction.serializer()), it) } }
            .firstOrNull { it.user?.login.equals(me, ignoreCase = true) }
        // An existing reaction of the viewer is deleted by its id; otherwise a new one of this
        // content is posted.
        if (mine != null) Api.exec("DELETE", "$path/${mine.id}")
        else Api.exec("POST", path, buildJsonObject { put("content", content) })
        Api.invalidate("${repoPath(owner, name)}/issues/$number")
        // true means the reaction was added, and false means the viewer's existing one was
        // removed.
        return mine == null
    }

    // ---- pull requests ----

    suspend fun pulls(
        owner: String,
        name: String,
        state: String,
        page: Int,
        force: Boolean = false,
        sort: String = "created",
        direction: String = "desc",
    ): List<Pull> =
        read("${repoPath(owner, name)}/pulls?state=${q(state)}&sort=${q(sort)}&direction=${q(direction)}&per_page=30&page=$page", force)
            .let { decoded { Api.json.decodeFromString(ListSerializer(Pull.serializer()), it) } }

    suspend fun pull(owner: String, name: String, number: Int, force: Boolean = false): Pull =
        read("${repoPath(owner, name)}/pulls/$number", force, FULL).let { decoded { Api.json.decodeFromString(Pull.serializer(), it) } }

    /** One page (100) of the changed files. */
    suspend fun pullFiles(owner: String, name: String, number: Int, page: Int): List<CommitFile> =
        read("${repoPath(owner, name)}/pulls/$number/files?per_page=100&page=$page").let {
            decoded { Api.json.decodeFromString(ListSerializer(CommitFile.serializer()), it) }
        }

    /** All changed files (GitHub lists at most 3000). */
    suspend fun pullFiles(owner: String, name: String, number: Int): List<CommitFile> {
        val all = mutableListOf<CommitFile>()
        // At most 30 pages of 100 are read, which is 3000 files; a page shorter than 100 stops the
        // loop early.
        for (page in 1..30) {
            val items = pullFiles(owner, name, number, page)
            all += items
            if (items.size < 100) break
        }
        return all
    }

    /**
     * head may be a branch of this repository or "user:branch" for a fork; base is the branch to
     * merge into.
     */
    suspend fun createPull(owner: String, name: String, title: String, head: String, base: String, body: String, draft: Boolean): Pull {
        val text = Api.exec("POST", "${repoPath(owner, name)}/pulls", buildJsonObject {
            put("title", title)
            put("head", head)
            put("base", base)
            put("body", body)
            put("draft", draft)
        })
        Api.invalidate("${repoPath(owner, name)}/pulls")
        return decoded { parseCreatePull(text) }
    }

    suspend fun setPullState(owner: String, name: String, number: Int, open: Boolean): Pull {
        val text = Api.exec("PATCH", "${repoPath(owner, name)}/pulls/$number", buildJsonObject {
            put("state", if (open) "open" else "closed")
        })
        Api.invalidate("${repoPath(owner, name)}/pulls")
        return decoded { PullStateDecoder.decode(text) }
    }

    /** Merges with [method] (merge / squash / rebase), only if the head is still [sha]. */
    suspend fun merge(owner: String, name: String, number: Int, method: String, title: String?, message: String?, sha: String?) {
        // sha is sent only when not blank. With it, GitHub merges only if the pull request's head
        // is still that commit.
        Api.exec("PUT", "${repoPath(owner, name)}/pulls/$number/merge", buildJsonObject {
            put("merge_method", method)
            if (!title.isNullOrBlank()) put("commit_title", title)
            if (!message.isNullOrBlank()) put("commit_message", message)
            if (!sha.isNullOrBlank()) put("sha", sha)
        })
        Api.invalidate("${repoPath(owner, name)}/pulls")
    }

    suspend fun requestReviewers(owner: String, name: String, number: Int, logins: List<String>) {
        // Requesting and removing reviewers send the same body shape, a "reviewers" array of
        // logins, with POST and DELETE respectively.
        Api.exec("POST", "${repoPath(owner, name)}/pulls/$number/requested_reviewers", buildJsonObject {
            put("reviewers", JsonArray(logins.map { JsonPrimitive(it) }))
        })
    }

    suspend fun removeReviewers(owner: String, name: String, number: Int, logins: List<String>) {
        Api.exec("DELETE", "${repoPath(owner, name)}/pulls/$number/requested_reviewers", buildJsonObject {
            put("reviewers", JsonArray(logins.map { JsonPrimitive(it) }))
        })
    }

    /** Converts to draft or marks ready for review (GraphQL only); takes the pull request's node id. */
    suspend fun setPullDraft(pullId: String, draft: Boolean) {
        // draft = true chooses convertPullRequestToDraft, and false chooses
        // markPullRequestReadyForReview. Both take the GraphQL node id passed in as $id.
        val mutation = if (draft) {
            "mutation(\$id: ID!) { convertPullRequestToDraft(input: {pullRequestId: \$id}) { pullRequest { isDraft } } }"
        } else {
            "mutation(\$id: ID!) { markPullRequestReadyForReview(input: {pullRequestId: \$id}) { pullRequest { isDraft } } }"
        }
        Api.graphql(mutation, mapOf("id" to pullId))
    }

    /**
     * Reviews are read with FULL so their bodies come with body_html. findPendingReview decodes
     * the reply.
     */
    suspend fun pullReviews(owner: String, name: String, number: Int, force: Boolean = false): List<Review> =
        read("${repoPath(owner, name)}/pulls/$number/reviews?per_page=100", force, FULL).let { decoded { findPendingReview(it) } }

    /** The viewer's pending review with its comment count, or null. */
    suspend fun pendingReview(owner: String, name: String, number: Int): PendingReview? {
        // The reviews are re-read fresh and searched for the signed-in login's pending review.
        // When there is none, no further request is made.
        val review = ReviewApi.findPending(pullReviews(owner, name, number, true), Session.login) ?: return null
        // The pending review's comments are read fresh, up to 100, and only their count is kept.
        val comments = read("${repoPath(owner, name)}/pulls/$number/reviews/${review.id}/comments?per_page=100", true)
            .let { decoded { ReviewCommentsDecoder.decode(it) } }
        return PendingReview(review.id, comments.size)
    }

    /**
     * Review comments of the pull request (all pages), with the thread id, resolved and outdated
     * state GraphQL knows for each.
     */
    suspend fun reviewComments(owner: String, name: String, number: Int, force: Boolean = false): List<ReviewComment> {
        // Up to 30 pages of 100 review comments are read.
        val all = mutableListOf<ReviewComment>()
        for (page in 1..30) {
            // Only the first page follows the caller's force flag; later pages always revalidate.
            val items = read("${repoPath(owner, name)}/pulls/$number/comments?per_page=100&page=$page", force || page > 1, FULL)
                .let { decoded { ReviewCommentsDecoder.decode(it) } }
            all += items
            if (items.size < 100) break
        }
        // Thread data is optional. If the GraphQL call throws, the REST comments are returned
        // without threadId or resolved.
        val threads = runCatching { reviewThreads(owner, name, number) }.getOrNull() ?: return all
        // Comments whose id is not in the thread map are returned unchanged.
        return all.map { c ->
            val t = threads[c.id] ?: return@map c
            // A comment counts as outdated when either REST or its GraphQL thread says so.
            c.copy(threadId = t.id, resolved = t.resolved, isOutdated = t.outdated || c.isOutdated)
        }
    }

    /**
     * One GraphQL review thread: its node id, plus the isResolved and isOutdated flags copied to
     * each of its comments.
     */
    private class Thread(val id: String, val resolved: Boolean, val outdated: Boolean)

    /**
     * Builds a map from each comment's REST database id to the thread holding it, so
     * reviewComments can join the REST list to the GraphQL threads.
     */
    private suspend fun reviewThreads(owner: String, name: String, number: Int): Map<Long, Thread> {
        val query = """
            query(${'$'}owner: String!, ${'$'}name: String!, ${'$'}number: Int!, ${'$'}after: String) {
              repository(owner: ${'$'}owner, name: ${'$'}name) {
                pullRequest(number: ${'$'}number) {
                  reviewThreads(first: 100, after: ${'$'}after) {
                    pageInfo { hasNextPage endCursor }
                    nodes { id isResolved isOutdated comments(first: 100) { nodes { databaseId } } }
                  }
                }
              }
            }
        """.trimIndent()
        val out = HashMap<Long, Thread>()
        var after: String? = null
        /**
         * At most 20 pages of 100 threads are read, about 2000 threads; each page starts at the
         * previous endCursor.
         */
        repeat(20) {
            val data = Api.graphql(query, mapOf("owner" to owner, "name" to name, "number" to number, "after" to after))
            // When the repository, pull request or reviewThreads object is missing, for example
            // after a GraphQL error, the map built so far is returned.
            val threads = (((data["repository"] as? JsonObject)?.get("pullRequest") as? JsonObject)?.get("reviewThreads") as? JsonObject)
                ?: return out
            for (node in (threads["nodes"] as? JsonArray).orEmpty()) {
                val o = node as? JsonObject ?: continue
                // Nodes without a string id are skipped.
                val id = (o["id"] as? JsonPrimitive)?.contentOrNull ?: continue
                val thread = Thread(
                    id,
                    (o["isResolved"] as? JsonPrimitive)?.booleanOrNull == true,
                    (o["isOutdated"] as? JsonPrimitive)?.booleanOrNull == true,
                )
                // Only the first 100 comments of each thread are mapped; later comments of a long
                // thread get no thread data.
                val comments = ((o["comments"] as? JsonObject)?.get("nodes") as? JsonArray).orEmpty()
                for (c in comments) {
                    val dbId = ((c as? JsonObject)?.get("databaseId") as? JsonPrimitive)?.longOrNull ?: continue
                    // Every comment of the thread points at the same Thread instance.
                    out[dbId] = thread
                }
            }
            val pageInfo = threads["pageInfo"] as? JsonObject
            // The loop stops when hasNextPage is anything but true.
            if ((pageInfo?.get("hasNextPage") as? JsonPrimitive)?.booleanOrNull != true) return out
            // A missing endCursor also ends paging, so the next query is never sent without a
            // cursor.
            after = (pageInfo["endCursor"] as? JsonPrimitive)?.contentOrNull ?: return out
        }
        return out
    }

    /**
     * Adds a line comment ([line] null: a file comment) to the viewer's pending review, starting
     * that review (on commit [ref]) when there is none.
     */
    suspend fun addPendingReviewComment(
        owner: String,
        repo: String,
        number: Int,
        body: String,
        ref: String,
        path: String,
        line: Int?,
        side: String = "RIGHT",
        startLine: Int? = null,
        startSide: String? = null,
    ): ReviewComment {
        // The REST comment object is built once and used only when a new review is created.
        val comment = ReviewApi.commentBody(body, ref, path, line, side, startLine, startSide)
        // The pending review is looked up fresh among the reviews of the signed-in login.
        val pending = ReviewApi.findPending(pullReviews(owner, repo, number, true), Session.login)
        val reviewId = if (pending == null) {
            // A review created without an event stays pending, holding the comment sent with it.
            val create = JsonObject(
                ReviewApi.createBody(ref) + ("comments" to JsonArray(listOf(JsonObject(comment - "commit_id"))))
            )
            // The new review is created with this one comment in it, and its id is taken from the
            // decoded reply.
            val text = Api.exec("POST", "${repoPath(owner, repo)}/pulls/$number/reviews", create)
            decoded { addPendingReviewSend(text) }.id
        } else {
            // REST can't add to an existing pending review; GraphQL adds a thread to it.
            val reviewText = read("${repoPath(owner, repo)}/pulls/$number/reviews/${pending.id}", true)
            // The GraphQL mutation needs the review's node_id, which the REST review reply
            // carries. If the field is absent, an ApiException with code -1 is thrown.
            val nodeId = (Api.json.parseToJsonElement(reviewText).jsonObject["node_id"] as? JsonPrimitive)?.contentOrNull
                ?: throw ApiException(-1, "GitHub 返回的审查缺少 node_id")
            val vars = buildMap<String, Any?> {
                put("review", nodeId)
                put("path", path)
                put("body", body)
                put("line", line)
                put("side", side)
                put("startLine", startLine?.takeIf { line != null && it < line })
                put("startSide", if (startLine != null && line != null && startLine < line) (startSide ?: side) else null)
                // A null line makes this a comment on the whole file, with subjectType FILE;
                // otherwise it is a LINE comment.
                put("subjectType", if (line == null) "FILE" else "LINE")
            }
            Api.graphql(
                """
                mutation(${'$'}review: ID!, ${'$'}path: String!, ${'$'}body: String!, ${'$'}line: Int, ${'$'}side: DiffSide,
                         ${'$'}startLine: Int, ${'$'}startSide: DiffSide, ${'$'}subjectType: PullRequestReviewThreadSubjectType) {
                  addPullRequestReviewThread(input: {pullRequestReviewId: ${'$'}review, path: ${'$'}path, body: ${'$'}body,
                    line: ${'$'}line, side: ${'$'}side, startLine: ${'$'}startLine, startSide: ${'$'}startSide,
                    subjectType: ${'$'}subjectType}) { thread { id } }
                }
                """.trimIndent(),
                vars,
            )
            // The existing pending review's id is reused so that both branches go on to the same
            // comments read.
            pending.id
        }
        // Both branches re-read the review's comments fresh, because neither answer is decoded
        // into the new comment.
        val text = read("${repoPath(owner, repo)}/pulls/$number/reviews/$reviewId/comments?per_page=100", true)
        val comments = decoded { Api.json.decodeFromString(ListSerializer(ReviewComment.serializer()), text) }
        // The newest comment with the same path and body is returned; if none matches, the newest
        // comment of the review; if the review has none, whatever addPendingReviewCommentSend
        // decodes from an empty object.
        return comments.lastOrNull { it.path == path && it.body == body } ?: comments.lastOrNull()
            ?: decoded { addPendingReviewCommentSend("{}") }
    }

    suspend fun editReviewComment(owner: String, name: String, id: Long, body: String): ReviewComment {
        // Editing a review comment invalidates nothing; neither does a reply or a delete.
        val text = Api.exec("PATCH", "${repoPath(owner, name)}/pulls/comments/$id", buildJsonObject { put("body", body) })
        return decoded { com.pelbevex.data.editReviewComment(text) }
    }

    suspend fun replyReviewComment(owner: String, name: String, number: Int, commentId: Long, body: String): ReviewComment {
        // A reply goes to the comment it answers, under the pull request number, and joins that
        // comment's thread.
        val text = Api.exec("POST", "${repoPath(owner, name)}/pulls/$number/comments/$commentId/replies", buildJsonObject {
            put("body", body)
        })
        return decoded { GitHubReplyReviewComment(text) }
    }

    suspend fun deleteReviewComment(owner: String, name: String, id: Long) {
        Api.exec("DELETE", "${repoPath(owner, name)}/pulls/comments/$id")
    }

    /** Deletes the viewer's pending review with its comments; nothing when there is none. */
    suspend fun discardPendingReview(owner: String, name: String, number: Int) {
        // Returns quietly when the signed-in login has no pending review.
        val pending = ReviewApi.findPending(pullReviews(owner, name, number, true), Session.login) ?: return
        Api.exec("DELETE", "${repoPath(owner, name)}/pulls/$number/reviews/${pending.id}")
    }

    /** Submits the pending review with [event] (APPROVE / REQUEST_CHANGES / COMMENT), or a new one. */
    suspend fun submitReview(owner: String, name: String, number: Int, event: String, body: String): Review {
        // The same payload is posted either way; only the endpoint differs.
        val payload = ReviewApi.submitBody(event, body)
        val pending = ReviewApi.findPending(pullReviews(owner, name, number, true), Session.login)
        // If a pending review exists, its events endpoint submits it together with the comments
        // already held in it.
        val text = if (pending != null) {
            Api.exec("POST", "${repoPath(owner, name)}/pulls/$number/reviews/${pending.id}/events", payload)
        } else {
            // With no pending review, a new review is created and submitted at once with this
            // event and body.
            Api.exec("POST", "${repoPath(owner, name)}/pulls/$number/reviews", payload)
        }
        // Both branches answer a review object and share one decoder.
        return decoded { addPendingReviewSend(text) }
    }

    /** Resolves or unresolves a review thread (GraphQL only). */
    suspend fun resolveThread(threadId: String, resolved: Boolean) {
        // The mutation name is chosen by the flag, and its text is spliced into the GraphQL
        // string. Only the thread id is passed as a variable.
        val field = if (resolved) "resolveReviewThread" else "unresolveReviewThread"
        Api.graphql("mutation(\$id: ID!) { $field(input: {threadId: \$id}) { thread { id isResolved } } }", mapOf("id" to threadId))
    }

    // ---- checks and actions ----

    suspend fun checkRuns(owner: String, name: String, sha: String, force: Boolean = false): List<CheckRun> =
        read("${repoPath(owner, name)}/commits/${Api.encodePath(sha)}/check-runs?per_page=100", force)
            .let { decoded { checkRunsGet(it).checkRuns } }

    /**
     * Commit statuses come from the combined status endpoint, separate from check runs. checks()
     * gets both through checksScope.
     */
    suspend fun combinedStatus(owner: String, name: String, sha: String, force: Boolean = false): CombinedStatus =
        read("${repoPath(owner, name)}/commits/${Api.encodePath(sha)}/status", force).let { decoded { parseCombinedStatus(it) } }

    /** Check runs and commit statuses of [sha] together. */
    suspend fun checks(owner: String, name: String, sha: String, force: Boolean = false): Checks = checksScope(owner, name, sha, force)

    suspend fun workflows(owner: String, name: String, force: Boolean = false): Workflows =
        read("${repoPath(owner, name)}/actions/workflows?per_page=100", force).let { decoded { decodeWorkflows(it) } }

    /** Runs of the repository, or of workflow [workflowId] when given. */
    suspend fun runs(owner: String, name: String, workflowId: Long?, page: Int, force: Boolean = false): List<Run> {
        // A workflow id narrows the runs to that workflow; without one, every run of the
        // repository is listed.
        val base = if (workflowId != null) "${repoPath(owner, name)}/actions/workflows/$workflowId/runs" else "${repoPath(owner, name)}/actions/runs"
        return read("$base?per_page=30&page=$page", force).let { decoded { RunsDecoder.decode(it).workflowRuns } }
    }

    suspend fun run(owner: String, name: String, runId: Long, force: Boolean = false): Run =
        read("${repoPath(owner, name)}/actions/runs/$runId", force).let { decoded { RunDecoder.decode(it) } }

    suspend fun jobs(owner: String, name: String, runId: Long, force: Boolean = false): List<Job> =
        read("${repoPath(owner, name)}/actions/runs/$runId/jobs?per_page=100", force).let { decoded { jobsGet(it).jobs } }

    suspend fun artifacts(owner: String, name: String, runId: Long, force: Boolean = false): List<Artifact> =
        read("${repoPath(owner, name)}/actions/runs/$runId/artifacts?per_page=100", force).let { decoded { artifactsGet(it).artifacts } }

    /** The plain-text log of job [jobId] (GitHub answers 410 once it has expired). */
    suspend fun jobLog(owner: String, name: String, jobId: Long, force: Boolean = false): String =
        read("${repoPath(owner, name)}/actions/jobs/$jobId/logs", force, "text/plain")

    suspend fun cancelRun(owner: String, name: String, runId: Long) {
        Api.exec("POST", "${repoPath(owner, name)}/actions/runs/$runId/cancel")
    }

    /** Re-runs the whole run, or only its failed jobs. */
    suspend fun rerun(owner: String, name: String, runId: Long, failedOnly: Boolean) {
        // failedOnly = true selects rerun-failed-jobs; otherwise the whole run is started again.
        Api.exec("POST", "${repoPath(owner, name)}/actions/runs/$runId/${if (failedOnly) "rerun-failed-jobs" else "rerun"}")
    }

    /** Starts a workflow_dispatch run of [workflow] (id or file name) on [ref]. */
    suspend fun dispatch(owner: String, name: String, workflow: String, ref: String, inputs: Map<String, String>) {
        // The workflow segment is path-encoded, so either a numeric id or a file name such as
        // "ci.yml" can be given.
        Api.exec("POST", "${repoPath(owner, name)}/actions/workflows/${Api.pathOf(workflow)}/dispatches", buildJsonObject {
            put("ref", ref)
            // Every input value is sent as a JSON string, whatever type the workflow declares for
            // it.
            put("inputs", JsonObject(inputs.mapValues { JsonPrimitive(it.value) }))
        })
    }

    /** The same, for a workflow given by its numeric id. */
    suspend fun dispatch(owner: String, name: String, workflow: Long, ref: String, inputs: Map<String, String>) =
        dispatch(owner, name, workflow.toString(), ref, inputs)

    // ---- notifications ----

    suspend fun notifications(all: Boolean, participating: Boolean, page: Int, force: Boolean = false): List<Notification> =
        read("/notifications?all=$all&participating=$participating&per_page=50&page=$page", force)
            .let { decoded { notificationsGet(it) } }

    /**
     * Marking a thread read invalidates the notification list; unsubscribing does not.
     */
    suspend fun markRead(threadId: String) {
        Api.exec("PATCH", "/notifications/threads/${Api.pathOf(threadId)}")
        Api.invalidate("/notifications")
    }

    suspend fun unsubscribeThread(threadId: String) {
        Api.exec("DELETE", "/notifications/threads/${Api.pathOf(threadId)}/subscription")
    }

    // ---- gists ----

    /** Gists of [login], or of the viewer when null. */
    suspend fun gists(login: String?, page: Int, force: Boolean = false): List<Gist> {
        // A null login lists the signed-in viewer's gists through /gists; otherwise it lists that
        // user's public gists.
        val base = if (login == null) "/gists" else "/users/${Api.pathOf(login)}/gists"
        return read("$base?per_page=30&page=$page", force).let { decoded { com.pelbevex.data.gists(it) } }
    }

    suspend fun starredGists(page: Int, force: Boolean = false): List<Gist> =
        read("/gists/starred?per_page=30&page=$page", force).let { decoded { decodeStarredGists(it) } }

    suspend fun gist(id: String, force: Boolean = false): Gist =
        read("/gists/${Api.pathOf(id)}", force).let { decoded { com.pelbevex.data.gist(it) } }

    suspend fun forkGist(id: String): Gist {
        val text = Api.exec("POST", "/gists/${Api.pathOf(id)}/forks")
        return decoded { com.pelbevex.data.forkGist(text) }
    }

    suspend fun deleteGist(id: String) {
        Api.exec("DELETE", "/gists/${Api.pathOf(id)}")
        Api.invalidate("/gists")
    }

    /** PATCHes description and files of a gist. */
    suspend fun editGist(id: String, payload: JsonObject): Gist {
        // The payload is sent as given, so the caller decides which files are added, renamed or
        // deleted. Only this gist's path is invalidated, not the /gists list.
        val text = Api.exec("PATCH", "/gists/${Api.pathOf(id)}", payload)
        Api.invalidate("/gists/${Api.pathOf(id)}")
        return decoded { parseEditGist(text) }
    }

    /**
     * Uses probe, so a fresh 204 or 200 means starred and a 404 means not.
     */
    suspend fun isGistStarred(id: String): Boolean = probe("/gists/${Api.pathOf(id)}/star")

    suspend fun starGist(id: String, starred: Boolean) {
        // true stars the gist with PUT, and false unstars it with DELETE; either way the starred
        // gists list is invalidated.
        Api.exec(if (starred) "PUT" else "DELETE", "/gists/${Api.pathOf(id)}/star")
        Api.invalidate("/gists/starred")
    }

    suspend fun gistComments(id: String, force: Boolean = false): List<Comment> =
        read("/gists/${Api.pathOf(id)}/comments?per_page=100", force).let { decoded { com.pelbevex.data.gistComments(it) } }

    suspend fun addGistComment(id: String, body: String): Comment {
        // Adding or deleting a gist comment invalidates that gist's comments list; editing one
        // does not.
        val text = Api.exec("POST", "/gists/${Api.pathOf(id)}/comments", buildJsonObject { put("body", body) })
        Api.invalidate("/gists/${Api.pathOf(id)}/comments")
        return decoded { addGistCommentSend(text) }
    }

    suspend fun editGistComment(id: String, commentId: Long, body: String): Comment {
        val text = Api.exec("PATCH", "/gists/${Api.pathOf(id)}/comments/$commentId", buildJsonObject { put("body", body) })
        return decoded { com.pelbevex.data.editGistComment(text) }
    }

    suspend fun deleteGistComment(id: String, commentId: Long) {
        Api.exec("DELETE", "/gists/${Api.pathOf(id)}/comments/$commentId")
        Api.invalidate("/gists/${Api.pathOf(id)}/comments")
    }

    // ---- search and markdown ----

    suspend fun searchRepos(query: String, sort: String?, page: Int, force: Boolean = false): SearchResult<Repo> {
        // When a sort is given, the order is always desc; with no sort, GitHub orders by best
        // match.
        val sortPart = if (sort.isNullOrEmpty()) "" else "&sort=${q(sort)}&order=desc"
        return read("/search/repositories?q=${q(query)}$sortPart&per_page=30&page=$page", force).let { decoded { SearchReposDecoder.decode(it) } }
    }

    suspend fun searchUsers(query: String, page: Int, force: Boolean = false): SearchResult<User> =
        read("/search/users?q=${q(query)}&per_page=30&page=$page", force).let { decoded { SearchUsersDecoder.decode(it) } }

    suspend fun searchIssues(query: String, page: Int, sort: String?, order: String = "desc", force: Boolean = false): SearchResult<Issue> {
        // order is sent only together with a sort; without one, GitHub's best-match order applies.
        val sortPart = if (sort.isNullOrEmpty()) "" else "&sort=${q(sort)}&order=${q(order)}"
        return read("/search/issues?q=${q(query)}$sortPart&per_page=30&page=$page", force).let { decoded { SearchIssuesDecoder.decode(it) } }
    }

    /** Markdown rendered as GitHub renders it ([context] owner/repo for links, gfm mode). */
    suspend fun renderMarkdown(text: String, context: String?): String =
        Api.exec("POST", "/markdown", buildJsonObject {
            // The reply body is the rendered HTML itself, returned as the string from Api.exec
            // without decoding.
            put("text", text)
            // gfm mode is chosen only when a context repository is given, so repository-relative
            // references in the text can be linked; otherwise plain markdown mode is used.
            put("mode", if (context != null) "gfm" else "markdown")
            if (context != null) put("context", context)
        })
}
