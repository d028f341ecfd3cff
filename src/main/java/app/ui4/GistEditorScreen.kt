/*
 * Builds four different pieces of UI from one Function3 class. Type 0 wraps a TaskRunner screen,
 * type 1 is the gist draft editor form, type 2 is a tabbed, filterable list of refs, and type 3 is
 * a TaskRunner-backed card. Each constructor fixes type and packs its arguments into the same
 * generic fields, and invoke casts them back by type, so a field's meaning holds only for the
 * constructor that set it. invoke reads p2 as the composer and p3 as change flags. Only types 0
 * and 1 read p1. Callbacks are rebuilt only when their keys report a change.
 */
package app.ui4

import android.content.Context
import app.actions.DraftFileRemoveAction
import app.ui2.ActionLambda as ValueChangeLambda
import app.files.IndexedLambda
import app.layout.ContentLambda
import app.nav.Api2
import app.nav.NavigationController
import app.nav.PagedSource
import app.nav.TaskRunner
import app.repo.LayoutHelpers
import app.navigation.ReadmeContent
import app.theme.ThemeColors
import app.ui3.AvatarImage
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.ViewModelActionLambda
import app.i18n.Strings
import app.ui.ErrorToast
import app.widgets.SearchLambda
import com.pelbevex.R
import com.pelbevex.data.GistDraftFile
import com.pelbevex.data.Session
import com.pelbevex.data.gistFilesError
import java.util.ArrayList
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Several composable content lambdas sharing one class; [type] selects the body that [invoke] runs.
 */
class GistEditorScreen : Function3<Any?, Any?, Any?, Any> {
    /**
     * Chooses the invoke branch. The constructors set it to 0, 1, 2 or 3, and any other value
     * falls into the else branch, which is the type 3 body.
     */
    val type: Int
    /**
     * first, second and third, like handler, context, draftState and editState below, are untyped
     * slots whose content depends on type. For example, draftState holds the owner string for
     * types 0, 2 and 3 but the saving state for type 1. A wrong cast in invoke fails at runtime,
     * so any change to a constructor must match its branch.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val theme: ThemeColors
    /**
     * Holds the current ref for type 2, the gist id for type 1 (null means a new gist) and a plain
     * title for types 0 and 3. It is the only slot besides theme that every branch reads under the
     * same name.
     */
    val title: String?
    val handler: Any?
    val context: Any?
    val draftState: Any?
    val editState: Any?

    constructor(
        tab: g2.e1_2,
        filter: g2.e1_2,
        refs: ArrayList<*>,
        theme: ThemeColors,
        currentRef: String?,
        onSelect: Function1<*, *>,
        source: PagedSource<*>,
        owner: String?,
        repo: String?
    ) {
        // Used for the ref list. tab and filter are observable states that the branch reads
        // through .value, refs is the list to show, and source supplies the error, loaded and
        // retry behaviour when refs is empty.
        type = 2
        first = tab
        second = filter
        third = refs
        this.theme = theme
        title = currentRef
        handler = onSelect
        context = source
        draftState = owner
        editState = repo
    }

