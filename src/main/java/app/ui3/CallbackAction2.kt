/*
 * Bundles many unrelated UI and networking callbacks into one function object: the constructor's
 * kind picks a branch of invoke, which casts first and second to the types that branch expects and
 * acts on them. Most branches write Compose state, navigate, copy to the clipboard or refresh
 * loaders. Kinds 8 to 10 handle HTTP/2 stream and settings events on an OkHttp connection, and
 * kind 11 searches a composition table. Kind 9 queues a new kind 10 instance to hand the merged
 * settings to the listener. Only kinds 0, 11 and 23 return a value; every other kind yields Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER") // its library cases read OkHttp's Http2Connection internals
package app.ui3

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.nav.AnyTaskRunner as LineSelection
import app.nav.AnyTaskRunner as ListLoader
import app.nav.Screen
import app.nav.NavigationController as ScreenController
import app.nav.Api2 as ScreenModel
import app.ui4.RepliesState as CommentEditor
import com.pelbevex.data.Discussion as LinkItem
import app.ui4.ScreenState as RepoEditor
import app.ui4.FileInfo as RepoEditorOptions
import app.trace.SlotTraces
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import g2.a
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

import com.pelbevex.data.Commit
import com.pelbevex.data.CommitFile
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DownloadTask
import com.pelbevex.data.Downloads
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.Event
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.Repo
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.SubscriptionMode
import com.pelbevex.data.Tag

import java.io.IOException
import kotlin.jvm.internal.Ref

/** Shared callback; [kind] selects the action run with [first] and [second]. */
class CallbackAction2(private val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Builds kind 7 with the arguments swapped: the list state goes in first and the scope in
     * second, which is the order branch 7 casts them in.
     */
    constructor(scope: CoroutineScope, state: LazyListState) : this(7, state, scope)

    /**
     * A first or second of the wrong type for the chosen kind fails with a ClassCastException at
     * the cast.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            // Finds the visible item whose key equals second and returns the space from its top to
            // the viewport end, less the after-content padding, clamped at 0. For example, an end
            // of 2000, padding of 100 and offset of 1500 give 400. If the item is not visible, the
            // result is 0.
            0 -> { val state = first as LazyListState; val layoutInfo = state.layoutInfo; val target = layoutInfo.visibleItemsInfo.firstOrNull { it.key == second }; return (target?.let { (layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding - it.offset).coerceAtLeast(0) } ?: 0) }
            // Clears the menu's open flag before running the action, so the menu closes even if
            // onClick navigates away.
            1 -> { val value = first as MenuAction; val scope = second as MutableState<Boolean>; scope.value = false; value.onClick() }
            // Runs the callback first, then marks this task's key as selected.
            2 -> { val holder = first as () -> Unit; val state = second as DownloadTask; holder(); Downloads.selectedKey = state.key }
            3 -> (first as DraftController).update(second as DraftValue)
            // Flips the flag in memory first, then stores the new value under "wrap"; apply writes
            // to disk asynchronously.
            4 -> { val db = first as SharedPreferences; val key = second as MutableState<Boolean>; key.value = !key.value; db.edit().putBoolean("wrap", key.value).apply() }
            5 -> (first as ScreenController).navigate(second as Screen)
            6 -> { val controller = first as ScreenController; val event = second as Event; controller.navigate(Screen.Profile(event.actor.login)) }
            7 -> { val coroutineScope = second as CoroutineScope; val state = first as LazyListState; coroutineScope.launch { state.animateScrollToItem(0) } }
            // If the listener throws, the failure is logged and the stream is closed with
            // PROTOCOL_ERROR. A second IOException from the close is ignored.
            8 -> { val connection = first as Http2Connection; val stream = second as Http2Stream; try { connection.listener.onStream(stream) } catch (e: IOException) { Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, Platform.INFO, e); try { stream.close(ErrorCode.PROTOCOL_ERROR, e) } catch (_: IOException) { } } }
            9 -> {
                // Merges the peer's new settings and widens the write window of open streams by the change.
                val task = first as MultiTask
                val settings = second as Settings
                // Kept in a Ref so the queued kind 10 callback reads the same merged settings
                // object.
                val newPeerSettings = Ref.ObjectRef<Settings>()
                val connection = task.connection as Http2Connection
                var streamsToNotify: Array<Http2Stream>? = null
                var delta = 0L
                // Locks the writer before the connection, so the ACK below is sent before any
                // frame that uses the new settings.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.peerSettings
                        val merged = Settings()
                        merged.merge(previousPeerSettings)
                        merged.merge(settings)
                        newPeerSettings.element = merged
                        // For example, a previous initial window of 65535 and a merged one of
                        // 131072 give a delta of 65536 for every open stream.
                        delta = merged.initialWindowSize.toLong() - previousPeerSettings.initialWindowSize
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            // Takes a snapshot of the streams under the lock; their windows are
                            // adjusted only after both locks are released.
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = newPeerSettings.element
                        // The listener call is queued rather than made here, so it does not run
                        // while these locks are held.
                        connection.settingsListenerQueue.execute("${connection.connectionName} onSettings") {
                            CallbackAction2(10, connection, newPeerSettings).invoke()
                        }
                    }
                    try {
                        connection.writer.applyAndAckSettings(newPeerSettings.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        // A failed ACK closes the whole connection, not just one stream.
                        connection.close(code, code, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            // Only a growing window can unblock writers waiting on the stream, so
                            // notifyAll runs only for a positive delta; a negative delta just
                            // shrinks the limit.
                            if (delta > 0L) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }
            }
            10 -> { val connection = first as Http2Connection; val newPeerSettings = second as Ref.ObjectRef<Settings>; connection.listener.onSettings(connection, newPeerSettings.element) }
            11 -> {
                // Finds the group or slot holding the value and builds its trace.
                val holder = first as w2.d_2
                val value = second
                val composer = holder.R
                val table = composer.c
                // Matches are by identity, either against the stored value itself or against the
                // result of a() on a g2.e2_2 node.
                val reader = table.h()
                var location: w2.i? = null
                try {
                    search@ for (group in 0 until table.S) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === value || (node as? g2.e2_2)?.a() === value) {
                                location = w2.i(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val start = j2.j_2.b(groups, group)
                        val next = group + 1
                        val count = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                        for (slot in 0 until count) {
                            val data = reader.h(group, slot)
                            if (data === value || (data as? g2.e2_2)?.a() === value) {
                                location = w2.i(group, slot)
                                break@search
                            }
                        }
                    }
                } finally {
                    // Closes the reader in finally, so it is released whether the search breaks on
                    // a match or runs through every group.
                    reader.c()
                }
                val frames = if (location != null) {
                    // A fresh reader is opened for the trace because the search reader is already
                    // closed.
                    val traceReader = table.h()
                    val trace = try {
                        SlotTraces.traceAt(traceReader, location.a, location.b)
                    } finally {
                        traceReader.c()
                    }
                    trace + composer.H()
                } else {
                    // If no group or slot holds the value, the frame list is empty.
                    emptyList()
                }
                return w2.a_2(frames, composer.C)
            }
            12 -> { (second as MutableState<Any?>).value = first as SubscriptionMode }
            13 -> { (second as MutableState<Any?>).value = first as LocalStarList }
            14 -> { (second as MutableState<Any?>).value = first as GitHubStarList }
            // The refresh runs in the model's scope, not the caller's.
            15 -> { val group = first as ScreenModel; val node = second as ListLoader; group.scope.launch { node.refresh() } }
            // Does nothing when lines is null; otherwise copies each line on its own row.
            16 -> { val value = first as LineSelection; val scope = second as Context; value.lines.value?.let { copyToClipboard(scope, it.joinToString("\n") { line -> line.toString() }) } }
            // Does not navigate if the commit has no author or no login.
            17 -> { val commit = first as Commit; val scope = second as ScreenController; commit.author?.login?.let { login -> scope.navigate(Screen.Profile(login)) } }
            18 -> { val machine = first as (CommitFile) -> Unit; val remaining = second as CommitFile; machine(remaining) }
            19 -> { (first as (Boolean) -> Unit)(!(second as Boolean)) }
            // Advances the index but never past the last item; with 3 items, index 2 stays 2. For
            // an empty list, lastIndex is -1, so the index becomes -1 or lower.
            20 -> { val machine = first as List<*>; val key = second as MutableIntState; key.intValue = (key.intValue + 1).coerceAtMost(machine.lastIndex) }
            // Resets the editor before clearing the state that held its target.
            21 -> { val db = first as CommentEditor; val entity = second as MutableState<Any?>; db.reset(); entity.value = null }
            22 -> { val machine = first as Context; val group = second as DiscussionComment; copyToClipboard(machine, group.url) }
            23 -> { val editor = first as RepoEditor; val action = second as RepoEditorOptions; return RepoWrite.fromEditor(editor.currentInput().text, action.crlf) }
            // Falls back to an empty string when the repo or its default branch is null.
            24 -> { val repo = first as Repo?; val key = second as MutableState<String>; key.value = repo?.defaultBranch.orEmpty() }
            // Skips the callback when the index is null.
            25 -> { val index = first as Int?; val card = second as (Int) -> Unit; index?.let(card) }
            26 -> { val machine2 = first as Context; val key = second as LinkItem; copyToClipboard(machine2, key.url) }
            // Refreshes both loaders in order, on the calling thread.
            27 -> { val loader = first as ListLoader; val otherLoader = second as ListLoader; loader.refresh(); otherLoader.refresh() }
            28 -> { val effect = first as Tag; val db = second as MutableState<String>; db.value = effect.name }
            else -> { val context = first as Context; val machine = second as Tag; copyToClipboard(context, machine.name) }
        }
        // Every branch that does not return early ends here, so the caller gets Unit.
        return Unit
    }
}
