package com.pelbevex.data

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * GitHub Discussions over GraphQL: a repository's discussions and categories, one discussion with
 * its comments and replies, and the writes (create, edit, reply, upvote, mark as answer).
 *
 * [graphql] can be injected; by default it is `Api.graphql`, which answers the `data` object and
 * throws an [ApiException] for a failed query.
 */
open class DiscussionsClient(
    private val graphql: suspend (String, Map<String, Any?>) -> JsonObject = { query, variables -> Api.graphql(query, variables) },
) {
    /** The repository, with whether Discussions are on and whether it can be written. */
    suspend fun repository(owner: String, name: String): DiscussionRepository {
        val data = graphql(
            "query(\$owner:String!,\$name:String!){repository(owner:\$owner,name:\$name){$REPOSITORY}}",
            mapOf("owner" to owner, "name" to name),
        )
        return parseRepository(data.obj("repository") ?: notFound(owner, name))
    }

    /** One page of the repository's discussion categories. */
    suspend fun categories(owner: String, name: String, cursor: String?): DiscussionPage<DiscussionCategory> {
        val data = graphql(
            "query(\$owner:String!,\$name:String!,\$after:String){repository(owner:\$owner,name:\$name){" +
                "discussionCategories(first:50,after:\$after){totalCount nodes{$CATEGORY} pageInfo{hasNextPage endCursor}}}}",
            mapOf("owner" to owner, "name" to name, "after" to cursor),
        )
        val connection = data.obj("repository")?.obj("discussionCategories") ?: notFound(owner, name)
        return page(connection, ::parseCategory)
    }

    /**
     * One page of the repository's discussions, most recently updated first, only those of category
     * [categoryId] when it is set; a non-blank [query] searches the repository's discussions instead.
     */
    suspend fun list(owner: String, name: String, query: String, cursor: String?, categoryId: String? = null): DiscussionPage<Discussion> {
        if (query.isNotBlank()) {
            val data = graphql(
                "query(\$q:String!,\$after:String){search(type:DISCUSSION,query:\$q,first:$PAGE,after:\$after){" +
                    "discussionCount nodes{...on Discussion{$DISCUSSION}} pageInfo{hasNextPage endCursor}}}",
                mapOf("q" to "repo:$owner/$name ${query.trim()}", "after" to cursor),
            )
            val search = data.obj("search") ?: malformed("search")
            val found = page(search, ::parseDiscussion)
            return found.copy(totalCount = search.int("discussionCount") ?: found.items.size)
        }
        val data = graphql(
            "query(\$owner:String!,\$name:String!,\$after:String,\$category:ID){repository(owner:\$owner,name:\$name){" +
                "discussions(first:$PAGE,after:\$after,categoryId:\$category,orderBy:{field:UPDATED_AT,direction:DESC}){" +
                "totalCount nodes{$DISCUSSION} pageInfo{hasNextPage endCursor}}}}",
            mapOf("owner" to owner, "name" to name, "after" to cursor, "category" to categoryId),
        )
        val connection = data.obj("repository")?.obj("discussions") ?: notFound(owner, name)
        return page(connection, ::parseDiscussion)
    }

    /** A discussion with its repository, answer and first page of comments. */
    suspend fun detail(owner: String, name: String, number: Int): DiscussionThread {
        val data = graphql(
            "query(\$owner:String!,\$name:String!,\$number:Int!){repository(owner:\$owner,name:\$name){$REPOSITORY " +
                "discussion(number:\$number){$DISCUSSION answer{$COMMENT} " +
                "commentPage:comments(first:$PAGE){totalCount nodes{$COMMENT_WITH_REPLIES} pageInfo{hasNextPage endCursor}}}}}",
            mapOf("owner" to owner, "name" to name, "number" to number),
        )
        val repository = data.obj("repository") ?: notFound(owner, name)
        val node = repository.obj("discussion") ?: throw ApiException(404, "讨论 #$number 不存在或无权查看")
        return DiscussionThread(
            repository = parseRepository(repository),
            discussion = parseDiscussion(node) ?: malformed("discussion"),
            answer = node.obj("answer")?.let(::parseComment),
            comments = page(node.obj("commentPage") ?: malformed("comments"), ::parseComment),
        )
    }

    /** The page of a discussion's comments after [cursor]. */
    suspend fun comments(owner: String, name: String, number: Int, cursor: String?): DiscussionPage<DiscussionComment> {
        val data = graphql(
            "query(\$owner:String!,\$name:String!,\$number:Int!,\$after:String){repository(owner:\$owner,name:\$name){" +
                "discussion(number:\$number){comments(first:$PAGE,after:\$after){" +
                "totalCount nodes{$COMMENT_WITH_REPLIES} pageInfo{hasNextPage endCursor}}}}}",
            mapOf("owner" to owner, "name" to name, "number" to number, "after" to cursor),
        )
        val connection = data.obj("repository")?.obj("discussion")?.obj("comments")
            ?: throw ApiException(404, "讨论 #$number 不存在或无权查看")
        return page(connection, ::parseComment)
    }

    /** The page of replies to comment [commentId] after [cursor]. */
    suspend fun replies(commentId: String, cursor: String?): DiscussionPage<DiscussionComment> {
        val data = graphql(
            "query(\$id:ID!,\$after:String){node(id:\$id){...on DiscussionComment{" +
                "replies(first:$PAGE,after:\$after){totalCount nodes{$COMMENT} pageInfo{hasNextPage endCursor}}}}}",
            mapOf("id" to commentId, "after" to cursor),
        )
        val connection = data.obj("node")?.obj("replies") ?: throw ApiException(404, "评论不存在或已删除")
        return page(connection, ::parseComment)
    }

    /** Starts a discussion in [repository]'s category [categoryId]. */
    suspend fun create(repository: DiscussionRepository, title: String, body: String, categoryId: String, logged: Boolean): Discussion {
        requireWrite(logged)
        val data = graphql(
            "mutation(\$repo:ID!,\$category:ID!,\$title:String!,\$body:String!){createDiscussion(input:{" +
                "repositoryId:\$repo,categoryId:\$category,title:\$title,body:\$body}){discussion{$DISCUSSION}}}",
            mapOf("repo" to repository.id, "category" to categoryId, "title" to title, "body" to body),
        )
        return parseDiscussion(data.obj("createDiscussion")?.obj("discussion") ?: malformed("discussion"))
            ?: malformed("discussion")
    }

    /** Edits a discussion's title and body. */
    suspend fun update(id: String, title: String, body: String): Discussion {
        val data = graphql(
            "mutation(\$id:ID!,\$title:String!,\$body:String!){updateDiscussion(input:{" +
                "discussionId:\$id,title:\$title,body:\$body}){discussion{$DISCUSSION}}}",
            mapOf("id" to id, "title" to title, "body" to body),
        )
        return parseDiscussion(data.obj("updateDiscussion")?.obj("discussion") ?: malformed("discussion"))
            ?: malformed("discussion")
    }

    /**
     * Comments on [discussion]; with [replyToId] the comment is a reply under that top-level
     * comment.
     */
    suspend fun reply(
        repository: DiscussionRepository,
        discussion: Discussion,
        body: String,
        logged: Boolean,
        replyToId: String?,
    ): DiscussionComment {
        requireWrite(logged && discussion.canReply(repository, true))
        val data = graphql(
            "mutation(\$id:ID!,\$body:String!,\$replyTo:ID){addDiscussionComment(input:{" +
                "discussionId:\$id,body:\$body,replyToId:\$replyTo}){comment{$COMMENT}}}",
            mapOf("id" to discussion.id, "body" to body, "replyTo" to replyToId),
        )
        return parseComment(data.obj("addDiscussionComment")?.obj("comment") ?: malformed("comment"))
    }

    /** Edits a comment's body. */
    suspend fun updateComment(id: String, body: String): DiscussionComment {
        val data = graphql(
            "mutation(\$id:ID!,\$body:String!){updateDiscussionComment(input:{commentId:\$id,body:\$body}){comment{$COMMENT}}}",
            mapOf("id" to id, "body" to body),
        )
        return parseComment(data.obj("updateDiscussionComment")?.obj("comment") ?: malformed("comment"))
    }

    /** Deletes discussion [id] with its comments. */
    suspend fun delete(id: String) {
        graphql(
            "mutation(\$id:ID!){deleteDiscussion(input:{id:\$id}){clientMutationId}}",
            mapOf("id" to id),
        )
    }

    /** Deletes comment or reply [id]. */
    suspend fun deleteComment(id: String) {
        graphql(
            "mutation(\$id:ID!){deleteDiscussionComment(input:{id:\$id}){clientMutationId}}",
            mapOf("id" to id),
        )
    }

    /**
     * Adds ([up] true) or removes the viewer's upvote on a discussion or comment; the subject's count and the viewer's
     * vote after it (what ToggleVoteAction keeps for the key).
     */
    suspend fun upvote(subjectId: String, up: Boolean): Pair<Int, Boolean> {
        val mutation = if (up) "addUpvote" else "removeUpvote"
        val data = graphql(
            "mutation(\$id:ID!){$mutation(input:{subjectId:\$id}){subject{upvoteCount viewerHasUpvoted}}}",
            mapOf("id" to subjectId),
        )
        val subject = data.obj(mutation)?.obj("subject") ?: malformed(mutation)
        return (subject.int("upvoteCount") ?: 0) to subject.bool("viewerHasUpvoted")
    }

    /** Marks ([answer] true) or unmarks comment [commentId] as its discussion's answer. */
    suspend fun markAnswer(commentId: String, answer: Boolean) {
        val mutation = if (answer) "markDiscussionCommentAsAnswer" else "unmarkDiscussionCommentAsAnswer"
        graphql(
            "mutation(\$id:ID!){$mutation(input:{id:\$id}){clientMutationId}}",
            mapOf("id" to commentId),
        )
    }

    private fun requireWrite(allowed: Boolean) {
        if (!allowed) throw ApiException(403, "当前账号不能在这里发表讨论")
    }

    private fun notFound(owner: String, name: String): Nothing =
        throw ApiException(404, "仓库 $owner/$name 不存在或无权查看")

    private fun malformed(what: String): Nothing =
        throw ApiException(502, "GitHub 返回的讨论数据不完整（$what）")

    private fun JsonObject?.bool(key: String): Boolean =
        ((this?.get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.booleanOrNull) == true

    private fun <T> page(connection: JsonObject, parse: (JsonObject) -> T?): DiscussionPage<T> {
        val items = connection.arr("nodes")?.objects().orEmpty().mapNotNull(parse)
        val info = connection.obj("pageInfo")
        return DiscussionPage(
            items = items,
            endCursor = info.str("endCursor"),
            hasNext = info.bool("hasNextPage"),
            totalCount = connection.int("totalCount") ?: items.size,
        )
    }

    private fun parseRepository(o: JsonObject): DiscussionRepository {
        val full = o.str("nameWithOwner").orEmpty()
        return DiscussionRepository(
            id = o.str("id") ?: malformed("repository.id"),
            owner = full.substringBefore('/'),
            name = full.substringAfter('/'),
            enabled = o.bool("hasDiscussionsEnabled"),
            archived = o.bool("isArchived"),
            locked = o.bool("isLocked"),
        )
    }

    private fun parseAuthor(o: JsonObject?): DiscussionAuthor? {
        val login = o.str("login") ?: return null
        return DiscussionAuthor(login, o.str("avatarUrl").orEmpty())
    }

    private fun parseCategory(o: JsonObject): DiscussionCategory? {
        val id = o.str("id") ?: return null
        return DiscussionCategory(
            id = id,
            name = o.str("name").orEmpty(),
            emoji = o.str("emoji").orEmpty(),
            description = o.str("description").orEmpty(),
            isAnswerable = o.bool("isAnswerable"),
        )
    }

    private fun parseDiscussion(o: JsonObject): Discussion? {
        val id = o.str("id") ?: return null
        return Discussion(
            id = id,
            number = o.int("number") ?: 0,
            title = o.str("title").orEmpty(),
            body = o.str("body").orEmpty(),
            bodyHtml = o.str("bodyHTML").orEmpty(),
            url = o.str("url").orEmpty(),
            author = parseAuthor(o.obj("author")),
            category = o.obj("category")?.let(::parseCategory) ?: DiscussionCategory("", ""),
            createdAt = o.str("createdAt"),
            updatedAt = o.str("updatedAt"),
            locked = o.bool("locked"),
            closed = o.bool("closed"),
            answered = o.bool("isAnswered"),
            upvoteCount = o.int("upvoteCount") ?: 0,
            viewerHasUpvoted = o.bool("viewerHasUpvoted"),
            viewerCanUpvote = o.bool("viewerCanUpvote"),
            viewerCanUpdate = o.bool("viewerCanUpdate"),
            viewerCanDelete = o.bool("viewerCanDelete"),
            commentCount = o.obj("comments").int("totalCount") ?: 0,
        )
    }

    private fun parseComment(o: JsonObject): DiscussionComment {
        val replies = o.obj("replies")
        return DiscussionComment(
            id = o.str("id") ?: malformed("comment.id"),
            author = parseAuthor(o.obj("author")),
            body = o.str("body").orEmpty(),
            bodyHtml = o.str("bodyHTML").orEmpty(),
            url = o.str("url").orEmpty(),
            createdAt = o.str("createdAt"),
            isAnswer = o.bool("isAnswer"),
            upvoteCount = o.int("upvoteCount") ?: 0,
            viewerHasUpvoted = o.bool("viewerHasUpvoted"),
            viewerCanUpvote = o.bool("viewerCanUpvote"),
            viewerCanUpdate = o.bool("viewerCanUpdate"),
            viewerCanDelete = o.bool("viewerCanDelete"),
            replyCount = replies.int("totalCount") ?: 0,
            // Only a reply list that came with its nodes is a page; a bare count is not.
            replies = replies?.takeIf { it.arr("nodes") != null }?.let { page(it, ::parseComment) },
        )
    }

    private companion object {
        const val PAGE = 30
        const val REPOSITORY = "id nameWithOwner hasDiscussionsEnabled isArchived isLocked"
        const val CATEGORY = "id name emoji description isAnswerable"
        const val DISCUSSION = "id number title body bodyHTML url createdAt updatedAt locked closed isAnswered " +
            "upvoteCount viewerHasUpvoted viewerCanUpvote viewerCanUpdate viewerCanDelete " +
            "author{login avatarUrl} category{$CATEGORY} comments{totalCount}"
        const val COMMENT = "id body bodyHTML url createdAt isAnswer upvoteCount viewerHasUpvoted viewerCanUpvote " +
            "viewerCanUpdate viewerCanDelete author{login avatarUrl} replies{totalCount}"
        const val COMMENT_WITH_REPLIES = "id body bodyHTML url createdAt isAnswer upvoteCount viewerHasUpvoted " +
            "viewerCanUpvote viewerCanUpdate viewerCanDelete author{login avatarUrl} " +
            "replies(first:3){totalCount nodes{$COMMENT} pageInfo{hasNextPage endCursor}}"
    }
}