    /**
     * Each branch casts the slots back to the types its constructor stored and then emits UI
     * through the composer. The result is always Unit, which keeps the Function3 signature
     * returning Any.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (type) {
        // Type 0 treats p1 as the padding value and wraps task in IssueUiUtils.taskContent. The
        // inner ScreenLambda gets every other slot, including the draft task and the Android
        // context.
        0 -> {
            val task = first as TaskRunner<*>
            val draftTask = second as TaskRunner<*>
            val navigation = handler as NavigationController
            val owner = draftState as String?
            val repo = editState as String?
            val path = third as String?
            val androidContext = this.context as Context
            val padding = p1 as i1.o1_2
            val composer = p2 as g2.i0_2
            var changed = p3 as Int
            // When bits 1–2 of changed are clear, the padding state is merged in: 4 if
            // composer.f(padding) is true, otherwise 2. For example, changed = 0 becomes 4 or 2,
            // while changed = 18 already has bit 2 set and is left as is.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.f(padding)) 4 else 2)
            }
            // The second argument is false only when the masked bits equal 18 exactly. With
            // changed = 18, 18 and 0x13 is 18, so the else branch calls composer.U instead of
            // emitting content. With changed = 4, the result is 0, so the content is emitted.
            if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                IssueUiUtils.taskContent(
                    task,
                    i1.d_2.x(x2.n_2.a, padding).d(i1.c2_2.c),
                    r2.i.d(
                        1849914792,
                        ScreenLambda(draftTask, title, theme, navigation, owner, repo, path, androidContext),
                        composer
                    ),
                    composer,
                    384
                )
            } else {
                composer.U()
            }
            Unit
        }
        // Type 1 is the gist editor. p1 is the list of loaded files, p3 is not read, and nothing
        // below the effect is emitted until editor.ready is true.
        1 -> {
            val editor = first as SearchFilterState
            val api = second as Api2
            val androidContext = this.context as Context
            val navigation = handler as NavigationController
            val saving = draftState as g2.e1_2
            val error = editState as g2.e1_2
            val confirmDelete = third as g2.e1_2
            val loaded = p1 as List<*>
            val composer = p2 as g2.i0_2
            // The ErrorToast effect object is rebuilt only when editor or loaded reports a change,
            // or when composer.O returns the g2.m_2.a marker. Otherwise the object from composer.O
            // is reused. The same check-then-m0 pattern guards every callback in this method.
            val effectChanged = composer.h(editor) or composer.h(loaded)
            var effect = composer.O()
            val empty = g2.m_2.a
            if (effectChanged || effect === empty) {
                effect = ErrorToast(editor, loaded, null, 19)
                composer.m0(effect)
            }
            // loaded is passed as the key alongside the effect, so a new loaded list pairs with a
            // freshly built ErrorToast.
            g2.s_2.f(composer, loaded, effect as Function2<Any?, Any?, Any?>)
            val ready = editor.ready.value as Boolean
            val deleted = editor.deletedFiles
            val files = editor.files
            // When ready is false the branch emits nothing at all, not even a placeholder, and
            // still returns Unit.
            if (ready) {
                // Computed once from the current files and the deleted names. It is reused both as
                // the fallback message and as a gate on the submit button, so the two always
                // agree.
                val filesError = gistFilesError(files, deleted)
                val scrollModifier = c1.p_2.u(
                    i1.d_2.I(i1.c2_2.c, i1.d_2.f),
                    c1.p_2.t(composer),
                    true,
                    true
                )
                val spacing = 12f
                val columnModifier = i1.d_2.A(scrollModifier, 0.0f, spacing, 1)
                val top = i1.j_2.c
                val start = x2.b_2.d0
                val measurePolicy = i1.u_2.a(top, start, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = x2.a_2.c(composer, columnModifier)
                val constructor = x3.g_2.b
                // Opens the outer column. composer.k(constructor) runs when composer.S is true,
                // otherwise composer.p0. The five K/G setter calls must follow in this order. The
                // matching close is composer.p(true) at the end of the ready block.
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = x3.g_2.f
                g2.s_2.K(composer, measurePolicy, setMeasurePolicy)
                val setLocals = x3.g_2.e
                g2.s_2.K(composer, locals, setLocals)
                val setKeyHash = x3.g_2.g
                g2.s_2.K(composer, keyHash, setKeyHash)
                val applyKeyHash = x3.g_2.h
                g2.s_2.G(composer, applyKeyHash)
                val setModifier = x3.g_2.d
                g2.s_2.K(composer, materialized, setModifier)
                val description = editor.description.value as String
                val descriptionChanged = composer.h(editor)
                var onDescriptionChange = composer.O()
                if (descriptionChanged || onDescriptionChange === empty) {
                    // The description callback also receives the saving state, not just editor. It
                    // is cached on editor alone, because saving is the same state object for the
                    // life of this instance.
                    onDescriptionChange = ValueChangeLambda(28, editor, saving)
                    composer.m0(onDescriptionChange)
                }
                val descriptionLabel = Strings.translate("描述（可选）")
                val horizontalPadding = 16f
                val modifier = x2.n_2.a
                FormControls.textField(
                    description,
                    onDescriptionChange as Function1<Any?, Unit>,
                    descriptionLabel,
                    i1.d_2.A(modifier, horizontalPadding, 0.0f, 2),
                    false,
                    0,
                    false,
                    Strings.translate("这个 Gist 是做什么的"),
                    null,
                    null,
                    null,
                    null,
                    false,
                    composer,
                    3072,
                    0,
                    16240
                )
                val gistId = title
                val colors = theme
                // A null gist id means a new gist, so both visibility options are offered. For an
                // existing gist, only a read-only notice is shown, formatted with the current
                // visibility word.
                if (gistId == null) {
                    // Every b0 call here is paired with a p(false) on its own branch, including
                    // the near-empty else branches further down. Both sides of each if therefore
                    // make the same number of open and close calls.
                    composer.b0(1521343193)
                    IssueUiUtils.sectionHeader(Strings.translate("可见性"), null, null, composer, 0, 6)
                    val optionsModifier = i1.d_2.A(modifier, horizontalPadding, 0.0f, 2)
                    val optionsPolicy = i1.u_2.a(top, start, composer, 0)
                    val optionsKeyHash = composer.T.hashCode()
                    val optionsLocals = composer.l()
                    val optionsMaterialized = x2.a_2.c(composer, optionsModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, optionsPolicy, setMeasurePolicy)
                    g2.s_2.K(composer, optionsLocals, setLocals)
                    // LayoutHelpers.setKeyHash takes the composer twice plus both key-hash
                    // setters. It replaces the separate K and G calls used for the outer column.
                    LayoutHelpers.setKeyHash(optionsKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    g2.s_2.K(composer, optionsMaterialized, setModifier)
                    // The two options are mutually exclusive views of editor.isPublic(). The first
                    // option is selected when the gist is not public, the second when it is. Both
                    // are disabled while saving.value is true.
                    val secretSelected = !editor.isPublic()
                    val secretLabel = Strings.translate("私密（Secret）")
                    val secretHint = Strings.translate("不会出现在搜索和你的主页中，但拿到链接的人都能查看")
                    val secretEnabled = !(saving.value as Boolean)
                    val secretChanged = composer.h(editor)
                    var onSecret = composer.O()
                    if (secretChanged || onSecret === empty) {
                        // DraftFileAddAction is reused with different int codes: 0 for the first
                        // option, 1 for the second, and 2 for the add-file button below. Each code
                        // is cached in its own slot, keyed on editor only.
                        onSecret = DraftFileAddAction(editor, 0)
                        composer.m0(onSecret)
                    }
                    FormControls.radioOption(
                        secretSelected,
                        secretLabel,
                        secretHint,
                        secretEnabled,
                        onSecret as Function0<Unit>,
                        composer,
                        0,
                        0
                    )
                    val publicSelected = editor.isPublic()
                    val publicLabel = Strings.translate("公开")
                    val publicHint = Strings.translate("所有人都能看到，会出现在搜索和你的主页中")
                    val publicEnabled = !(saving.value as Boolean)
                    val publicChanged = composer.h(editor)
                    var onPublic = composer.O()
                    if (publicChanged || onPublic === empty) {
                        onPublic = DraftFileAddAction(editor, 1)
                        composer.m0(onPublic)
                    }
                    FormControls.radioOption(
                        publicSelected,
                        publicLabel,
                        publicHint,
                        publicEnabled,
                        onPublic as Function0<Unit>,
                        composer,
                        0,
                        0
                    )
                    // p(true) closes the options column, and p(false) closes the b0 group opened
                    // at the start of this branch.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.b0(1521781285)
                    val visibilityNotice = Strings.format(
                        "{0} Gist · 可见性需在 GitHub 网页上修改",
                        if (editor.isPublic()) Strings.translate("公开") else Strings.translate("私密")
                    )
                    val noticeModifier = i1.d_2.z(modifier, horizontalPadding, 8)
                    val noticeSize = u4.a_2.e(12)
                    c2.ua_2.b(
                        visibilityNotice,
                        noticeModifier,
                        colors.textSecondary,
                        noticeSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        262120
                    )
                    composer.p(false)
                }
                IssueUiUtils.sectionHeader(Strings.format("文件 {0}", files.size), null, null, composer, 0, 6)
                composer.b0(-1890561441)
                // The file count shown in the header above comes from the same files list iterated
                // here, so the two match within one pass.
                files.forEachIndexed { index, item ->
                    val file = item as GistDraftFile
                    val fileEnabled = !(saving.value as Boolean)
                    // Remove is offered only when more than one file exists. With one file this is
                    // false, so the last file can never be removed from this row.
                    val removable = files.size > 1
                    // Both per-row callbacks are keyed on editor and the index. If rows shift
                    // after a removal, the row now at index 1 gets callbacks rebuilt for index 1
                    // rather than reusing stale ones.
                    val fileChanged = composer.h(editor) or composer.d(index)
                    var onFileChange = composer.O()
                    if (fileChanged || onFileChange === empty) {
                        onFileChange = IndexedLambda(editor, index)
                        composer.m0(onFileChange)
                    }
                    val removeChanged = composer.h(editor) or composer.d(index)
                    var onRemove = composer.O()
                    if (removeChanged || onRemove === empty) {
                        onRemove = DraftFileRemoveAction(index, 2, editor)
                        composer.m0(onRemove)
                    }
                    ProfileComposables.gistFileEditor(
                        file,
                        fileEnabled,
                        removable,
                        onFileChange as Function1<Any?, Unit>,
                        onRemove as Function0<Unit>,
                        composer,
                        0
                    )
                    // The spacer after each row reuses the same spacing value (12) that the outer
                    // column uses for vertical padding.
                    i1.d_2.h(composer, i1.c2_2.d(modifier, spacing))
                }
                composer.p(false)
                // The pending-deletion line is shown only when editor.deletedFiles is not empty.
                // The names are joined with the "、" separator after the translated prefix.
                if (!deleted.isEmpty()) {
                    composer.b0(1522526463)
                    val pendingDeletion = Strings.translate("将删除：") + editor.deletedFiles.joinToString("、")
                    val pendingModifier = i1.d_2.A(modifier, horizontalPadding, 0.0f, 2)
                    val pendingSize = u4.a_2.e(12)
                    c2.ua_2.b(
                        pendingDeletion,
                        pendingModifier,
                        colors.danger,
                        pendingSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        262120
                    )
                    i1.d_2.h(composer, i1.c2_2.d(modifier, 8f))
                    composer.p(false)
                } else {
                    composer.b0(1522800348)
                    composer.p(false)
                }
                val addLabel = Strings.translate("添加文件")
                val addModifier = i1.d_2.A(modifier, horizontalPadding, 0.0f, 2)
                val addEnabled = !(saving.value as Boolean)
                val addIcon: Int? = R.drawable.oc_plus
                val addChanged = composer.h(editor)
                var onAdd = composer.O()
                if (addChanged || onAdd === empty) {
                    onAdd = DraftFileAddAction(editor, 2)
                    composer.m0(onAdd)
                }
                IssueUiUtils.actionButton(
                    addLabel,
                    addModifier,
                    false,
                    false,
                    addEnabled,
                    addIcon,
                    null,
                    null,
                    onAdd as Function0<Unit>,
                    composer,
                    48,
                    204
                )
                // The spacer helper returns the current value of error. If that is null,
                // filesError fills in, so a server or save error takes precedence over a local
                // validation message.
                var message = LayoutHelpers.spacerThenValue(modifier, horizontalPadding, composer, error) as String?
                if (message == null) {
                    message = filesError
                }
                if (message != null) {
                    composer.b0(1523137318)
                    val messageModifier = i1.d_2.A(modifier, horizontalPadding, 0.0f, 2)
                    val messageSize = u4.a_2.e(13)
                    c2.ua_2.b(
                        message,
                        messageModifier,
                        if (error.value as String? != null) colors.danger else colors.textSecondary,
                        messageSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        262120
                    )
                    i1.d_2.h(composer, i1.c2_2.d(modifier, 8f))
                    composer.p(false)
                } else {
                    composer.b0(1523342972)
                    composer.p(false)
                }
                // The label has four cases. While saving, it depends only on whether gistId is
                // null. Otherwise, an existing gist gets the save label, and a new gist gets one
                // of two create labels chosen by isPublic.
                val submitLabel = if (saving.value as Boolean) {
                    Strings.translate(if (gistId == null) "创建中…" else "保存中…")
                } else if (gistId != null) {
                    Strings.translate("保存修改")
                } else if (editor.isPublic()) {
                    Strings.translate("创建公开 Gist")
                } else {
                    Strings.translate("创建私密 Gist")
                }
                val submitModifier = i1.c2_2.c(i1.d_2.A(modifier, horizontalPadding, 0.0f, 2), 1.0f)
                // Submit needs all three conditions: not saving, no file validation error, and a
                // non-null Session.token. Any one failing disables the button.
                val submitEnabled = !(saving.value as Boolean) && filesError == null && Session.token != null
                val submitChanged = composer.f(gistId) or composer.h(editor) or composer.h(api) or
                    composer.h(androidContext) or composer.h(navigation)
                var onSubmit = composer.O()
                if (submitChanged || onSubmit === empty) {
                    // The submit and confirm callbacks both build DraftSaveAction from the same
                    // inputs but through different constructor parameter orders. The submit one
                    // starts with gistId, the confirm one with confirmDelete. Keep the argument
                    // order when editing either call.
                    onSubmit = DraftSaveAction(gistId, editor, confirmDelete, api, androidContext, navigation, error, saving)
                    composer.m0(onSubmit)
                }
                IssueUiUtils.actionButton(
                    submitLabel,
                    submitModifier,
                    true,
                    false,
                    submitEnabled,
                    null,
                    null,
                    null,
                    onSubmit as Function0<Unit>,
                    composer,
                    432,
                    232
                )
                // The dialog is emitted only while confirmDelete.value is true. The submit action
                // receives confirmDelete, so it can raise this dialog instead of saving directly.
                if (confirmDelete.value as Boolean) {
                    composer.b0(-1890501346)
                    val dialogTitle = Strings.translate("删除 Gist 中的文件？")
                    var onDismiss = composer.O()
                    // The dismiss callback has no change key and is built only on the first pass
                    // when the g2.m_2.a marker is returned. It closes over confirmDelete, which is
                    // a fixed state object for this instance.
                    if (onDismiss === empty) {
                        onDismiss = StateResetAction3(confirmDelete, 8)
                        composer.m0(onDismiss)
                    }
                    val confirmLabel = Strings.translate("保存并删除")
                    val confirmChanged = composer.f(gistId) or composer.h(editor) or composer.h(api) or
                        composer.h(androidContext) or composer.h(navigation)
                    var onConfirm = composer.O()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = DraftSaveAction(confirmDelete, gistId, api, editor, androidContext, navigation, error, saving)
                        composer.m0(onConfirm)
                    }
                    FormControls.confirmDialog(
                        dialogTitle,
                        onDismiss as Function0<Unit>,
                        confirmLabel,
                        true,
                        false,
                        false,
                        onConfirm as Function0<Unit>,
                        r2.i.d(
                            -1630861483,
                            ContentComposeLambda(7, editor, colors),
                            composer
                        ),
                        composer,
                        12586032,
                        48
                    )
                    composer.p(false)
                } else {
                    composer.b0(1524269500)
                    composer.p(false)
                }
                // A fixed 24 bottom spacer is added before p(true) closes the outer column opened
                // near the top of the ready block.
                i1.d_2.h(composer, i1.c2_2.d(modifier, 24f))
                composer.p(true)
            }
            Unit
        }
        // Type 2 draws the ref list, with a header of title and owner/repo, tabs, a filter field
        // and then one of four bodies. p1 is not read.
        2 -> {
            val tab = first as g2.e1_2
            val filter = second as g2.e1_2
            val refs = third as ArrayList<*>
            val onSelect = handler as Function1<*, *>
            val source = this.context as PagedSource<*>
            val owner = draftState as String?
            val repo = editState as String?
            val composer = p2 as g2.i0_2
            val changed = p3 as Int
            // The masked bits must differ from 16 for content to be emitted. changed = 16 skips to
            // composer.U, while changed = 17 gives 17, so the content is emitted.
            if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                val modifier = x2.n_2.a
                val sheetModifier = i1.d_2.A(i1.c2_2.c(modifier, 1.0f), 16f, 0.0f, 2)
                val bottomPadding = 24f
                val columnModifier = i1.d_2.C(sheetModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val cornerRadius = 12f
                val arrangement = i1.j_2.g(cornerRadius)
                val start = x2.b_2.d0
                val measurePolicy = i1.u_2.a(arrangement, start, composer, 6)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = x2.a_2.c(composer, columnModifier)
                val constructor = x3.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = x3.g_2.f
                g2.s_2.K(composer, measurePolicy, setMeasurePolicy)
                val setLocals = x3.g_2.e
                g2.s_2.K(composer, locals, setLocals)
                val setKeyHash = x3.g_2.g
                g2.s_2.K(composer, keyHash, setKeyHash)
                val applyKeyHash = x3.g_2.h
                g2.s_2.G(composer, applyKeyHash)
                val setModifier = x3.g_2.d
                g2.s_2.K(composer, materialized, setModifier)
                // An inner column groups the two header texts with 2 spacing. It is closed by the
                // p(true) that follows them, before the tabs.
                val headerPolicy = i1.u_2.a(i1.j_2.g(2f), start, composer, 6)
                val headerKeyHash = composer.T.hashCode()
                val headerLocals = composer.l()
                val headerMaterialized = x2.a_2.c(composer, modifier)
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                g2.s_2.K(composer, headerPolicy, setMeasurePolicy)
                g2.s_2.K(composer, headerLocals, setLocals)
                LayoutHelpers.setKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
                g2.s_2.K(composer, headerMaterialized, setModifier)
                val sheetTitle = Strings.translate("切换分支 / 标签")
                val colors = theme
                c2.ua_2.b(
                    sheetTitle,
                    null,
                    colors.textPrimary,
                    u4.a_2.e(18),
                    m4.k_2.V,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597440,
                    0,
                    262058
                )
                // The text is built with a string template, so a null owner or repo shows as the
                // literal "null", for example "null/repo".
                c2.ua_2.b(
                    "$owner/$repo",
                    null,
                    colors.textSecondary,
                    u4.a_2.e(12),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    24576,
                    24960,
                    241642
                )
                composer.p(true)
                val tabs = listOf(Strings.translate("分支"), Strings.translateInContext("标签", "git"))
                // tab holds an index where 0 means the first tab. The empty-result text below uses
                // the same test, so tab 0 picks the no-branch message and any other value picks
                // the no-tag message.
                val selectedTab = (tab.value as Number).toInt()
                val tabsModifier = i1.c2_2.c(modifier, 1.0f)
                val tabChanged = composer.f(tab)
                var onTabSelect = composer.O()
                val empty = g2.m_2.a
                if (tabChanged || onTabSelect === empty) {
                    onTabSelect = StateUpdater3(tab, 29)
                    composer.m0(onTabSelect)
                }
                FormControls.segmentedTabs(
                    tabs,
                    selectedTab,
                    tabsModifier,
                    false,
                    onTabSelect as Function1<Any?, Unit>,
                    composer,
                    384,
                    8
                )
                val filterText = filter.value as String
                val filterChanged = composer.f(filter)
                var onFilterChange = composer.O()
                if (filterChanged || onFilterChange === empty) {
                    onFilterChange = SearchFilterUpdater2(filter, 0)
                    composer.m0(onFilterChange)
                }
                val filterPlaceholder = Strings.translate("筛选")
                val filterModifier = i1.c2_2.c(modifier, 1.0f)
                // Clear button only while the filter has text
                val trailing: r2.d_2?
                if ((filter.value as String).length == 0) {
                    composer.b0(-1777434158)
                    composer.p(false)
                    trailing = null
                } else {
                    composer.b0(-1777422439)
                    trailing = r2.i.d(299544773, SearchLambda(filter, 6), composer)
                    composer.p(false)
                }
                AvatarImage.searchField(
                    filterText,
                    onFilterChange as Function1<Any?, Unit>,
                    filterPlaceholder,
                    filterModifier,
                    null,
                    null,
                    trailing,
                    composer,
                    3072,
                    48
                )
                // The body is chosen in priority order: the list when refs is non-empty, then the
                // source error with a retry, then an empty-result text once loaded, otherwise a
                // loading indicator. Refs that are present are shown even if source also reports
                // an error.
                if (!refs.isEmpty()) {
                    composer.b0(773954117)
                    val listModifier = c1.p_2.h(
                        c1.p_2.g(
                            b3.h_2.a(
                                i1.c2_2.f(i1.c2_2.c(modifier, 1.0f), 0.0f, 380f, 1),
                                o1.e_2.b(cornerRadius)
                            ),
                            colors.surface,
                            o1.e_2.b(cornerRadius)
                        ),
                        1f,
                        colors.border,
                        o1.e_2.b(cornerRadius)
                    )
                    val refsChanged = composer.h(refs)
                    val currentRef = title
                    // The list content is rebuilt when refs, the current ref, onSelect, tab,
                    // colors or source changes. The lambda closes over all of them plus the number
                    // 4.
                    val listChanged = refsChanged or composer.f(currentRef) or composer.f(onSelect) or
                        composer.f(tab) or composer.f(colors) or composer.h(source)
                    var listContent = composer.O()
                    if (listChanged || listContent === empty) {
                        listContent = ContentLambda(refs, source, currentRef, onSelect, colors, tab, 4)
                        composer.m0(listContent)
                    }
                    k2.a_2.b(
                        listModifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<Any?, Unit>,
                        composer,
                        0,
                        510
                    )
                    composer.p(false)
                } else if (source.errorMessage() != null) {
                    composer.b0(774020727)
                    // errorMessage() is called a second time and forced non-null. This relies on
                    // it returning the same non-null value it returned in the condition just
                    // above.
                    val errorMessage = source.errorMessage()!!
                    val retryChanged = composer.h(source)
                    var onRetry = composer.O()
                    if (retryChanged || onRetry === empty) {
                        onRetry = ViewModelActionLambda(source, 7)
                        composer.m0(onRetry)
                    }
                    IssueUiUtils.errorView(errorMessage, null, onRetry as Function0<Unit>, composer, 0, 2)
                    composer.p(false)
                } else if (source.isLoaded()) {
                    composer.b0(774023310)
                    c2.ua_2.b(
                        Strings.translate(
                            if ((filter.value as String).isBlank()) {
                                // With a blank filter the message depends on the tab. A non-blank
                                // filter always gives the no-match message, whichever tab is
                                // selected.
                                if ((tab.value as Number).toInt() == 0) "没有分支" else "没有标签"
                            } else {
                                "无匹配结果"
                            }
                        ),
                        i1.d_2.A(i1.c2_2.c(modifier, 1.0f), 0.0f, bottomPadding, 1),
                        colors.textSecondary,
                        u4.a_2.e(13),
                        null,
                        null,
                        0L,
                        t4.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        261096
                    )
                    composer.p(false)
                } else {
                    composer.b0(774032186)
                    IssueUiUtils.loadingIndicator(6, 0, composer, i1.c2_2.d(i1.c2_2.c(modifier, 1.0f), 120f))
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.U()
            }
            Unit
        }
        else -> {
            // Type 3, also reached by any type value other than 0, 1 or 2, wraps a ReadmeContent
            // in IssueUiUtils.card. The card gets 16 padding on the start, top and end and none at
            // the bottom.
            val task = first as TaskRunner<*>
            val owner = draftState as String?
            val repo = editState as String?
            val items = second as List<*>
            val thirdState = third as g2.e1_2
            val handlerState = handler as g2.e1_2
            val contextState = this.context as g2.e1_2
            val composer = p2 as g2.i0_2
            val changed = p3 as Int
            // This uses the same skip test as type 2: the body is emitted unless the masked bits
            // equal 16.
            if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                val padding = 16f
                IssueUiUtils.card(
                    i1.d_2.C(x2.n_2.a, padding, padding, padding, 0.0f, 8),
                    r2.i.d(
                        1765758981,
                        ReadmeContent(task, title, owner, repo, theme, items, thirdState, handlerState, contextState, 2),
                        composer
                    ),
                    composer,
                    48,
                    0
                )
            } else {
                composer.U()
            }
            Unit
        }
    }

    /**
     * Used for the card. The three trailing g2.e1_2 states go into third, handler and context in
     * that order, and ReadmeContent receives them in the same order.
     */
    constructor(
        task: TaskRunner<*>,
        title: String?,
        owner: String?,
        repo: String?,
        theme: ThemeColors,
        items: List<*>,
        thirdState: g2.e1_2,
        handlerState: g2.e1_2,
        contextState: g2.e1_2
    ) {
        type = 3
        first = task
        this.title = title
        draftState = owner
        editState = repo
        this.theme = theme
        second = items
        third = thirdState
        handler = handlerState
        context = contextState
    }

    /**
     * Used for the task wrapper. The Android context goes into the context slot, and path is
     * stored in third.
     */
    constructor(
        task: TaskRunner<*>,
        draftTask: TaskRunner<*>,
        title: String?,
        theme: ThemeColors,
        navigation: NavigationController,
        owner: String?,
        repo: String?,
        path: String?,
        context: Context
    ) {
        type = 0
        first = task
        second = draftTask
        this.title = title
        this.theme = theme
        handler = navigation
        draftState = owner
        editState = repo
        third = path
        this.context = context
    }

    /**
     * Used for the editor form. saving, error and confirmDelete are stored in draftState,
     * editState and third. Branch 1 reads saving and error through .value on each pass, and writes
     * to them only via the callbacks it hands them to.
     */
    constructor(
        editor: SearchFilterState,
        gistId: String?,
        theme: ThemeColors,
        api: Api2,
        context: Context,
        navigation: NavigationController,
        saving: g2.e1_2,
        error: g2.e1_2,
        confirmDelete: g2.e1_2
    ) {
        type = 1
        first = editor
        title = gistId
        this.theme = theme
        second = api
        this.context = context
        handler = navigation
        draftState = saving
        editState = error
        third = confirmDelete
    }
}
