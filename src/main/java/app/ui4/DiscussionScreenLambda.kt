/*
 * Builds callbacks whose behaviour is set by which constructor made them. Each constructor records
 * a variant number and stores its arguments in shared untyped slots, and invoke casts those slots
 * back to their types for that variant. Variant 0 turns a name, description and checkbox value
 * into an update request and passes it to submitStarList. Variant 1 composes a discussion's
 * comment card with its action menu and a read-only notice. Any other variant emits a Column with
 * branch and tag tabs, a filter field and a paged list. A slot's stored type must match the cast
 * invoke applies to it, or the call fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE") // ComposeUiNode is @PublishedApi internal: the inlined Layout code it came from reads it
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import r2.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import v2.w_2 as FieldHandle
import app.ui4.ContextStringLambda as ContextTextAction
import app.screens.StateToggle
import app.ui3.FormControls
import app.nav.Api2
import app.nav.PagedItems
import app.nav.NavigationController as RefPicker
import app.theme.ThemeColors
import app.ui3.IssueUiUtils as ListWidgets
import app.ui3.MenuAction
import app.ui3.StatePairAction
import app.ui3.FormControls as TabSwitcher
import app.ui3.UiParts as TextInputs
import app.widgets.ClearFieldContent
import app.ui.IntStateUpdater as IntStateSetter
import app.ui.ContentCard as TextLabel
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionThread
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.User
import kotlinx.coroutines.CoroutineScope
import runtime.*

/**
 * Content shared by three screens, chosen by [variant]:
 * 0 submits the star list form, 1 renders the discussion header item,
 * 2 renders the branch and tag picker column.
 */
class DiscussionScreenLambda : Function3<Any?, Any?, Any?, Any> {
    // Picks the branch of invoke and is set only by the constructors: 0 for the star list form, 1
    // for the discussion header, 2 for the branch and tag picker. Any value other than 0 or 1
    // takes the picker branch.
    val variant: Int
    // Holds creating in variant 0, canReply in variant 1 and enabled in variant 2.
    val flag: Boolean
    // Holds the label in variants 0 and 2 and the discussion link in variant 1, where the
    // copy-link action captures it.
    val text: String
    // mainState is the selected list in variant 0, the replying state in variant 1 and the filter
    // text in variant 2. The other three states likewise change meaning with the variant.
    val mainState: MutableState<*>
    val secondaryState: MutableState<*>
    val editState: MutableState<*>
    val extraState: MutableState<*>
    // These untyped slots hold different types in each variant. Only invoke's casts give them a
    // type, so a wrong constructor argument surfaces at invoke time, not at construction.
    val item: Any?
    val parent: Any?
    val subject: Any?
    val host: Any?
    val target: Any?
    val support: Any?
    val handler: Any?

    constructor(
        discussion: Discussion,
        canReply: Boolean,
        thread: DiscussionThread,
        palette: ThemeColors,
        replying: MutableState<*>,
        context: Context,
        link: String,
        answering: MutableState<*>,
        isOwner: MutableState<*>,
        message: MutableState<*>,
        owner: FieldHandle,
        repo: FieldHandle,
        account: Api2
    ) {
        // Discussion header variant. Each argument goes to the slot that branch 1 of invoke reads
        // back.
        variant = 1
        item = discussion
        flag = canReply
        parent = thread
        subject = palette
        mainState = replying
        host = context
        text = link
        secondaryState = answering
        editState = isOwner
        extraState = message
        target = owner
        support = repo
        handler = account
    }

