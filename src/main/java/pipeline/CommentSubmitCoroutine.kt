/*
 * Runs one suspend action picked by kind, casting first and second to the types that branch
 * expects, so a value that does not match its kind fails with ClassCastException. Kinds 0 to 3
 * drive UI state: handing a block to a state object, snapping an offset to an anchor, running a
 * floating action mode and publishing a request while it runs. Kinds 4 to 11 and every other kind
 * call the data clients for star lists, discussion comments, gists, device sign-in, project items,
 * repository actions and descriptions. Kinds 6 and 8 return the client call's result; every other
 * kind returns Unit.
 */
package pipeline

import actions.RepoAction
import actions.StateBlock
import android.os.Looper
import app.ui4.DeviceAuthFlow
import com.pelbevex.data.Comment
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.Discussions
import com.pelbevex.data.DiscussionsClient
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.Projects
import com.pelbevex.data.ProjectsClient
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import g2.*
import e1.*
import v2.*
import zc.*

// Runs one of several suspend actions, picked by kind, on the two captured values.
class CommentSubmitCoroutine(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : suspend () -> Any? {

    // Fixes kind at 1, so the pair always takes the anchor-snapping branch.
    constructor(state: e1.p_2, block: Function3<*, *, *, *>) : this(state, block, 1)

    /** The compiled form with its continuation, as app.ui3's runRepoTask builds kind 12 (a repository's description). */
    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int) : this(first, second, kind)

    override suspend fun invoke(): Any? {
        // Any kind outside 0 to 11, not just 12, falls through to the repository description
        // branch.
        return when (kind) {
            0 -> {
                val v = first as v_2
                val o = o_2(v, 3)
                val s = StateBlock(second as Function3<*, *, *, *>, v, null, 5)
                n_2.g(o, s)
                Unit
            }
            1 -> {
                val p = first as e1.p_2
                val m = e1.m_2(p, 2)
                val s = StateBlock(null, p, second as Function3<*, *, *, *>)
                e1.g_2.h(m, s)
                val anchors = p.e()
                val offset = p.i as g2.j1_2
                val a2 = anchors.a(offset.g())
                // A null anchor leaves the offset untouched.
                if (a2 != null) {
                    val c1 = p.e().c(a2)
                    // Snap to the closest anchor once the offset is within half a pixel of it.
                    if (Math.abs(offset.g() - c1) < 0.5f) {
                        (p.e as g2.n1_2<Any?>).setValue(a2)
                        // Example: offset 99.7 against an anchor at 100 differs by 0.3 and snaps,
                        // while 99.4 differs by 0.6 and stays.
                        p.j(a2)
                    }
                }
                Unit
            }
            2 -> {
                val host = first as u1.g_2
                val onFinish = host.e
                val view = host.a
                val done = u1.f_2()
                val session = second as w1.d_2
                // The two u1.b_2 callbacks share host and session and differ only by their 0 and 1
                // argument.
                var populator = u1.e_2(done, u1.b_2(host, session, 0), u1.b_2(host, session, 1), view)
                val wrap = host.b
                // The optional host.b hook may replace the populator; a null result keeps the
                // original.
                if (wrap != null) {
                    val wrapped = wrap.invoke(populator) as u1.e_2?
                    if (wrapped != null) {
                        populator = wrapped
                    }
                }
                // The action mode has to be started on the view's own thread.
                if (Looper.myLooper() !== view.handler?.looper) {
                    // A starter is created for each session and kept on host.i. The later
                    // removeCallbacks call can only cancel a pending post if it gets that same
                    // instance.
                    val starter = a0.i(host, populator, done, 12)
                    host.i = starter
                    view.post(starter)
                } else {
                    // Type 1 is ActionMode.TYPE_FLOATING. If no mode starts, the branch returns
                    // before the try block, so onFinish is not called.
                    val mode = view.startActionMode(u1.k_2(populator), 1) ?: return Unit
                    host.h = mode
                }
                try {
                    // The finally block runs on normal return, exception or cancellation, so
                    // cleanup happens however the wait ends.
                    done.a.k()
                } finally {
                    onFinish.a()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var finisher = host.j
                        // The finisher is built once and kept on host.j, so later sessions post
                        // the same instance.
                        if (finisher == null) {
                            finisher = o0.d_2(4, host)
                            host.j = finisher
                        }
                        view.post(finisher)
                    } else {
                        host.h?.finish()
                    }
                    // Cancels a start that was posted but has not run yet, for when the session
                    // ends first.
                    host.i?.let { view.removeCallbacks(it) }
                    // Cleared so a later session never finishes a mode it did not start.
                    host.h = null
                }
                Unit
            }
            3 -> {
                val request = second as w1.b_2
                val current = (first as w1.c_2).c
                // current holds the request only while request.b.k() runs; finally resets it to
                // null even on failure.
                try {
                    current.setValue(request)
                    request.b.k()
                } finally {
                    current.setValue(null)
                }
                Unit
            }
            4 -> {
                UserLists.delete(first as StarListAccount, second as GitHubStarList)
                Unit
            }
            5 -> {
                val client: DiscussionsClient = Discussions
                val id = (first as DiscussionComment).id
                client.updateComment(id, second as String)
                Unit
            }
            6 -> {
                val s = first as String
                // trim() returns a CharSequence, so toString() turns it back into a String before
                // the comment is posted.
                val s1 = (second as DraftValue).body.trim().toString()
                GitHub.addGistComment(s, s1)
            }
            7 -> {
                val s = first as String
                val id = (second as Comment).id
                GitHub.deleteGistComment(s, id)
                Unit
            }
            8 -> {
                val s = first as String
                GitHub.editGist(s, second as ld.e0_2)
            }
            9 -> {
                val submit = (first as DeviceAuthFlow).settings
                // Surrounding whitespace is trimmed before the value reaches the settings
                // callback.
                val s = (second as String).trim().toString()
                submit.invoke(s)
                Unit
            }
            10 -> {
                val client: ProjectsClient = Projects
                val id = (first as ProjectDetail).id
                val id1 = (second as ProjectItem).id
                client.delete(id, id1)
                Unit
            }
            11 -> {
                val target = first as sb.b_2
                val action = RepoAction(second as Repo, null, 7)
                ac.n_2.b0(target, action)
                Unit
            }
            else -> {
                val repo = first as Repo
                // Owner login and repository name together identify the repository whose
                // description is replaced.
                val login = repo.owner.login
                val name = repo.name
                GitHub.setDescription(login, name, second as String)
                Unit
            }
        }
    }
}
