/*
 * Saves a release form as a suspend block: it updates the existing release when one is given, or
 * creates a new one otherwise. After the request it marks the repository as changed, records the
 * draft as submitted, shows a toast and navigates back. The steps run in this order, so if the
 * request throws, the draft is not marked submitted and the screen stays open.
 */
package app.ui4

import android.content.Context
import kotlin.coroutines.Continuation
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub
import com.pelbevex.data.Release
import com.pelbevex.data.ReleaseEdit
import com.pelbevex.data.RepoWrite
import app.nav.NavigationController
import app.ui3.IssueUiUtils.showToast
import app.i18n.Strings

internal class SaveReleaseAction(
    private val release: Release?,
    private val owner: String,
    private val repoName: String,
    private val edit: ReleaseEdit,
    private val draftController: DraftController,
    private val draftValue: DraftValue,
    private val context: Context,
    private val onFinished: NavigationController,
) : suspend () -> Unit {
    /** The form ReleaseSaveAction builds it in: the same arguments and the continuation (null) of the compiled lambda. */
    constructor(
        release: Release?, owner: String, repoName: String, edit: ReleaseEdit, draftController: DraftController,
        draftValue: DraftValue, context: Context, onFinished: NavigationController, completion: Continuation<*>?,
    ) : this(release, owner, repoName, edit, draftController, draftValue, context, onFinished)

    /** Run as the block of the save's request ([run]). */
    override suspend fun invoke() = run()

    suspend fun run() {
        // The choice depends only on whether release is null, and the saved result feeds the toast
        // below.
        val saved =
            if (release != null) GitHub.updateRelease(owner, repoName, release.id, edit)
            else GitHub.createRelease(owner, repoName, edit)
        RepoWrite.changed(owner, repoName)
        draftController.submitted(draftValue)
        // Editing shows one message. When creating, a draft gets its own message. A published
        // release is named by its name, or by tagName when the name is null or blank.
        showToast(context, if (release != null) Strings.tr("已保存") else
            if (saved.draft) Strings.tr("已保存草稿")
            else Strings.trFormat("已发布 {0}", saved.name?.takeIf { it.isNotBlank() } ?: saved.tagName))
        // Leaving comes last, so the toast is shown before navigating away.
        onFinished.back()
    }
}
