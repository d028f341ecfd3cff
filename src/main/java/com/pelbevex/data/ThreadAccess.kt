package com.pelbevex.data

/** Which write actions the signed-in user can take on one issue / PR, derived from the repo [Permissions]
 *  and whether the user authored the item. The author may always change its state and edit its title;
 *  `push`/`maintain`/`admin` grant write, and triagers may change state and edit metadata. */
data class ThreadAccess(val write: Boolean, val triage: Boolean, val author: Boolean) {
    val changeState: Boolean get() = author || triage   // close / reopen
    val editTitle: Boolean get() = author || write      // edit title + body
    /** Toggle a pull request between draft and ready for review: the author or anyone with write access. */
    val toggleDraft: Boolean get() = author || write
    val editMeta: Boolean get() = triage                // labels / assignees / metadata
    /** Merge a pull request: write access only, not triage. */
    val merge: Boolean get() = write
    /** Resolve or reopen a review thread: the author or anyone with write access. */
    val canResolve: Boolean get() = author || write

    companion object {
        /** No capabilities at all. */
        val None: ThreadAccess = ThreadAccess(false, false, false)

        /** @param excluded when true, or when [permissions] is null, the result is [None].
         *  The author flag is set when both logins are present and equal, ignoring case. */
        fun of(permissions: Permissions?, excluded: Boolean, authorLogin: String?, userLogin: String?): ThreadAccess {
            if (permissions == null || excluded) return None
            val triage = permissions.push || permissions.maintain || permissions.admin
            return ThreadAccess(
                write = triage,
                triage = triage || permissions.triage,
                author = authorLogin != null && userLogin != null && authorLogin.equals(userLogin, ignoreCase = true)
            )
        }
    }
}
