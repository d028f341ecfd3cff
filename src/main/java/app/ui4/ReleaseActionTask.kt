/*
 * Builds click handlers for release downloads, notification selection and a text editor. Each
 * constructor stores its six arguments in the shared fields and fixes kind, and invoke casts those
 * fields back to the types that constructor took. Kinds 0, 1 and 2 read and write Compose state: a
 * confirm request, local unread marks, or a dismiss or discard prompt. Kinds 3 and 4 only build a
 * DownloadInfo and store it in the supplied state. Nothing runs until invoke is called, and each
 * call reads the state values current at that moment.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import com.pelbevex.data.Asset
import com.pelbevex.data.Notification
import com.pelbevex.data.Release
import com.pelbevex.data.releaseAssetDownloadUrl
import com.pelbevex.data.repoArchiveDownloadUrl
import app.i18n.Strings
import app.ui3.DownloadInfo
import app.ui3.IssueUiUtils.formatSize
import app.ui3.IssueUiUtils.formatTime
import app.ui4.NotificationState as LocalReadState
import app.ui4.updateBadgeCount as adjustUnreadCount
import app.ui3.IssueUiUtils.showToast

/**
 * Several small UI actions sharing one class; [kind] selects the action and
 * decides what the captured values hold.
 */
@Suppress("UNCHECKED_CAST")
internal class ReleaseActionTask : () -> Unit {
    /**
     * Set only by the constructors: 3 is an asset download, 4 a source archive, 0 a confirm, 2 a
     * dismiss and 1 notifications. Invoke treats any value outside 0 to 3 as the archive case.
     */
    private val kind: Int
    /**
     * These slots are untyped, and their meaning depends on kind. A constructor and its matching
     * invoke branch must agree on which slot holds what, or the casts in invoke fail or misread
     * the values.
     */
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val flag: Boolean
    private val quaternary: Any?
    private val state: MutableState<*>

    /**
     * Kind 3: an asset and its release. Flag is passed both to the download URL builder and to
     * DownloadInfo.
     */
    constructor(
        asset: Asset,
        owner: String,
        repo: String,
        flag: Boolean,
        release: Release,
        infoState: MutableState<DownloadInfo?>,
    ) {
        kind = 3
        primary = asset
        secondary = owner
        tertiary = repo
        this.flag = flag
        quaternary = release
        state = infoState
    }

    /**
     * Kind 4: a tag's source archive in the given format. Flag goes to the URL builder and to
     * DownloadInfo.
     */
    constructor(
        repo: String,
        release: Release,
        format: String,
        owner: String,
        flag: Boolean,
        infoState: MutableState<DownloadInfo?>,
    ) {
        kind = 4
        primary = repo
        secondary = release
        tertiary = format
        quaternary = owner
        this.flag = flag
        state = infoState
    }

    /**
     * Kind 0: flag decides whether the prerelease choice is passed on.
     */
    constructor(
        onConfirm: (ConfirmRequest) -> Unit,
        flag: Boolean,
        confirmMode: MutableState<String>,
        commentState: MutableState<String>,
        tagState: MutableState<String>,
        prereleaseState: MutableState<Boolean>,
    ) {
        kind = 0
        primary = onConfirm
        this.flag = flag
        state = confirmMode
        secondary = commentState
        tertiary = tagState
        quaternary = prereleaseState
    }

    /**
     * Kind 2: flag turns on the unsaved-change check against original.
     */
    constructor(
        flag: Boolean,
        original: String,
        onDismiss: () -> Unit,
        busyState: MutableState<Boolean>,
        textState: MutableState<TextFieldValue>,
        confirmDiscardState: MutableState<Boolean>,
    ) {
        kind = 2
        this.flag = flag
        primary = original
        quaternary = onDismiss
        state = busyState
        secondary = textState
        tertiary = confirmDiscardState
    }

