/*
 * Acts as a three-argument function that takes a list of ChangedFile, a Composer and an Int. It
 * compares each file's sha against knownHashes, then builds DiffFilesContent from the list, both
 * derived values and the planner's properties, and runs it through FlowCollectorHelper.runEffect.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.pelbevex.data.ThreadAccess
import i1.SizeModifiers
import k2.FlowCollectorHelper
import app.nav.NavigationController
import app.nav.TaskRunner
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.ScreenScope
import v2.RemoteIndex
import app.theme.ThemeColors
import app.diff.ChangedFile

class SyncPlanner(
    val theme: ThemeColors,
    val remoteIndex: RemoteIndex,
    val uploadQueue: TaskRunner<*>,
    val pendingFiles: List<ReviewCommentEntry>,
    val deleteQueue: TaskRunner<*>,
    val userId: String,
    val sessionToken: String,
    val knownHashes: Map<String, String>,
    val syncVersion: Int,
    val serverConfig: SnapshotStateMap<Long, Boolean>,
    val appContext: Context,
    val retryQueue: TaskRunner<*>,
    val syncStore: NavigationController,
    val threadAccess: ThreadAccess,
    val downloadClient: ScreenScope,
    val stateOne: MutableState<Any?>,
    val stateTwo: MutableState<Any?>,
    val stateThree: MutableState<Any?>,
    val stateFour: MutableState<Any?>,
) : Function3<Any, Any, Any, Any> {
    /**
     * The casts below throw ClassCastException if an argument has another type; the Int's value
     * never affects the result.
     */
    override fun invoke(paramOne: Any, paramTwo: Any, paramThree: Any): Any {
        val list = paramOne as List<ChangedFile>
        paramTwo as Composer
        (paramThree as Int).javaClass
        // filename -> sha for every file that carries a sha
        val pairs = list.map { changed -> changed.file.sha?.let { sha -> Pair(changed.file.filename, sha) } }.mapNotNull { it }
        // toMap keeps the last sha when a filename repeats, and files without a sha are absent;
        // e.g. knownHashes {a:1, b:2} with changes a:1, b:3, c:4 give changeFlag true (b differs)
        // and sameVersion 1 (a), while unknown c counts in neither.
        val changed = pairs.toMap()
        // true when a file already known locally now has a different sha
        val changeFlag = changed.isNotEmpty() && changed.any { (key, value) -> knownHashes[key] != null && knownHashes[key] != value }
        // number of files whose sha matches the known one
        val sameVersion = changed.entries.count { (key, value) -> knownHashes[key] == value }
        val effectKey = SizeModifiers.fillMaxSize
        // The four MutableState holders are passed as the same references, so the block shares
        // them with this planner's creator.
        val newBlock = DiffFilesContent(list, uploadQueue, pendingFiles, theme, changeFlag, deleteQueue, remoteIndex, sameVersion, stateOne, userId, sessionToken, knownHashes, serverConfig, threadAccess, syncVersion, stateTwo, appContext, retryQueue, syncStore, stateThree, stateFour, downloadClient)
        FlowCollectorHelper.runEffect(effectKey, null, null, null, null, null, false, null, newBlock, paramTwo, 6, 510)
        // Always returns Unit, since the work is done through runEffect.
        return Unit
    }
}
