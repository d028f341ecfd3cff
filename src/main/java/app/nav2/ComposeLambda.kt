/*
 * Implements a single two-argument function object whose kind field selects one of eighteen
 * branches: kinds 0 to 16 plus a fallback for every other value. Each branch reads its data from
 * the one captured value. Most branches treat p1 as the Composer and draw UI. Some of them also
 * read p2 as the caller's changed flags and can skip their body, while others pass fixed flags
 * instead. Kind 1 is a delimiter search and kind 2 queues snapshot change notifications, so not
 * every branch renders anything. The captured value must have the type its branch casts to, or
 * invoke throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.nav2

import android.content.Context
import com.pelbevex.R
import com.pelbevex.data.ActiveFilter
import com.pelbevex.data.IssueStateFilter
import com.pelbevex.data.IssueTemplate
import com.pelbevex.data.PinnedRepo
import com.pelbevex.data.ProjectOption
import com.pelbevex.data.PullStatus
import com.pelbevex.data.Repo
import com.pelbevex.data.RepoContrib
import com.pelbevex.data.UploadProgress
import app.i18n.Strings as Texts
import material.StyledText
import app.nav.PagedItems as PagedSource
import app.nav.Screen
import model.TaskRunner
import observers.ObserverCallback
import runtime.ChangedFlags
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.RuntimeErrors
import app.ui4.ProfileState
import screens.ProfileSummary
import screens.UploadProgressIndicator
import screens.pagedContent
import screens.pinnedRepoItem
import screens.projectOptionItem
import screens.repoItem
import snapshots.StateObserver
import app.theme.ThemeColors as AppColors
import app.theme.AppTheme as ThemeLocals
import units.TextUnits
import widgets.IconLabel
import app.ui3.IssueUiUtils.settingsItem as LinkRow
import app.ui3.SettingsAction
import widgets.StateSwitch
import widgets.SwitchOption
import widgets.VisibilityBadge
import widgets.resolveDimension
import widgets.shareText
import widgets.stateIconLabel
import runtime.*

// 合并的 Composable 内容 lambda，按 kind 分派到对应实现
class ComposeLambda(val kind: Int, val captured: Any?) : (Any?, Any?) -> Any? {

    // 第一个参数不参与分派
    constructor(arity: Int, kind: Int, captured: Any?) : this(kind, captured)

    // The meaning of p1 and p2 depends on kind. Kind 1 returns a Pair or null, and every other
    // branch ends with Unit, either here or, for kind 2, from inside its loop.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // This branch and the other one-line kinds ignore p2 and build their flags with
            // ChangedFlags.update, so the caller's changed bits never reach these callees.
            0 -> (captured as Screen).routeDestination(p1 as Composer, ChangedFlags.update(1))
            1 -> {
                // 从指定位置查找任一分隔符，返回 (位置, 分隔符长度)
                val chars = captured as CharArray
                val sequence = p1 as CharSequence
                val start = p2 as Int
                // Each delimiter is one character, which is why the returned length is always 1.
                // For example, delimiters [',', ';'] searched in "a;b" from 0 find index 1 and
                // yield Pair(1, 1). If there is no match, the result is null.
                val index = sequence.indexOfAny(chars, start, false)
                return if (index < 0) null else Pair(index, 1)
            }
            2 -> {
                // 快照变更通知：并入待处理集合，有待处理变更时交给执行器
                val observer = captured as StateObserver
                val set = p1 as Set<*>
                val pending = observer.pendingChanges
                // This loops until compareAndSet succeeds. If another thread changes pending
                // between the read and the swap, the swap fails and the merge is redone from a
                // fresh read, so no set is dropped.
                while (true) {
                    val old = pending.get()
                    // The pending value grows by shape. Empty becomes the set itself, one set
                    // becomes a two-element list, and a list gets the new set appended. Any other
                    // stored value is treated as an error.
                    val next: Any = when (old) {
                        null -> set
                        is Set<*> -> listOf(old, set)
                        is List<*> -> old + listOf(set)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    if (pending.compareAndSet(old, next)) {
                        // The executor is handed a callback only when drainChanges reports that
                        // there is something to process. The notification is queued either way.
                        if (observer.drainChanges()) {
                            observer.onChangedExecutor.invoke(ObserverCallback(3, observer))
                        }
                        return Unit
                    }
                }
            }
            3 -> (captured as IconLabel).stateIconLabel(p1 as Composer, ChangedFlags.update(1))
            4 -> (captured as PullStatus).resolveDimension(p1 as Composer, ChangedFlags.update(1))
            5 -> shareText(ChangedFlags.update(1), p1 as Composer, captured as TaskRunner)
            6 -> (captured as SwitchOption).StateSwitch(p1 as Composer, ChangedFlags.update(7))
            7 -> (captured as UploadProgress).UploadProgressIndicator(p1 as Composer, ChangedFlags.update(1))
            8 -> {
                val filter = captured as IssueStateFilter
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when skipping returns true. Its inputs are the lowest bit of
                // changed and whether the low two bits differ from 2; for example, changed = 2
                // gives 0 and false. Otherwise skipToGroupEnd keeps the previous output. Kinds 9
                // to 13 use the same test.
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    StyledText(
                        filter.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val filter = captured as ActiveFilter
                val composer = p1 as Composer
                val changed = p2 as Int
                // This differs from kind 8 only in the text source and the extra numeric arguments
                // passed to StyledText.
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    StyledText(
                        filter.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val context = captured as Context
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    val label = Texts.tr("管理 GitHub Token")
                    // context 变化或尚未缓存时重新创建点击回调
                    val contextChanged = composer.changed(context)
                    // rememberedValue reads remembered slots in call order. Each of the three rows
                    // therefore owns a consecutive slot, and reordering or removing a row would
                    // hand the others the wrong cached action.
                    var rememberedValue = composer.rememberedValue()
                    val empty = ComposerEmpty.value
                    if (contextChanged || rememberedValue === empty) {
                        // All three rows build a SettingsAction from the same context and differ
                        // only in the number passed with it.
                        rememberedValue = SettingsAction(context, 12)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    LinkRow(
                        R.drawable.oc_link_external, label, null, null, null, rememberedValue as () -> Unit, composer, 0, 28,
                    )
                    val label_2 = Texts.tr("已授权的 OAuth 应用")
                    val contextChanged_2 = composer.changed(context)
                    var rememberedValue_2 = composer.rememberedValue()
                    if (contextChanged_2 || rememberedValue_2 === empty) {
                        rememberedValue_2 = SettingsAction(context, 13)
                        composer.updateRememberedValue(rememberedValue_2)
                    }
                    LinkRow(
                        R.drawable.oc_shield_lock, label_2, null, null, null, rememberedValue_2 as () -> Unit, composer, 0, 28,
                    )
                    val label_3 = Texts.tr("GitHub 通知设置")
                    val contextChanged_3 = composer.changed(context)
                    var rememberedValue_3 = composer.rememberedValue()
                    if (contextChanged_3 || rememberedValue_3 === empty) {
                        rememberedValue_3 = SettingsAction(context, 14)
                        composer.updateRememberedValue(rememberedValue_3)
                    }
                    LinkRow(
                        R.drawable.oc_bell, label_3, null, null, null, rememberedValue_3 as () -> Unit, composer, 0, 28,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val template = captured as IssueTemplate
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    val text = template.name
                    // An empty template name is replaced by the translated blank-issue label. A
                    // name such as "Bug report" is inserted as-is, producing 使用「Bug
                    // report」会覆盖已填写的标题、正文和元数据。
                    val label = Texts.trFormat("使用「{0}」会覆盖已填写的标题、正文和元数据。", text.ifEmpty {
                        Texts.tr("空白 Issue")
                    })
                    val fontSize = TextUnits.sp(14)
                    // The text color comes from the theme colors provided to this composition, so
                    // the label follows whatever theme is in effect.
                    val color = (composer.consume(ThemeLocals.colors) as AppColors).mutedText
                    StyledText(
                        label, null, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val contrib = captured as RepoContrib
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    // Only the privacy flag of the contribution's repository is shown.
                    VisibilityBadge(contrib.repository.isPrivate, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val state = captured as ProfileState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    ProfileSummary(state, true, composer, 0b110000)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> (captured as PinnedRepo).pinnedRepoItem(p1 as Composer, ChangedFlags.update(1))
            15 -> (captured as ProjectOption).projectOptionItem(p1 as Composer, ChangedFlags.update(1))
            // Kinds 14 to 16 are item rows that take fixed flags, the same as kind 0.
            16 -> (captured as Repo).repoItem(p1 as Composer, ChangedFlags.update(1))
            else -> (captured as PagedSource).pagedContent(p1 as Composer, ChangedFlags.update(1))
        }
        return Unit
    }
}