    /**
     * Kind 1: flag must be true for invoke to do anything.
     */
    constructor(
        flag: Boolean,
        notifications: ArrayList<Notification>,
        context: Context,
        selectedIds: SnapshotStateList<String>,
        readState: LocalReadState,
        selectionState: MutableState<Boolean>,
    ) {
        kind = 1
        this.flag = flag
        primary = notifications
        secondary = context
        tertiary = selectedIds
        quaternary = readState
        state = selectionState
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val onConfirm = primary as (ConfirmRequest) -> Unit
                val commentState = secondary as MutableState<String>
                val tagState = tertiary as MutableState<String>
                val prereleaseState = quaternary as MutableState<Boolean>
                val confirmMode = state as MutableState<String>
                // The mode is passed on unchanged, whatever its value; only "rebase" changes the
                // other fields. For example, a merge with comment "  done " sends "done", the tag
                // as typed, and prerelease only when both the state and flag are true.
                val mode = confirmMode.value
                // A rebase carries neither a title nor a message
                val actualComment =
                    if (confirmMode.value == "rebase") ""
                    else commentState.value.trim()
                val actualTag = if (confirmMode.value != "rebase") tagState.value else ""
                onConfirm(
                    ConfirmRequest(mode, actualComment, actualTag, prereleaseState.value && flag)
                )
            }
            1 -> {
                val notifications = primary as ArrayList<Notification>
                val context = secondary as Context
                val selectedIds = tertiary as SnapshotStateList<String>
                val readState = quaternary as LocalReadState
                // When flag is false the action does nothing, and the selection stays as it is.
                if (flag) {
                    val selected = notifications.filter { selectedIds.contains(it.id) }
                    // Counted before the loop below edits markedUnread and markedRead, so the
                    // count reflects the state before this action.
                    val alreadyUnread = selected.count { readState.isUnread(it) }
                    for (notification in selected) {
                        val id = notification.id
                        val markedUnread = readState.markedUnread
                        // The check keeps markedUnread free of duplicate ids.
                        if (!markedUnread.contains(id)) {
                            markedUnread.add(id)
                        }
                        readState.markedRead.remove(id)
                    }
                    // Adds only the newly unread ones. With 5 selected, of which 2 were already
                    // unread, the count grows by 3.
                    adjustUnreadCount(selected.size - alreadyUnread)
                    // An empty selection shows no toast, but it still leaves selection mode and
                    // clears the ids.
                    if (selected.isNotEmpty()) {
                        showToast(
                            context,
                            Strings.format("已在本机将 {0} 条标为未读", selected.size),
                        )
                    }
                    (state as MutableState<Boolean>).value = false
                    selectedIds.clear()
                }
            }
            2 -> {
                val original = primary as String
                val onDismiss = quaternary as () -> Unit
                val textState = secondary as MutableState<TextFieldValue>
                val confirmDiscardState = tertiary as MutableState<Boolean>
                // While the busy state is true this action does nothing, so neither the prompt nor
                // the dismiss can happen mid-operation.
                if (!(state as MutableState<Boolean>).value) {
                    // Ask before discarding edited text, otherwise close right away
                    if (flag && isEdited(original, textState.value.text)) {
                        confirmDiscardState.value = true
                    } else {
                        onDismiss()
                    }
                }
            }
            3 -> {
                val asset = primary as Asset
                val owner = secondary as String
                val repo = tertiary as String
                val release = quaternary as Release
                val name = asset.name
                // Flag is passed to the URL builder and is also stored in DownloadInfo.
                val url = releaseAssetDownloadUrl(owner, repo, asset.id, asset.browserDownloadUrl, flag)
                val contentType = asset.contentType
                // A blank or null release name falls back to the tag. A name of "" with tag "v1.2"
                // gives the version line "v1.2（v1.2）".
                val version = release.name?.takeIf { it.isNotBlank() } ?: release.tagName
                // A missing label, type, uploader or digest shows as empty text. The size appears
                // both formatted and as a grouped byte count: 1234567 becomes "1,234,567" in a
                // locale that groups with commas.
                val details = listOf(
                    Strings.translate("说明") to (asset.label ?: ""),
                    Strings.translate("大小") to Strings.format(
                        "{0}（{1} 字节）",
                        formatSize(asset.size),
                        String.format("%,d", asset.size),
                    ),
                    Strings.translate("类型") to (asset.contentType ?: ""),
                    Strings.translate("下载次数") to Strings.format("{0} 次", asset.downloadCount),
                    Strings.translate("上传者") to (asset.uploader?.login ?: ""),
                    Strings.translate("上传时间") to formatTime(asset.createdAt),
                    Strings.translate("更新时间") to formatTime(asset.updatedAt),
                    Strings.translate("版本") to "$version（${release.tagName}）",
                    Strings.translate("校验值") to (asset.digest ?: ""),
                )
                (state as MutableState<DownloadInfo?>).value =
                    DownloadInfo(name, url, flag, details, contentType)
            }
            else -> {
                val repo = primary as String
                val release = secondary as Release
                val format = tertiary as String
                val owner = quaternary as String
                // Repo "app", tag "v1.0" and format "zip" give "app-v1.0.zip" and the ref
                // "refs/tags/v1.0".
                val fileName = repo + "-" + release.tagName + "." + format
                val ref = "refs/tags/" + release.tagName
                val url = repoArchiveDownloadUrl(owner, repo, ref, format, flag)
                // The publish time falls back to the creation time when it is null. The size is
                // never known here, and DownloadInfo gets a null content type.
                val details = listOf(
                    Strings.translate("内容") to Strings.format(
                        "标签 {0} 的完整源代码（{1} 压缩包）",
                        release.tagName,
                        format,
                    ),
                    Strings.translate("仓库") to "$owner/$repo",
                    Strings.translate("发布时间") to formatTime(release.publishedAt ?: release.createdAt),
                    Strings.translate("大小") to Strings.translate("下载时由 GitHub 实时打包，大小未知"),
                )
                (state as MutableState<DownloadInfo?>).value =
                    DownloadInfo(fileName, url, flag, details, null)
            }
        }
    }
}
