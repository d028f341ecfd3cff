/*
 * Provides a two-argument composable body, taking a composer and changed flags, whose output is
 * chosen by a variant that each constructor fixes. Variant 0 forwards to
 * ClickableItems.clickableItem, variant 1 forwards to LazyLists.lazyColumn, variant 2 emits a
 * scrollable discussion editor form, and any other value emits a lazy column filled by a
 * remembered CommentsListContent. The eight slot fields and flag carry the inputs for that
 * variant, and invoke casts them back to their types. Each constructor's assignments and the
 * matching branch must therefore stay in step. The form branch writes its MutableState arguments
 * through setter callbacks held in the composer's remembered values, so the callbacks survive
 * recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import android.content.Context
import arrangement.Alignments
import arrangement.BoxLayouts
import arrangement.Container
import androidx.compose.foundation.layout.PaddingValues
import arrangement.VerticalArrangement
import com.pelbevex.data.DiscussionCategory
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.Gist
import app.ui3.AvatarImage as Drafts
import app.ui3.FormControls as Inputs
import components.MarkdownEditors
import composable.ComposableLambdaInstance
import foundation.Border
import foundation.OverscrollEffect
import foundation.Scrolling
import gestures.FlingBehavior
import androidx.compose.ui.graphics.Shape
import app.i18n.Translations
import androidx.compose.ui.text.input.TextFieldValue
import listlayouts.LazyLists
import androidx.compose.foundation.lazy.LazyListState
import node.ComposeKeys
import runtime.ComposeSlots
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.MutableState
import runtime.State
import app.ui4.CommentsListContent
import screens.DiscussionEditorCategorySelector
import screens.DraftFieldSetter
import app.nav.AnyTaskRunner as Service
import app.theme.ThemeColors
import app.theme.AppTheme as ThemeLocals
import ui.AlignmentValues
import ui.annotated
import androidx.compose.ui.Alignment.Horizontal as HorizontalAlignment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.ModifierHelper
import unit.TextUnits
import runtime.*

class DiscussionEditorContent : Function2<Any?, Any?, Any?> {
    // Selects the branch of invoke; only the constructors set it, to 0, 1, 2 or 3.
    val variant: Int
    // The slots have no fixed meaning; which value lands in which slot is set only by each
    // constructor's assignments.
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val flag: Boolean
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        context: Context,
        gist: Gist,
        primaryState: MutableState,
        secondaryState: MutableState,
        text: String,
        list: List<*>,
        service: Service,
        colors: ThemeColors,
        enabled: Boolean,
    ) {
        // Variant 3 has no case of its own in invoke and is served by the else branch.
        variant = 3
        first = gist
        second = colors
        third = list
        fourth = context
        fifth = service
        // enabled is forwarded into CommentsListContent and is part of the check that decides when
        // that content is rebuilt.
        flag = enabled
        sixth = text
        seventh = primaryState
        eighth = secondaryState
    }

    constructor(
        categories: List<*>?,
        categoryId: MutableState,
        title: MutableState,
        body: MutableState,
        placeholder: String,
        controller: DraftController,
        canPost: Boolean,
        edited: MutableState,
        errorMessage: MutableState,
    ) {
        // Variant 2 builds the editor form; categories may be null, which drops the category
        // picker and the title field.
        variant = 2
        first = categories
        second = categoryId
        third = title
        fourth = body
        fifth = placeholder
        sixth = controller
        // When canPost is false the form shows an extra note in the secondary colour after the
        // draft field.
        flag = canPost
        seventh = edited
        eighth = errorMessage
    }

    constructor(
        onClick: Function0<Any?>,
        content: ComposableLambdaInstance,
        modifier: Modifier,
        enabled: Boolean,
        icon: Function2<Any?, Any?, Any?>,
        shape: Shape,
        colors: ClickableItemColors,
        style: ClickableItemStyle,
        border: Border,
        changedFlags: Int,
    ) {
        // Variant 0 only repacks its arguments for ClickableItems.clickableItem.
        variant = 0
        first = onClick
        second = content
        third = modifier
        flag = enabled
        fourth = icon
        fifth = shape
        sixth = colors
        seventh = style
        eighth = border
    }

    constructor(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        verticalArrangement: VerticalArrangement,
        horizontalAlignment: HorizontalAlignment,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect,
        content: Function1<Any?, Any?>,
        changedFlags: Int,
    ) {
        // third is assigned before first here, but invoke reads each slot by name, so only which
        // slot holds each value matters.
        variant = 1
        third = modifier
        first = state
        second = contentPadding
        fourth = verticalArrangement
        fifth = horizontalAlignment
        sixth = flingBehavior
        flag = userScrollEnabled
        seventh = overscrollEffect
        eighth = content
    }

    // rawChanged is read only in variants 2 and 3; variants 0 and 1 pass fixed constants through
    // ComposeSlots.updateChangedFlags instead.
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        when (variant) {
            0 -> {
                val onClick = first as Function0<Any?>
                val content = second as ComposableLambdaInstance
                val modifier = third as Modifier
                val icon = fourth as Function2<Any?, Any?, Any?>
                val shape = fifth as Shape
                val colors = sixth as ClickableItemColors
                val style = seventh as ClickableItemStyle
                val border = eighth as Border
                val composer = rawComposer as Composer
                val changedFlags = ComposeSlots.updateChangedFlags(12583303)
                ClickableItems.clickableItem(
                    onClick, content, modifier, flag, icon, shape, colors, style, border, composer, changedFlags
                )
            }
            1 -> {
                val modifier = third as Modifier
                val state = first as LazyListState
                val contentPadding = second as PaddingValues
                val verticalArrangement = fourth as VerticalArrangement
                val horizontalAlignment = fifth as HorizontalAlignment
                val flingBehavior = sixth as FlingBehavior
                val overscrollEffect = seventh as OverscrollEffect
                val content = eighth as Function1<Any?, Any?>
                val composer = rawComposer as Composer
                val changedFlags = ComposeSlots.updateChangedFlags(24967)
                LazyLists.lazyColumn(
                    modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                    flag, overscrollEffect, content, composer, changedFlags
                )
            }
            2 -> {
                val categories = first as List<DiscussionCategory>?
                val categoryId: State = second as MutableState
                val title = third as MutableState
                val body = fourth as MutableState
                val placeholder = fifth as String
                val controller = sixth as DraftController
                val edited = seventh as MutableState
                val errorMessage: State = eighth as MutableState
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                // The first argument is true unless the low two bits of changed equal 2; when
                // shouldExecute returns false, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // sizeIn is applied first and vertical scrolling wraps it, using a scroll
                    // state remembered by the composer so the position survives recomposition.
                    val modifier = Scrolling.verticalScroll(
                        Container.sizeIn(ModifierCompanion.empty, 0.0f, 480, 1),
                        Scrolling.rememberScrollState(composer),
                        true,
                        true
                    )
                    // Children are stacked with a spacing of 10 and aligned to the start; this
                    // policy is written into the node below.
                    val columnPolicy = BoxLayouts.measurePolicy(Alignments.spacedBy(10), AlignmentValues.start, composer, 6)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierHelper.materialize(composer, modifier)
                    val factory = ComposeKeys.nodeFactory
                    // A new node is created from the factory while inserting, and the existing
                    // node is reused otherwise. Its measure policy, locals, key hash and modifier
                    // are then written in that order, before any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSlots.update(composer, columnPolicy, ComposeKeys.setMeasurePolicy)
                    ComposeSlots.update(composer, locals, ComposeKeys.setLocals)
                    ComposeSlots.update(composer, keyHash, ComposeKeys.setKeyHash)
                    ComposeSlots.reconcile(composer, ComposeKeys.keyHashCheck)
                    ComposeSlots.update(composer, materialized, ComposeKeys.setModifier)
                    val empty = ComposerEmpty.empty
                    // Each branch opens a replace group with its own key, and the null branch
                    // opens an empty one, so group structure stays consistent whichever branch
                    // runs.
                    if (categories != null) {
                        composer.startReplaceGroup(58633276)
                        // When no category's id equals the current categoryId, the dropdown shows
                        // a translated fallback label instead of a category name.
                        val category = categories.firstOrNull { it.id == categoryId.value }
                        val name = category?.name ?: Translations.tr("\u9009\u62e9\u5206\u7c7b")
                        val names = categories.map { it.name }
                        // The select callback is rebuilt when categoryId or the categories list
                        // instance changes, or when nothing is remembered yet (the empty
                        // sentinel); otherwise the remembered one is reused.
                        val selectionChanged = composer.changed(categoryId) or composer.changedInstance(categories)
                        var onSelect = composer.rememberedValue()
                        if (selectionChanged || onSelect === empty) {
                            onSelect = DiscussionEditorCategorySelector(categories, edited, categoryId, 3)
                            composer.updateRememberedValue(onSelect)
                        }
                        Inputs.dropdown(name, names, onSelect as Function1<Any?, Any?>, null, false, false, composer, 0, 56)
                        // The lookup is repeated after the dropdown. With no match an empty group
                        // is emitted; with a match, a further group shows a 12 sp note in the
                        // secondary colour, and only for answerable categories.
                        val selected = categories.firstOrNull { it.id == categoryId.value }
                        if (selected == null) {
                            composer.startReplaceGroup(58873649)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(58873650)
                            if (selected.isAnswerable) {
                                composer.startReplaceGroup(954856313)
                                Texts.text(
                                    Translations.tr("\u95ee\u7b54\u5206\u7c7b\uff1a\u53ef\u4ee5\u628a\u6709\u5e2e\u52a9\u7684\u56de\u590d\u91c7\u7eb3\u4e3a\u7b54\u6848"),
                                    null, (composer.consume(ThemeLocals.colors) as ThemeColors).secondaryText,
                                    TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 24576, 0, 262122
                                )
                            } else {
                                composer.startReplaceGroup(-464157136)
                            }
                            composer.endGroup(false)
                            composer.endGroup(false)
                        }
                        // The title setter is rebuilt only when the title state object changes or
                        // nothing is remembered yet.
                        val titleText = title.value as String
                        val titleChanged = composer.changed(title)
                        var onTitle = composer.rememberedValue()
                        if (titleChanged || onTitle === empty) {
                            onTitle = DraftFieldSetter(edited, title, 3)
                            composer.updateRememberedValue(onTitle)
                        }
                        Inputs.textField(
                            titleText, onTitle as Function1<Any?, Any?>, Translations.tr("\u6807\u9898"), null, false, 0,
                            false, null, null, null, null, null, false, composer, 0, 0, 16376
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(59096478)
                        composer.endGroup(false)
                    }
                    // body holds a TextFieldValue, while title holds a plain String.
                    val bodyValue = body.value as TextFieldValue
                    val bodyChanged = composer.changed(body)
                    var onBody = composer.rememberedValue()
                    // The body setter uses DraftFieldSetter mode 4 and the title setter mode 3;
                    // both receive the same edited state.
                    if (bodyChanged || onBody === empty) {
                        onBody = DraftFieldSetter(edited, body, 4)
                        composer.updateRememberedValue(onBody)
                    }
                    // The body editor is emitted whether or not categories were given; only its
                    // translated label changes.
                    MarkdownEditors.editor(
                        bodyValue, onBody as Function1<Any?, Any?>, null,
                        Translations.tr(
                            if (categories != null) "\u6b63\u6587\uff08\u652f\u6301 Markdown\uff09"
                            else "\u56de\u590d\u5185\u5bb9\uff08\u652f\u6301 Markdown\uff09"
                        ),
                        placeholder, 6, composer, 196608, 4
                    )
                    // The draft snapshot is rebuilt on every run of this body from the current
                    // title, the body's plain text and the category id, which may be null.
                    Drafts.draftField(
                        controller,
                        DraftValue(
                            title.value as String,
                            (body.value as TextFieldValue).annotated.text,
                            categoryId.value as String?
                        ),
                        composer,
                        0
                    )
                    // The note appears only when flag (canPost) is false; the other branch opens
                    // an empty group so that both close at the single endGroup below.
                    if (!flag) {
                        composer.startReplaceGroup(-2076292148)
                        Texts.text(
                            Translations.tr("\u5f53\u524d\u65e0\u6cd5\u53d1\u8868\uff0c\u8bf7\u68c0\u67e5\u8d26\u53f7\u6743\u9650\u6216\u5237\u65b0\u8ba8\u8bba\u3002"),
                            null, (composer.consume(ThemeLocals.colors) as ThemeColors).secondaryText,
                            TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262122
                        )
                    } else {
                        composer.startReplaceGroup(59522046)
                    }
                    composer.endGroup(false)
                    // A non-null error message is shown in the error colour at 13 sp; null shows
                    // nothing.
                    val error = errorMessage.value as String?
                    if (error == null) {
                        composer.startReplaceGroup(59543590)
                    } else {
                        composer.startReplaceGroup(59543591)
                        Texts.text(
                            error, null, (composer.consume(ThemeLocals.colors) as ThemeColors).errorText,
                            TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262122
                        )
                    }
                    composer.endGroup(false)
                    // This is the only endGroup in the branch that passes true, and it follows
                    // every child of the column.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The else branch handles variant 3.
                val gist = first as Gist
                val colors = second as ThemeColors
                val list = third as List<Pair<String, List<Any?>>>
                val context = fourth as Context
                val service = fifth as Service
                val text = sixth as String
                val primaryState = seventh as MutableState
                val secondaryState = eighth as MutableState
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                // Uses the same skip rule as the form branch: the body runs only when
                // shouldExecute allows it, and otherwise skipToGroupEnd reuses the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fill = Container.fill
                    // The list content is rebuilt when gist, list, context or service change by
                    // instance, when colors or text change, or when enabled changes. The two state
                    // objects are not part of this check.
                    val inputsChanged = composer.changedInstance(gist) or composer.changed(colors) or
                        composer.changedInstance(list) or composer.changedInstance(context) or
                        composer.changedInstance(service)
                    val enabled = flag
                    val anyChanged = inputsChanged or composer.changedFlag(enabled) or composer.changed(text)
                    var content = composer.rememberedValue()
                    if (anyChanged || content === ComposerEmpty.empty) {
                        val listContent = CommentsListContent(
                            context, gist, primaryState, secondaryState, text, list, service, colors, enabled
                        )
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    // Only fill is given; the remaining list parameters are passed as null or
                    // false.
                    LazyLists.lazyColumnWithDefaults(
                        fill, null, null, null, null, null, false, null,
                        content as Function1<Any?, Any?>, composer, 6, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