    // In variant 0 the arguments are name, description and checked. In variants 1 and 2 they are a
    // scope or padding, the Composer and the change-flag bits. Every branch returns Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val account = subject as StarListAccount
                val scope = host as CoroutineScope
                val starList = target as GitHubStarList
                val dialogState = support as StarListDialogState
                val counter = handler as MutableLongState
                val nameState = item as MutableState<*>
                val descriptionState = parent as MutableState<*>
                val name = p1 as String
                val description = p2 as String
                val checked = p3 as Boolean
                // The selected list is read from mainState at submit time, so it may be null, and
                // it goes to the request unchanged.
                val selected = mainState.value as GitHubStarList?
                val onDone = FlagResetAction(secondaryState, 10)
                val request = UpdateStarListTask(account, selected, name, description, checked, null)
                // Every captured value is passed on here: the busy and error states, the dialog
                // state, the counter, the label and the two field states, plus the completion
                // callback and the request.
                submitStarList(
                    flag, scope, editState, extraState, starList, dialogState, counter, account, text,
                    nameState, descriptionState, onDone, request
                )
                return Unit
            }
            1 -> {
                val discussion = item as Discussion
                val thread = parent as DiscussionThread
                val palette = subject as ThemeColors
                val context = host as Context
                val owner = target as FieldHandle
                val repo = support as FieldHandle
                val account = handler as Api2
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val kind = p3 as Int
                // Bit 0 forces execution, and bit 4 alone lets the body be skipped. With kind 16,
                // (16 and 17) is 16, so the first argument is false and the composer may skip.
                // With kind 17 or 0 the body runs.
                if (composer.shouldExecute(kind and 17 != 16, kind and 1)) {
                    val author = discussion.author
                    // When the discussion has no author, the card gets a null user.
                    val user = if (author != null) DiscussionComponents.toUser(author) else null as User?
                    val created = discussion.createdAt
                    val html = discussion.bodyHtml
                    val body = discussion.url
                    composer.startReplaceGroup(-2015165424)
                    // Each optional entry opens a replace group whose key differs between its
                    // shown and hidden branch. An empty group still opens when a button is hidden,
                    // so the remembered lambdas that follow keep their slot positions.
                    val actions = buildList<MenuAction> {
                        if (flag) {
                            composer.startReplaceGroup(-900789622)
                            val label = Strings.localize("回复讨论")
                            // The reply callback is recreated when the replying state object
                            // changes. It captures both the answering and the replying states.
                            val replyChanged = composer.changed(mainState)
                            var onReply = composer.rememberedValue()
                            if (replyChanged || onReply == Composer.Empty) {
                                onReply = StatePairAction(secondaryState, mainState, 19)
                                composer.updateRememberedValue(onReply)
                            }
                            // The list being built is passed in as the last argument.
                            FormControls.showActionButton(label, false, onReply as () -> Unit, this)
                        } else {
                            composer.startReplaceGroup(2140332193)
                        }
                        composer.endReplaceGroup()
                        if (discussion.viewerCanUpdate) {
                            composer.startReplaceGroup(-900786345)
                            val label = Strings.localize("编辑")
                            var onEdit = composer.rememberedValue()
                            // The edit callback is remembered with no key. It keeps the first
                            // editState it captured, even if a later recomposition supplies a
                            // different state object.
                            if (onEdit == Composer.Empty) {
                                onEdit = StateToggle(editState, 11)
                                composer.updateRememberedValue(onEdit)
                            }
                            FormControls.showActionButton(label, false, onEdit as () -> Unit, this)
                        } else {
                            composer.startReplaceGroup(2140446273)
                        }
                        composer.endReplaceGroup()
                        val copyLabel = Strings.localize("复制链接")
                        // Each changed call takes up a slot. The non-short-circuit or makes both
                        // calls run on every composition, so the slot layout stays the same.
                        val copyChanged = composer.changedInstance(context) or composer.changed(text)
                        var onCopy = composer.rememberedValue()
                        if (copyChanged || onCopy == Composer.Empty) {
                            onCopy = ContextTextAction(context, text, 14)
                            composer.updateRememberedValue(onCopy)
                        }
                        // Copy link is added on every path, so the menu never has fewer than one
                        // entry.
                        add(MenuAction(copyLabel, false, onCopy as () -> Unit))
                        if (discussion.viewerCanDelete) {
                            composer.startReplaceGroup(-900780279)
                            val label = Strings.localize("删除讨论")
                            var onDelete = composer.rememberedValue()
                            if (onDelete == Composer.Empty) {
                                onDelete = StateToggle(extraState, 12)
                                composer.updateRememberedValue(onDelete)
                            }
                            // Only the delete entry passes true as the second argument. The other
                            // entries pass false.
                            FormControls.showActionButton(label, true, onDelete as () -> Unit, this)
                        } else {
                            composer.startReplaceGroup(2140651617)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // The card gets the built actions and a content lambda remembered under a
                    // fixed key. That lambda captures the discussion, the reply flag, the states
                    // and the account handles.
                    CommentCard.render(
                        user, created, null, html, body, actions, null, 0L, 0L, null,
                        rememberComposableLambda(
                            1693525515, true,
                            DiscussionContent2(discussion, flag, mainState, owner, repo, account, context, secondaryState),
                            composer
                        ),
                        composer, 384, 6, 960
                    )
                    // The notice appears only when replies are disabled. Its reason is picked in
                    // order: archived, then locked, then closed, then a generic read-only text. A
                    // discussion that is both locked and in an archived repository shows the
                    // archived text.
                    if (!flag) {
                        composer.startReplaceGroup(-2015136388)
                        TextLabel.show(
                            when {
                                thread.repository.archived -> Strings.localize("仓库已归档，仅可阅读")
                                discussion.locked -> Strings.localize("讨论已锁定")
                                discussion.closed -> Strings.localize("讨论已关闭")
                                else -> Strings.localize("当前账号仅可阅读讨论")
                            },
                            Modifier.padding(horizontal = 16.dp, vertical = 4.dp), palette.mutedText, 12.sp,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1955625452)
                        composer.endReplaceGroup()
                    }
                } else {
                    // When the body is skipped, the composer must still move past this group's
                    // contents.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val tabState = extraState as MutableIntState
                val branches = item as PagedItems
                val tags = parent as PagedItems
                val repo = subject as Repo
                val context = host as Context
                val picker = target as RefPicker
                val current = support as String
                val palette = handler as ThemeColors
                val pad = p1 as PaddingValues
                val composer = p2 as Composer
                var kind = p3 as Int
                // When bits 1 and 2 are both clear, the caller gave no change information for the
                // padding, so the composer is asked. For example, kind 16 with unchanged padding
                // becomes 18. Then (18 and 0x13) is 18, so the body is skipped unless forced.
                if (kind and 6 == 0) {
                    kind = kind or if (composer.changed(pad)) 4 else 2
                }
                if (composer.shouldExecute(kind and 0x13 != 18, kind and 1)) {
                    val modifier = Modifier
                    val padded = modifier.padding(pad)
                    // Inlined Column layout node
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, locals and materialized modifier are all read before the node
                    // starts, and the Updater calls below then apply them to the node.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(padded)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while inserting. Otherwise the existing node at
                    // this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when inserting or when it differs from the
                    // stored one. The clip setup runs through init, so it applies only on
                    // insertion.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeviceShapeClip)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The second tab title is localized with a git context, unlike the first.
                    val tabs = listOf(Strings.localize("分支"), Strings.localizeInContext("标签", "git"))
                    val selectedTab = tabState.intValue
                    val tabChanged = composer.changed(tabState)
                    var onSelect = composer.rememberedValue()
                    if (tabChanged || onSelect == Composer.Empty) {
                        // The tab callback is remembered and rebuilt only when the tab state
                        // object changes.
                        onSelect = IntStateSetter(tabState, 10)
                        composer.updateRememberedValue(onSelect)
                    }
                    TabSwitcher.show(tabs, selectedTab, null, false, onSelect as (Int) -> Unit, composer, 0, 12)
                    ListWidgets.divider(0, 1, composer, null)
                    val filterState = mainState
                    val filter = filterState.value as String
                    val filterChanged = composer.changed(filterState)
                    var onFilter = composer.rememberedValue()
                    if (filterChanged || onFilter == Composer.Empty) {
                        // The filter field's change callback is rebuilt only when the filter state
                        // object changes.
                        onFilter = StateSetter(filterState as MutableState<Any?>, 22)
                        composer.updateRememberedValue(onFilter)
                    }
                    val filterLabel = Strings.localize("筛选")
                    val fieldModifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    val trailing: ComposableLambda?
                    if ((filterState.value as String).length == 0) {
                        composer.startReplaceGroup(-1169395900)
                        composer.endReplaceGroup()
                        trailing = null
                    } else {
                        composer.startReplaceGroup(-1169384181)
                        trailing = rememberComposableLambda(-1788125249, true, ClearFieldContent(filterState, 2), composer)
                        composer.endReplaceGroup()
                    }
                    TextInputs.filterField(
                        filter, onFilter as (String) -> Unit, filterLabel, fieldModifier, null, null, trailing,
                        composer, 3072, 48
                    )
                    // Tab index 0 lists branches. Any other index lists tags.
                    if (tabState.intValue == 0) {
                        composer.startReplaceGroup(-1169151061)
                        // This check uses isNotBlank, while the clear button uses length. A filter
                        // of two spaces shows the clear button but does not count as filtered.
                        val filtered = (filterState.value as String).isNotBlank()
                        val emptyText = Strings.localize("无匹配结果")
                        val clearChanged = composer.changed(filterState)
                        // The list's callback is remembered in its own slot and keyed on the
                        // filter state, as the field's callback is.
                        var matches = composer.rememberedValue()
                        if (clearChanged || matches == Composer.Empty) {
                            matches = StateSetter(filterState as MutableState<Any?>, 29)
                            composer.updateRememberedValue(matches)
                        }
                        // The branch list passes null where the tag list passes its no-tags text.
                        // Each row is built by a remembered lambda that captures the repo, picker,
                        // label, current ref and the selection and editing states.
                        ListWidgets.pagedList(
                            branches, null, null, null, 0, null, null, false, false, null, null, filtered,
                            matches as (Any?) -> Unit, null, null, null, emptyText, null, null, null,
                            rememberComposableLambda(
                                -926612446, true,
                                RowContentLambda(repo, context, picker, text, current, palette, flag, secondaryState as MutableState<Any?>, editState as MutableState<Any?>),
                                composer
                            ),
                            composer, 0, 0, 48, 1959934
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1166342709)
                        // Only the tag list supplies text for an empty result. The branch list
                        // passes null in that position.
                        val noTags = Strings.localize("没有标签")
                        val filtered = (filterState.value as String).isNotBlank()
                        val emptyText = Strings.localize("无匹配结果")
                        val clearChanged = composer.changed(filterState)
                        var matches = composer.rememberedValue()
                        if (clearChanged || matches == Composer.Empty) {
                            matches = StateSetter(filterState as MutableState<Any?>, 30)
                            composer.updateRememberedValue(matches)
                        }
                        ListWidgets.pagedList(
                            tags, null, null, noTags, 0, null, null, false, false, null, null, filtered,
                            matches as (Any?) -> Unit, null, null, null, emptyText, null, null, null,
                            rememberComposableLambda(
                                -621821205, true,
                                TagItemContent(picker, text, current, palette, flag, context, secondaryState as MutableState<Any?>),
                                composer
                            ),
                            composer, 0, 0, 48, 1959926
                        )
                        composer.endReplaceGroup()
                    }
                    // This closes the node opened by startReusableNode, so the tabs, divider,
                    // field and list emitted since then become the Column's children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    // Branch and tag picker variant. The tab state goes in extraState and the filter text in
    // mainState.
    constructor(
        tabState: MutableIntState,
        filterState: MutableState<*>,
        branches: PagedItems,
        tags: PagedItems,
        repo: Repo,
        context: Context,
        picker: RefPicker,
        label: String,
        current: String,
        palette: ThemeColors,
        enabled: Boolean,
        selection: MutableState<*>,
        editing: MutableState<*>
    ) {
        // Each assignment below must match the cast that invoke's else branch applies to the same
        // slot.
        variant = 2
        extraState = tabState
        mainState = filterState
        item = branches
        parent = tags
        subject = repo
        host = context
        target = picker
        text = label
        support = current
        handler = palette
        flag = enabled
        secondaryState = selection
        editState = editing
    }

    // Star list form variant. The name and description states are stored in item and parent, and
    // invoke reads them back as MutableState.
    constructor(
        selectedList: MutableState<*>,
        doneState: MutableState<*>,
        account: StarListAccount,
        creating: Boolean,
        scope: CoroutineScope,
        busyState: MutableState<*>,
        errorState: MutableState<*>,
        starList: GitHubStarList,
        dialogState: StarListDialogState,
        counter: MutableLongState,
        label: String,
        nameState: MutableState<*>,
        descriptionState: MutableState<*>
    ) {
        // Each assignment below must match the cast that invoke's branch 0 applies to the same
        // slot.
        variant = 0
        mainState = selectedList
        secondaryState = doneState
        subject = account
        flag = creating
        host = scope
        editState = busyState
        extraState = errorState
        target = starList
        support = dialogState
        handler = counter
        text = label
        item = nameState
        parent = descriptionState
    }
}
