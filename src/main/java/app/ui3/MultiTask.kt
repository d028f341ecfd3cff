/*
 * One no-argument callback type carries many small UI actions. index picks the branch, and p1 and
 * p2 hold that branch's two inputs as Any, cast back inside invoke. A wrong pair of types
 * therefore fails with ClassCastException only when the callback runs, not when it is built. Most
 * branches write a Compose MutableState, push a navigation screen, copy text, or pass p2 to a
 * lambda held in p1.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import androidx.compose.ui.text.AnnotatedString as Message
import app.nav.NavigationController
import app.nav.Repo as Repo2
import app.nav.Search
import app.ui4.OptionItem
import app.ui4.StarListBatch
import app.ui4.UploadTriageState
import com.pelbevex.data.AppLogEntry
import com.pelbevex.data.Comment
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.ListedRepository
import com.pelbevex.data.ProjectColumn
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.RecentRepository
import com.pelbevex.data.Repo
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.UploadItem
import java.io.IOException
import vd.*

class MultiTask : () -> Unit {
    // Values 0 to 15 have their own branch. Any other value falls to the last branch, which casts
    // p1 to (String?) -> Unit and p2 to GitHubStarList and passes the list's id.
    private val index: Int
    private val p1: Any
    private val p2: Any

    /** Index 1's connection (OkHttp's ReaderRunnable reads and acks settings for it: CallbackAction2 kind 9). */
    val connection: Any get() = p2

    constructor(index: Int, p1: Any, p2: Any) : super() {
        this.index = index
        this.p1 = p1
        this.p2 = p2
    }

    // Swaps its arguments: the first is stored in p2 and the second in p1. This matches the casts
    // in branch 1 and the connection getter, which reads p2.
    constructor(p1: vd.o_2, p2: vd.s_2) : this(
        index = 1,
        p1 = p2,
        p2 = p1
    )

    override operator fun invoke(): Unit {
        when (index) {
            0 -> {
                val text = (p1 as Message).text
                // The generic cast is unchecked because of type erasure, so any MutableState
                // passes here. A mismatched value type would only surface when the value is read.
                val state = p2 as MutableState<String?>
                state.value = text
            }
            1 -> {
                // Reads frames until the peer stops, then closes the connection with the matching error codes.
                val connection = p2 as vd.o_2
                val reader = p1 as vd.s_2
                // Both codes start as INTERNAL_ERROR. If the reader throws anything other than
                // IOException, the finally block still closes with these values before the
                // exception propagates.
                var connectionErrorCode = vd.b_2.INTERNAL_ERROR
                var byReader = vd.b_2.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first call passes true and must return true. Otherwise the IOException
                    // below sends the close down the PROTOCOL_ERROR path.
                    if (!reader.b(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The empty body is intended: the loop keeps calling with false until a call
                    // returns false. Only a normal end reaches NO_ERROR and CANCEL.
                    while (reader.b(false, this)) {
                    }
                    connectionErrorCode = vd.b_2.NO_ERROR
                    byReader = vd.b_2.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = vd.b_2.PROTOCOL_ERROR
                    byReader = vd.b_2.PROTOCOL_ERROR
                } finally {
                    // Runs on every exit path, so the connection always receives the final pair of
                    // codes and any IOException before pd.d_2.b is called with the reader.
                    connection.b(connectionErrorCode, byReader, errorException)
                    pd.d_2.b(reader)
                }
            }
            2 -> {
                val repo = p2 as ListedRepository
                (p1 as NavigationController).pushScreen(Repo2(repo.owner, repo.name))
            }
            3 -> StarListBatch.applyTo(p1 as Repo, p2 as MutableState<GitHubStarList?>)
            4 -> {
                val state = p2 as MutableState<String?>
                state.value = p1 as String
            }
            5 -> (p1 as Context).copyTextAndToast(p2 as String, Strings.get("验证码已复制"))
            6 -> {
                val state = p1 as UploadTriageState
                val item = p2 as UploadItem
                val list = state.uploadSource
                // An item matches only when both uri and path are equal. Only the first match is
                // removed. If nothing matches, index is -1, the list is left as is, and
                // triageUploads still runs.
                val index = list.indexOfFirst { selected ->
                    selected.uri == item.uri && selected.path == item.path
                }
                if (index >= 0) {
                    list.removeAt(index)
                }
                state.triageUploads()
            }
            7 -> {
                // A null comment body copies an empty string.
                val comment = p2 as Comment
                (p1 as Context).copyText(comment.body ?: "")
            }
            8 -> {
                val repository = p2 as RecentRepository
                (p1 as NavigationController).pushScreen(Repo2(repository.owner, repository.name))
            }
            9 -> {
                val entry = p2 as SearchHistoryEntry
                (p1 as NavigationController).pushScreen(Search(entry.type, entry.query))
            }
            10 -> {
                val state = p2 as MutableState<String?>
                val id = (p1 as AppLogEntry).id
                // Toggles selection. With state "a", tapping entry "a" sets null and tapping entry
                // "b" sets "b".
                state.value = if (state.value != id) id else null
            }
            // Each call wraps the column's option in a new OptionItem.
            11 -> (p2 as MutableState<OptionItem>).value = OptionItem((p1 as ProjectColumn).option)
            // Branches 12 to 15 only forward p2 to the lambda in p1. The nullable casts let a null
            // p2 through.
            12 -> (p1 as (ProjectItem) -> Unit)(p2 as ProjectItem)
            13 -> (p1 as (DiffLine?) -> Unit)(p2 as DiffLine?)
            14 -> (p1 as (String?) -> Unit)(p2 as String?)
            15 -> (p1 as (ReadmeHeading?) -> Unit)(p2 as ReadmeHeading?)
            else -> (p1 as (String?) -> Unit)((p2 as GitHubStarList).id)
        }
        return Unit
    }
}
