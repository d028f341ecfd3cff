/*
 * Builds the notifications screen and its pieces by driving a composer directly, and holds the
 * helpers that the screen's actions call to change a shared NotificationState. The route
 * composable gathers saveable, retained and remembered state, merges pager items with retained
 * threads, drops done ones and filters by reason. It then hands the lists to the screen scaffold,
 * its content and top bar, and to three confirmation dialogs. Most composables here repeat one
 * cycle: open a restart group, fold the caller's bits and per-parameter comparisons into a dirty
 * mask, then either emit nodes or skip, and finally register a restart block. The plain functions
 * update read, done, retained and in-flight bookkeeping, launch background work on the container's
 * scope, and keep the unread badge from going below zero.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("NotificationUiKt")
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.Notification
import com.pelbevex.data.Repo
import ui.ConfirmAction
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import runtime.*

@JvmField
val reasonFilters = listOf(
    Pair(null, i18n.Strings.text("\u5168\u90e8\u539f\u56e0")),
    Pair("assign", i18n.Strings.text("\u88ab\u6307\u6d3e")),
    Pair("mention", i18n.Strings.text("\u88ab\u63d0\u53ca")),
    Pair("review_requested", i18n.Strings.text("\u8bc4\u5ba1\u8bf7\u6c42")),
    Pair("author", i18n.Strings.text("\u4f5c\u8005")),
    Pair("comment", i18n.Strings.textIn("\u8bc4\u8bba", "reason")),
    Pair("team_mention", i18n.Strings.text("\u56e2\u961f\u63d0\u53ca")),
    Pair("state_change", i18n.Strings.text("\u72b6\u6001\u53d8\u5316")),
    Pair("ci_activity", i18n.Strings.text("CI \u6d3b\u52a8")),
    Pair("security_alert", i18n.Strings.text("\u5b89\u5168\u544a\u8b66")),
    Pair("subscribed", i18n.Strings.text("\u8ba2\u9605")),
    Pair("invitation", i18n.Strings.text("\u9080\u8bf7"))
)

/**
 * Maps two reason keys to labels. Unlike reasonFilters, which is read by position, this is looked
 * up by the reason string itself.
 */
@JvmField
val manualFilters = mapOf(
    Pair("manual", i18n.Strings.text("\u624b\u52a8\u8ba2\u9605")),
    Pair("approval_requested", i18n.Strings.text("\u7b49\u5f85\u6279\u51c6"))
)

/**
 * All four keys here also appear as entries of reasonFilters, so each reason in this set has a
 * label there too.
 */
@JvmField
val MENTION_REASONS = setOf("assign", "mention", "team_mention", "review_requested")

/**
 * Draws a status panel for a running batch. A column holds a row with the message and an optional
 * cancel button, then a 6-unit spacer, then a 4-unit-high bar. With total <= 0 the bar is
 * indeterminate and the message carries only the action. Otherwise the message shows done and
 * total and the bar is determinate. For example, action A, done 3, total 10 formats A, 3 and 10
 * into the pattern and gives ProgressValue(3, 10) to the bar.
 */
fun showProgress(action: String, done: Int, total: Int, onCancel: (() -> Unit)?, composer: app.state.Composer, changed: Int) {
    composer.startRestartGroup(-657429394)
    // Each parameter has its own three-bit slot, and each position shifts the slot by 3: action at
    // bits 1-3, done at 4-6, total at 7-9, onCancel at 10-12. Within a slot, the higher value (4,
    // 32, 256, 2048) is used when the composer's comparison reported a change, and the lower one
    // (2, 16, 128, 1024) when it did not. The caller's own bits from changed are ORed in on top.
    val dirty = changed or (if (composer.changed(action)) 4 else 2) or (if (composer.changedInt(done)) 32 else 16) or
        (if (composer.changedInt(total)) 256 else 128) or (if (composer.changedInstance(onCancel)) 2048 else 1024)
    // The body runs unless every slot reads unchanged and bit 0 is clear. With all four unchanged,
    // dirty is 2|16|128|1024 = 1170 and masking keeps 1170, so the group skips. If only done
    // changed, dirty is 1186, masking gives 1154, and the body runs. A caller that sets bit 0 also
    // forces a run.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val colors = composer.consume(theme.Theme.localColors) as theme.AppColors
        val root = modifier.BaseModifier.Default
        // The background is applied to the full-width modifier first, and the 16 and 10 padding is
        // added around that result.
        val panel = layout.Layouts.paddingSymmetric(
            foundation.Modifiers.background(layout.Sizes.fillWidth(root, 1.0f), colors.panel, graphics.Shapes.rectangle),
            16f,
            10f
        )
        // Each node is emitted in a fixed order. First the measure policy, the key hash, the
        // current locals and the materialized modifier are captured. Then a reusable node is
        // started: it is created when the composer is inserting and reused otherwise. Finally the
        // setters write policy, locals and key hash, apply the hash, and write the modifier. The
        // node stays open until its matching end(true).
        val columnPolicy = layout.ColumnPolicies.column(layout.Arrangements.top, modifier.Alignments.start, composer, 0)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val columnModifier = modifier.ModifierMaterializer.materialize(composer, panel)
        val create = node.NodeSetters.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = node.NodeSetters.setMeasurePolicy
        runtime.Runtime.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = node.NodeSetters.setLocals
        runtime.Runtime.set(composer, columnLocals, setLocals)
        val setKeyHash = node.NodeSetters.setKeyHash
        runtime.Runtime.set(composer, columnHash, setKeyHash)
        val applyHash = node.NodeSetters.applyHash
        runtime.Runtime.apply(composer, applyHash)
        val setModifier = node.NodeSetters.setModifier
        runtime.Runtime.set(composer, columnModifier, setModifier)
        val centerVertically = modifier.Alignments.centerVertically
        // The row is a second reusable node nested inside the column. It holds the message and the
        // cancel button and is closed by the end(true) that follows the cancel group.
        val rowPolicy = layout.RowPolicies.row(layout.Arrangements.start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowModifier = modifier.ModifierMaterializer.materialize(composer, root)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        runtime.Runtime.set(composer, rowPolicy, setMeasurePolicy)
        runtime.Runtime.set(composer, rowLocals, setLocals)
        support.NodeHelpers.setKeyHash(rowHash, composer, setKeyHash, composer, applyHash)
        runtime.Runtime.set(composer, rowModifier, setModifier)
        // The message follows the same total <= 0 test as the bar below, so a total of 0 never
        // produces a 0/0 text.
        val message = if (total <= 0) {
            i18n.Strings.format("\u6b63\u5728{0}\u2026", action)
        } else {
            i18n.Strings.format("\u6b63\u5728{0}\uff1a{1}/{2}", action, done, total)
        }
        if (!(1.0f > 0.0)) {
            checks.Checks.illegalArgument("invalid weight; must be greater than zero")
        }
        // The message takes weight 1 in the row, so it fills the width left over and the cancel
        // button keeps its own size at the end.
        val weight = layout.WeightModifier(1.0f, true)
        val fontSize = unit.Units.sp(12)
        material.Texts.text(message, weight, colors.headline, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120)
        val empty = runtime.Composers.Empty
        // Both branches open a replace group with different keys, so the composer can tell which
        // branch used the slot last time. The single end(false) after the if closes whichever
        // group was opened.
        if (onCancel != null) {
            composer.startReplaceGroup(141775253)
            val cancelLabel = i18n.Strings.text("\u53d6\u6d88")
            // The cancel action is rebuilt only when onCancel's slot reads 2048 (a new instance)
            // or nothing has been remembered yet. Otherwise the stored ActionLambda is reused, and
            // the button receives the same instance.
            val cancelChanged = (dirty and 0x1c00) == 2048
            var cancel = composer.rememberedValue()
            if (cancelChanged || cancel === empty) {
                cancel = app.actions.ActionLambda(onCancel, 7)
                composer.updateRememberedValue(cancel)
            }
            ui.Ui.textButton(cancelLabel, 0L, cancel as app.actions.ActionLambda, composer, 0, 2)
        } else {
            composer.startReplaceGroup(100097262)
        }
        composer.end(false)
        // Closes the row node. The spacer and the bar that follow become children of the column.
        composer.end(true)
        layout.Layouts.spacer(composer, layout.Sizes.height(root, 6f))
        if (total <= 0) {
            composer.startReplaceGroup(-508747364)
            material.Progress.indeterminate(
                layout.Sizes.height(layout.Sizes.fillWidth(root, 1.0f), 4f), colors.accent, colors.track, 0, 0.0f, composer, 6
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-508535231)
            // ProgressValue is rebuilt when total's slot reads 256 or done's slot reads 32. So
            // going from 3/10 to 4/10 hands the bar a new value, while unchanged counts keep the
            // remembered one.
            val progressChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var progress = composer.rememberedValue()
            if (progressChanged || progress === empty) {
                progress = ProgressValue(done, total)
                composer.updateRememberedValue(progress)
            }
            material.Progress.determinate(
                progress as ProgressValue,
                layout.Sizes.height(layout.Sizes.fillWidth(root, 1.0f), 4f),
                colors.accent,
                colors.track,
                0,
                0.0f,
                null,
                composer,
                48
            )
            composer.end(false)
        }
        // Closes the column node opened at the start of the body.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when no restart is needed. Otherwise the update block stores
    // the original arguments and caller bits, so this function can be run again on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ProgressRestart(action, done, total, onCancel, changed)
    }
}

/**
 * Draws an 18-unit circle. When checked, it is filled with the accent colour and holds a 12-unit
 * check icon tinted with the surface colour. When unchecked, it is an empty circle with a 1-unit
 * outline border.
 */
fun showCheckmark(checked: Boolean, composer: app.state.Composer, changed: Int) {
    composer.startRestartGroup(-1314085914)
    val dirty = (if (composer.changedBool(checked)) 4 else 2) or changed
    // With a single parameter, the body is skipped only when checked compared equal (slot value 2)
    // and bit 0 is clear. A flipped value gives 4, which makes the masked value differ from 2.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val root = modifier.BaseModifier.Default
        if (checked) {
            composer.startReplaceGroup(693495488)
            // The fill is painted through the circular clip; the background itself uses a
            // rectangle shape.
            val clipped = draw.Clipping.clip(layout.Sizes.size(root, 18f), shape.Circles.circle)
            val colorsLocal = theme.Theme.localColors
            val filled = foundation.Modifiers.background(
                clipped, (composer.consume(colorsLocal) as theme.AppColors).accent, graphics.Shapes.rectangle
            )
            val boxPolicy = layout.Boxes.boxPolicy(modifier.Alignments.center, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocalMap()
            val boxModifier = modifier.ModifierMaterializer.materialize(composer, filled)
            val create = node.NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            runtime.Runtime.set(composer, boxPolicy, node.NodeSetters.setMeasurePolicy)
            runtime.Runtime.set(composer, boxLocals, node.NodeSetters.setLocals)
            runtime.Runtime.set(composer, boxHash, node.NodeSetters.setKeyHash)
            runtime.Runtime.apply(composer, node.NodeSetters.applyHash)
            runtime.Runtime.set(composer, boxModifier, node.NodeSetters.setModifier)
            ui.Ui.icon(R.drawable.oc_check, (composer.consume(colorsLocal) as theme.AppColors).surface, 12f, null, null, composer, 384, 24)
            // Closes the box node first and then the replace group, in the reverse order of
            // opening.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(693685146)
            val ring = layout.Sizes.size(root, 18f)
            val circle = shape.Circles.circle
            // The unchecked branch emits no node by hand. The box helper takes the clipped ring
            // with the border in the outline colour.
            layout.Boxes.box(
                foundation.Modifiers.border(
                    draw.Clipping.clip(ring, circle),
                    1f,
                    (composer.consume(theme.Theme.localColors) as theme.AppColors).outline,
                    circle
                ),
                composer,
                0
            )
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CheckRestart(changed, checked)
    }
}

/**
 * Renders one completed thread as a clickable row. The row holds a 34-unit box that centres an
 * 8-unit muted dot, then the subject-type icon, then a weighted column. The column shows the
 * repository name, the title and a status line with a check icon. An optional trailing text button
 * is wired to onLongClick. While pendingSync is true the status is a fixed text; otherwise it
 * formats the relative time of updatedAt.
 */
fun NotificationItem(
    notification: Notification,
    pendingSync: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    composer: app.state.Composer,
    changed: Int
) {
    composer.startRestartGroup(46485680)
    // A slot is compared only when the caller left it at 0 in changed, and a non-zero caller slot
    // is taken as it is. For example, if the caller passes 4 for notification, changedInstance is
    // never called and the slot stays 4.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(notification)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBool(pendingSync)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLongClick)) 2048 else 1024)
    }
    // Same skip rule as the other four-slot functions: all four slots unchanged (masked value
    // 1170) with bit 0 clear means skip.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val colors = composer.consume(theme.Theme.localColors) as theme.AppColors
        val root = modifier.BaseModifier.Default
        // Padding of 8, 12, 12 and 12 is applied after clickable, so the padded margin is part of
        // the click target and shows the surface background.
        val clickable = foundation.Modifiers.clickable(
            foundation.Modifiers.background(layout.Sizes.fillWidth(root, 1.0f), colors.surface, graphics.Shapes.rectangle),
            false,
            null,
            null,
            onClick,
            15
        )
        val small = 8f
        val medium = 12f
        val padded = layout.Layouts.paddingEach(clickable, small, medium, medium, medium)
        val centerVertically = modifier.Alignments.centerVertically
        val start = layout.Arrangements.start
        val rowPolicy = layout.RowPolicies.row(start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowModifier = modifier.ModifierMaterializer.materialize(composer, padded)
        val create = node.NodeSetters.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = node.NodeSetters.setMeasurePolicy
        runtime.Runtime.set(composer, rowPolicy, setMeasurePolicy)
        val setLocals = node.NodeSetters.setLocals
        runtime.Runtime.set(composer, rowLocals, setLocals)
        val setKeyHash = node.NodeSetters.setKeyHash
        runtime.Runtime.set(composer, rowHash, setKeyHash)
        val applyHash = node.NodeSetters.applyHash
        runtime.Runtime.apply(composer, applyHash)
        val setModifier = node.NodeSetters.setModifier
        runtime.Runtime.set(composer, rowModifier, setModifier)
        // The dot sits centred in a fixed 34-unit square, which keeps the icon and text column at
        // the same offset on every row.
        val dotArea = layout.Sizes.size(root, 34f)
        val dotPolicy = layout.Boxes.boxPolicy(modifier.Alignments.center, false)
        val dotHash = composer.compoundKeyHash.hashCode()
        val dotLocals = composer.currentLocalMap()
        val dotModifier = modifier.ModifierMaterializer.materialize(composer, dotArea)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        runtime.Runtime.set(composer, dotPolicy, setMeasurePolicy)
        runtime.Runtime.set(composer, dotLocals, setLocals)
        support.NodeHelpers.setKeyHash(dotHash, composer, setKeyHash, composer, applyHash)
        runtime.Runtime.set(composer, dotModifier, setModifier)
        layout.Boxes.box(
            foundation.Modifiers.background(layout.Sizes.size(root, small), colors.muted, shape.Circles.circle), composer, 0
        )
        composer.end(true)
        // The icon comes from iconForSubjectType, so unknown subject types fall back to the bell
        // drawable.
        ui.Ui.icon(iconForSubjectType(notification.subject.type), colors.body, 16f, null, null, composer, 384, 24)
        layout.Layouts.spacer(composer, layout.Sizes.width(root, 10f))
        if (!(1.0f > 0.0)) {
            checks.Checks.illegalArgument("invalid weight; must be greater than zero")
        }
        // The weighted column takes the width left between the icon and the optional trailing
        // button.
        val weight = layout.WeightModifier(1.0f, true)
        val columnPolicy = layout.ColumnPolicies.column(layout.Arrangements.top, modifier.Alignments.start, composer, 0)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val columnModifier = modifier.ModifierMaterializer.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        runtime.Runtime.set(composer, columnPolicy, setMeasurePolicy)
        runtime.Runtime.set(composer, columnLocals, setLocals)
        support.NodeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer, applyHash)
        runtime.Runtime.set(composer, columnModifier, setModifier)
        val fullName = notification.repository.fullName
        val repoSize = unit.Units.sp(12)
        material.Texts.text(fullName, null, colors.body, repoSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241642)
        val title = notification.subject.title
        val titleSize = unit.Units.sp(14)
        val titleLineHeight = unit.Units.sp(20)
        // The title goes through the rich text renderer at 14 sp with a 20 sp line height, rather
        // than through the plain text call used for the other lines.
        ui.RichText.render(title, null, colors.body, titleSize, null, 2, titleLineHeight, composer, 1772544, 18)
        val tiny = 4f
        layout.Layouts.spacer(composer, layout.Sizes.height(root, tiny))
        val statusPolicy = layout.RowPolicies.row(start, centerVertically, composer, 48)
        val statusHash = composer.compoundKeyHash.hashCode()
        val statusLocals = composer.currentLocalMap()
        val statusModifier = modifier.ModifierMaterializer.materialize(composer, root)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        runtime.Runtime.set(composer, statusPolicy, setMeasurePolicy)
        runtime.Runtime.set(composer, statusLocals, setLocals)
        support.NodeHelpers.setKeyHash(statusHash, composer, setKeyHash, composer, applyHash)
        runtime.Runtime.set(composer, statusModifier, setModifier)
        ui.Ui.icon(R.drawable.oc_check, colors.muted, medium, null, null, composer, 384, 24)
        layout.Layouts.spacer(composer, layout.Sizes.width(root, tiny))
        // pendingSync takes precedence: while it is true, updatedAt is not read at all.
        val status = if (pendingSync) {
            i18n.Strings.text("\u5df2\u5b8c\u6210 \u00b7 \u5f85\u540c\u6b65")
        } else {
            i18n.Strings.format("\u5df2\u5b8c\u6210 \u00b7 {0}", ui.Ui.relativeTime(notification.updatedAt))
        }
        val statusSize = unit.Units.sp(12)
        material.Texts.text(status, null, colors.muted, statusSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
        // The first end(true) closes the status row, the second the text column; both must come
        // before the trailing button so that the button lands in the outer row.
        composer.end(true)
        composer.end(true)
        // The trailing button appears only when onLongClick is given. Its changed bits come from
        // onLongClick's slot: (dirty shr 3) and 0x380 moves bits 10-12 down to 7-9, the slot of
        // textButton's third argument. For example, 2048 becomes 256.
        if (onLongClick != null) {
            composer.startReplaceGroup(-172037672)
            ui.Ui.textButton(i18n.Strings.text("\u64a4\u9500"), 0L, onLongClick, composer, (dirty shr 3) and 0x380, 2)
        } else {
            composer.startReplaceGroup(-1038165938)
        }
        composer.end(false)
        // Closes the outer row node opened for the whole item.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = shared.DoneRowRestart(notification, pendingSync, onClick, onLongClick, changed)
    }
}

/**
 * Shows list in a lazy column that fills the available space. The item content comes from
 * listing.ListContent, built from the list, the colours, state and both callbacks. The content
 * object is rebuilt only when state's slot reads 32, onClear's 256 or onAction's 2048, or when the
 * colours or the list instance differ. Otherwise the lazy column receives the same content
 * instance.
 */
fun SelectionBar(
    list: List<Notification>,
    state: NotificationState,
    onClear: (Notification) -> Unit,
    onAction: (Notification) -> Unit,
    composer: app.state.Composer,
    changed: Int
) {
    composer.startRestartGroup(467887223)
    val dirty = changed or (if (composer.changedInstance(list)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
        (if (composer.changedInstance(onClear)) 256 else 128) or (if (composer.changedInstance(onAction)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val colors = composer.consume(theme.Theme.localColors) as theme.AppColors
        val listState = liststate.ListStates.remember(composer)
        val fill = layout.Sizes.fill
        val contentChanged = ((dirty and 0x70) == 32) or (composer.changed(colors) or composer.changedInstance(list)) or
            ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
        var content = composer.rememberedValue()
        if (contentChanged || content === runtime.Composers.Empty) {
            val created = listing.ListContent(list, colors, state, onClear, onAction, 11)
            composer.updateRememberedValue(created)
            content = created
        }
        lazylist.LazyLists.column(fill, listState, null, null, null, null, false, null, content as listing.ListContent, composer, 6, 508)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = material.ListRestart(list, state, onClear, onAction, changed, 15)
    }
}

/**
 * Wraps one notification row in a swipe box. A remembered coroutine scope and a saveable swipe
 * state drive the swipe. A remembered background gets the swipe state, the colours and the unread
 * flag. A confirm handler holds both swipe callbacks, the scope and the swipe state. onMarkDone,
 * onIgnore and onUndo are only passed on to the row content.
 */
fun NotificationsScreen(
    notification: Notification,
    highlighted: Boolean,
    state: NotificationState,
    selectionMode: Boolean,
    selected: Boolean,
    busy: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onSwipeRight: () -> Unit,
    onSwipeLeft: () -> Unit,
    onMarkDone: () -> Unit,
    onIgnore: () -> Unit,
    onUndo: () -> Unit,
    composer: app.state.Composer,
    changed: Int
) {
    composer.startRestartGroup(1696867078)
    // The first ten parameters fill the slots at bits 1-30 of dirty. The last three lambdas do not
    // fit, so they go into dirtyExtra, whose slots start again at bit 1 with the values 4/2, 32/16
    // and 256/128.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(notification)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBool(highlighted)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(state)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBool(selectionMode)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBool(selected)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedBool(busy)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLongClick)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSwipeRight)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSwipeLeft)) 536870912 else 268435456)
    }
    val dirtyExtra = (if (composer.changedInstance(onMarkDone)) 4 else 2) or
        (if (composer.changedInstance(onIgnore)) 32 else 16) or (if (composer.changedInstance(onUndo)) 256 else 128)
    // Runs unless all ten slots in dirty read unchanged (masked value 0x12492492 = 306783378) and
    // all three in dirtyExtra read unchanged (2|16|128 = 146). For example, a new onUndo gives
    // dirtyExtra 274, masked to 18, so the body runs.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x93) != 146, dirty and 1)) {
        val colors = composer.consume(theme.Theme.localColors) as theme.AppColors
        // The coroutine scope is created on first composition only, with no keys, so every confirm
        // handler built later shares it.
        var scopeValue = composer.rememberedValue()
        val empty = runtime.Composers.Empty
        if (scopeValue === empty) {
            scopeValue = runtime.Runtime.createCompositionScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as coroutines.Scope
        val unread = state.isUnread(notification)
        val initialValue = material.SwipeValue.Settled
        composer.startReplaceGroup(-485754360)
        // The threshold lambda depends on screen density and is rebuilt when the density local
        // changes. The replace group fences these remembered slots.
        val density = composer.consume(platform.Locals.density) as unit.Density
        val densityChanged = composer.changed(density)
        var thresholdValue = composer.rememberedValue()
        if (densityChanged || thresholdValue === empty) {
            thresholdValue = tasks.ThresholdLambda(8, density)
            composer.updateRememberedValue(thresholdValue)
        }
        val threshold = thresholdValue as tasks.ThresholdLambda
        composer.end(false)
        // The saver has no keys, and its restore side is built with the current threshold, so a
        // restored swipe state gets the same threshold as a new one.
        val saverKeys = arrayOf<Any?>()
        val save = tasks.SaveLambda(8)
        val restore = support.RestoreLambda(2, threshold)
        val saver = saving.Saver(8, save, restore)
        val initChanged = composer.changedInt(2) or composer.changed(threshold)
        var init = composer.rememberedValue()
        if (initChanged || init === empty) {
            init = support.InitLambda(8, initialValue, threshold)
            composer.updateRememberedValue(init)
        }
        // The init lambda starts from the settled value with the same threshold and is rebuilt
        // whenever the threshold instance changes.
        val swipeState = saveable.Saveables.rememberWithSaver(saverKeys, saver, init as support.InitLambda, composer, 0) as material.SwipeState
        // Swiping is disabled while selecting or while a batch runs
        val swipeEnabled = !selectionMode && !busy
        // The background lambda is remembered under a fixed key and reads unread from state on
        // each composition.
        val background = lambda.Lambdas.remember(757898404, material.SwipeBackground(swipeState, colors, unread), composer)
        // The confirm handler is rebuilt when onSwipeRight's slot (bits 25-27) reads 67108864,
        // when onSwipeLeft's slot (bits 28-30) reads 536870912, or when the scope or swipe state
        // instance differs.
        val confirmChanged = ((dirty and 0xe000000) == 67108864) or ((dirty and 0x70000000) == 536870912) or
            composer.changedInstance(coroutineScope) or composer.changedInstance(swipeState)
        var confirm = composer.rememberedValue()
        if (confirmChanged || confirm === empty) {
            confirm = support.SwipeConfirm(onSwipeRight, onSwipeLeft, coroutineScope, swipeState)
            composer.updateRememberedValue(confirm)
        }
        // swipeEnabled is passed to all three enable switches of the swipe box, so selection mode
        // or a running batch turns every swipe off together.
        material.SwipeBox.render(
            swipeState,
            background,
            null,
            swipeEnabled,
            swipeEnabled,
            swipeEnabled,
            confirm as support.SwipeConfirm,
            lambda.Lambdas.remember(
                852809770,
                NotificationItem(
                    colors, busy, onLongClick, onClick, notification, unread, selectionMode, selected, highlighted, state,
                    onSwipeLeft, onSwipeRight, onMarkDone, onIgnore, onUndo
                ).let { row ->
                    { scope: androidx.compose.foundation.layout.RowScope, c: androidx.compose.runtime.Composer, ch: Int ->
                        compiled.composed(c, ch) { row(scope) }
                    }
                },
                composer
            ),
            composer,
            12582968
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block stores all thirteen arguments and the caller's bits so that this row can
    // be recomposed on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CardRestart(
            notification, highlighted, state, selectionMode, selected, busy, onClick, onLongClick, onSwipeRight,
            onSwipeLeft, onMarkDone, onIgnore, onUndo, changed
        )
    }
}

/**
 * Hosts the notifications route. It gathers its state, builds a pager keyed by page, and starts
 * the effects for scroll-to-top, page syncing, persistence and unread syncing. It then works out
 * the shown list and the subtitle, draws the screen scaffold, and adds up to three dialogs
 * depending on confirmMarkAll, pendingBatch and pendingIgnore.
 */
fun NotificationsRoute(changed: Int, composer: app.state.Composer) {
    composer.startRestartGroup(-225321013)
    // Having no parameters, only the caller's bits decide whether this group may skip.
    if (composer.shouldExecute(changed != 0, changed and 1)) {
        val navigator = composer.consume(navigation.Screens.navigatorLocal) as navigation.Navigator
        val container = composer.consume(navigation.Screens.containerLocal) as navigation.AppContainer
        val context = ui.Ui.currentContext(composer)
        val colors = composer.consume(theme.Theme.localColors) as theme.AppColors
        // Four values are remembered through saveable.Saveables.remember, each created once by its
        // own SaveableInit variant (4 to 7): the segment index, the reason filter index, the
        // menu-open flag and the selection-mode flag.
        val segmentKeys = arrayOf<Any?>()
        var segmentInit = composer.rememberedValue()
        val empty = runtime.Composers.Empty
        if (segmentInit === empty) {
            segmentInit = SaveableInit(4)
            composer.updateRememberedValue(segmentInit)
        }
        val segment = saveable.Saveables.remember(segmentKeys, segmentInit as SaveableInit, composer, 48) as app.state.IntState
        val reasonKeys = arrayOf<Any?>()
        var reasonInit = composer.rememberedValue()
        if (reasonInit === empty) {
            reasonInit = SaveableInit(5)
            composer.updateRememberedValue(reasonInit)
        }
        val reasonIndex = saveable.Saveables.remember(reasonKeys, reasonInit as SaveableInit, composer, 48) as app.state.IntState
        val menuKeys = arrayOf<Any?>()
        var menuInit = composer.rememberedValue()
        if (menuInit === empty) {
            menuInit = SaveableInit(6)
            composer.updateRememberedValue(menuInit)
        }
        val menuOpen = saveable.Saveables.remember(menuKeys, menuInit as SaveableInit, composer, 48) as androidx.compose.runtime.MutableState<Boolean>
        val selectionKeys = arrayOf<Any?>()
        var selectionInit = composer.rememberedValue()
        if (selectionInit === empty) {
            selectionInit = SaveableInit(7)
            composer.updateRememberedValue(selectionInit)
        }
        val selectionMode = saveable.Saveables.remember(selectionKeys, selectionInit as SaveableInit, composer, 48) as androidx.compose.runtime.MutableState<Boolean>
        // These three dialog triggers are plain remembered states, created once. A false or null
        // value means the dialog is absent.
        var confirmMarkAllValue = composer.rememberedValue()
        if (confirmMarkAllValue === empty) {
            confirmMarkAllValue = runtime.Runtime.mutableStateOf(false)
            composer.updateRememberedValue(confirmMarkAllValue)
        }
        val confirmMarkAll = confirmMarkAllValue as androidx.compose.runtime.MutableState<Boolean>
        var pendingBatchValue = composer.rememberedValue()
        if (pendingBatchValue === empty) {
            pendingBatchValue = runtime.Runtime.mutableStateOf(null)
            composer.updateRememberedValue(pendingBatchValue)
        }
        val pendingBatch = pendingBatchValue as androidx.compose.runtime.MutableState<Kind?>
        var pendingIgnoreValue = composer.rememberedValue()
        if (pendingIgnoreValue === empty) {
            pendingIgnoreValue = runtime.Runtime.mutableStateOf(null)
            composer.updateRememberedValue(pendingIgnoreValue)
        }
        val pendingIgnore = pendingIgnoreValue as androidx.compose.runtime.MutableState<Notification?>
        // Picked thread ids live in a snapshot state list, so adding or clearing ids recomposes
        // the title and the dialogs that read them.
        var selectedValue = composer.rememberedValue()
        if (selectedValue === empty) {
            selectedValue = snapshot.StateList<String>()
            composer.updateRememberedValue(selectedValue)
        }
        val selectedIds = selectedValue as snapshot.StateList<String>
        var stateFactory = composer.rememberedValue()
        if (stateFactory === empty) {
            stateFactory = ScreenStateFactory(24)
            composer.updateRememberedValue(stateFactory)
        }
        // state and snackbar are looked up by fixed keys through rememberRetained, so each
        // composition of the route works on the object stored under that key.
        val state = navigation.Screens.rememberRetained("notif:state", stateFactory as ScreenStateFactory, composer, 54) as NotificationState
        var snackbarFactory = composer.rememberedValue()
        if (snackbarFactory === empty) {
            snackbarFactory = ScreenStateFactory(25)
            composer.updateRememberedValue(snackbarFactory)
        }
        val snackbar = navigation.Screens.rememberRetained("notif:snackbar", snackbarFactory as ScreenStateFactory, composer, 54) as material.SnackbarController
        val pageKeys = arrayOf<Any?>()
        var pageInit = composer.rememberedValue()
        if (pageInit === empty) {
            pageInit = SaveableInit(8)
            composer.updateRememberedValue(pageInit)
        }
        // The page value becomes part of the pager key. For example, page 2 gives the key notif:2
        // and a new PageLoader, which is remembered against page.
        val pageKey = saveable.Saveables.remember(pageKeys, pageInit as SaveableInit, composer, 48) as app.state.IntState
        val page = (pageKey as runtime.SnapshotIntState).currentInt()
        val pageKeyName = "notif:$page"
        val pageChanged = composer.changedInt(page)
        var loader = composer.rememberedValue()
        if (pageChanged || loader === empty) {
            loader = PageLoader(page, null)
            composer.updateRememberedValue(loader)
        }
        val pager = helpers.Helpers.rememberPager(pageKeyName, 0, null, loader as PageLoader, composer, 0, 14)
        val listState = liststate.ListStates.remember(composer)
        val tab = app.nav.Tab.Notifications
        val listStateChanged = composer.changed(listState)
        // Reselecting the Notifications tab runs a scroll-to-top task bound to the current list
        // state. The task is rebuilt if the list state instance changes.
        var scrollTop = composer.rememberedValue()
        if (listStateChanged || scrollTop === empty) {
            scrollTop = ScrollToTopTask(listState, null, 2)
            composer.updateRememberedValue(scrollTop)
        }
        navigation.Screens.onReselect(tab, scrollTop as ScrollToTopTask, composer, 6)
        // The page sync effect is keyed on pager. Its task is rebuilt when the pager instance or
        // state changes.
        val pageSyncChanged = composer.changedInstance(pager) or composer.changed(state)
        var pageSync = composer.rememberedValue()
        if (pageSyncChanged || pageSync === empty) {
            pageSync = pagesync.SyncTask(pager, state, null, 10)
            composer.updateRememberedValue(pageSync)
        }
        runtime.Runtime.launchedEffect(composer, pager, pageSync as pagesync.SyncTask)
        // The persistence handler is rebuilt when the container or state changes, and is kept
        // under its own retained key.
        val persistChanged = composer.changedInstance(container) or composer.changed(state)
        var persist = composer.rememberedValue()
        if (persistChanged || persist === empty) {
            persist = PersistenceHandler(4, container, state)
            composer.updateRememberedValue(persist)
        }
        navigation.Screens.rememberRetained("notif:persistence", persist as PersistenceHandler, composer, 6)
        val loaded = snapshot.StateLists.readable(pager.items).list
        val retained = state.retained
        val progressTotal = state.progressTotal
        val doneIds = state.doneIds
        val retainedIds = state.retainedIds
        // retainedVisible keeps only retained threads whose ids are still in retainedIds. After
        // concatenation, distinctBy keeps the first copy of each id, so a thread present in both
        // lists is taken from the pager.
        val retainedVisible = retained.filter { retainedIds.contains(it.id) }
        val merged = (loaded + retainedVisible).distinctBy { it.id }
        val unread = merged.filter { state.isUnread(it) }
        // The effect restarts when page, the unread list, or the pager's refreshing or loading
        // flag changes. Separately, the task object is rebuilt when page, pager, unread or
        // container changes.
        val effectKeys = arrayOf<Any?>(page, unread, pager.refreshing(), pager.loading())
        val effectChanged = composer.changedInt(page) or composer.changedInstance(pager) or
            composer.changedInstance(unread) or composer.changedInstance(container)
        var unreadSync = composer.rememberedValue()
        if (effectChanged || unreadSync === empty) {
            unreadSync = ui.UnreadSyncTask(page, pager, unread, container, null)
            composer.updateRememberedValue(unreadSync)
        }
        runtime.Runtime.launchedEffectKeys(effectKeys, unreadSync as ui.UnreadSyncTask, composer)
        // Retained candidates exclude done ids. The visible filter then drops done ids that arrive
        // through the pager items too.
        val candidates = state.retained.filter { retainedIds.contains(it.id) && !doneIds.contains(it.id) }
        val combined = (pager.items + candidates).distinctBy { it.id }
        val visible = combined.filter { !doneIds.contains(it.id) }
        // Index 0 of reasonFilters has a null key and lets every reason through. Any other index
        // keeps only items whose reason equals that entry's key; for example, index 2 keeps reason
        // "mention". The saveable index is read again for each item.
        val shown = visible.filter {
            val index = reasonIndex as runtime.SnapshotIntState
            index.currentInt() == 0 || reasonFilters[index.currentInt()].first == it.reason
        }
        val segmentState = segment as runtime.SnapshotIntState
        // Segment index 3 is treated specially: it hides the subtitle below and is passed to both
        // the content and the top bar.
        val onFourthSegment = segmentState.currentInt() == 3
        val busy = state.busyLabel() != null
        val inSelection = selectionMode.value
        val selectionChanged = composer.changed(selectionMode)
        var exit = composer.rememberedValue()
        if (selectionChanged || exit === empty) {
            exit = ExitSelection(selectedIds, selectionMode, 0)
            composer.updateRememberedValue(exit)
        }
        // The back handler is enabled only in selection mode. ExitSelection gets the id list and
        // the mode state and is rebuilt when the mode state instance changes.
        backpress.BackHandling.handle(inSelection, exit as ExitSelection, composer, 0, 0)
        // In selection mode the title formats the number of picked ids; otherwise it is a fixed
        // label.
        val title = if (selectionMode.value) {
            i18n.Strings.format("\u5df2\u9009\u62e9 {0} \u6761", selectedIds.size)
        } else {
            i18n.Strings.text("\u901a\u77e5")
        }
        val contentPadding = layout.Layouts.paddingValues(0f, 14)
        // The subtitle is null on segment 3 and in selection mode. Otherwise a running batch shows
        // its label, with done/total when total > 0. Failing that, segment 0 counts unread items
        // among those shown, and other segments count all shown items. For example, 5 shown items
        // with 2 unread on segment 0 format 2. An empty list with no batch gives null.
        val subtitle: String? = if (!onFourthSegment && !selectionMode.value) {
            if (busy) {
                if (progressTotal.currentInt() <= 0) {
                    i18n.Strings.format("\u6b63\u5728{0}\u2026", state.busyLabel())
                } else {
                    i18n.Strings.format(
                        "\u6b63\u5728{0}\uff1a{1}/{2}", state.busyLabel(), state.progressDone.currentInt(), progressTotal.currentInt()
                    )
                }
            } else if (!shown.isEmpty()) {
                if (segmentState.currentInt() == 0) {
                    val unreadCount = shown.count { state.isUnread(it) }
                    i18n.Strings.format("{0} \u6761\u672a\u8bfb", unreadCount)
                } else {
                    i18n.Strings.format("{0} \u6761", shown.size)
                }
            } else {
                null
            }
        } else {
            null
        }
        // Content and top bar are passed as remembered lambdas under fixed keys. They capture the
        // computed lists, the states and the callbacks' collaborators from this composition.
        ui.Ui.screen(
            title,
            subtitle,
            false,
            lambda.Lambdas.remember(
                -1777318254,
                NotificationListContent(
                    shown, pager, context, selectedIds, busy, state, container, visible, selectionMode, onFourthSegment,
                    menuOpen, colors, pendingBatch, confirmMarkAll
                ),
                composer
            ),
            null,
            null,
            contentPadding,
            null,
            null,
            lambda.Lambdas.remember(
                1043940275,
                NotificationTopBar(
                    segment, pageKey, reasonIndex, selectionMode, onFourthSegment, colors, selectedIds, menuOpen, state,
                    container, context, navigator, pager, listState, busy, candidates, snackbar, pendingIgnore
                ),
                composer
            ),
            composer,
            805309824,
            432
        )
        // The mark-all dialog shows while confirmMarkAll is true. Dismissing it goes through a
        // DismissLambda that holds the same state.
        if (confirmMarkAll.value) {
            composer.startReplaceGroup(517252228)
            val dialogTitle = i18n.Strings.text("\u5168\u90e8\u6807\u4e3a\u5df2\u8bfb")
            var dismiss = composer.rememberedValue()
            if (dismiss === empty) {
                dismiss = DismissLambda(confirmMarkAll, 12)
                composer.updateRememberedValue(dismiss)
            }
            // Confirming is allowed only when no batch label is set, nothing is in flight and no
            // done snapshot is pending.
            val confirmEnabled = !busy && state.inFlight.isEmpty() && state.pendingSnapshots.isEmpty()
            val confirmChanged = composer.changed(state) or composer.changedInstance(container) or
                composer.changedInstance(pager) or composer.changedInstance(context)
            var confirm = composer.rememberedValue()
            if (confirmChanged || confirm === empty) {
                val created = ConfirmAction(state, container, confirmMarkAll, pager, context)
                composer.updateRememberedValue(created)
                confirm = created
            }
            ui.Dialogs.confirm(
                dialogTitle, dismiss as DismissLambda, null, false, confirmEnabled, false, confirm as ConfirmAction,
                lambda.Lambdas.remember(-1215791869, SettingsLambda(colors, 9), composer), composer, 12582960, 44
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(518469815)
            composer.end(false)
        }
        // The null and non-null branches use neighbouring but different group keys, so switching
        // between them replaces the slot instead of reusing it.
        val batchKind = pendingBatch.value
        if (batchKind == null) {
            composer.startReplaceGroup(518512346)
            composer.end(false)
        } else {
            composer.startReplaceGroup(518512347)
            // Only picked ids that are still visible count. If none remain, no dialog is drawn,
            // even though pendingBatch stays set.
            val selectedVisible = visible.filter { selectedIds.contains(it.id) }
            if (!selectedVisible.isEmpty()) {
                composer.startReplaceGroup(-1890532623)
                // Kind.Done selects one title and every other kind selects the other. The confirm
                // button's label comes from the kind's own label.
                val dialogTitle = i18n.Strings.text(
                    if (batchKind == Kind.Done) "\u5b8c\u6210\u6240\u9009\u901a\u77e5" else "\u5ffd\u7565\u6240\u9009\u7ebf\u7a0b"
                )
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = DismissLambda(pendingBatch, 16)
                    composer.updateRememberedValue(dismiss)
                }
                val confirmLabel = i18n.Strings.text(batchKind.label)
                // The batch confirm action is rebuilt when state, context, container, the batch
                // kind's ordinal, the selectedVisible list or the selection-mode state changes.
                val confirmChanged = composer.changed(state) or composer.changedInstance(context) or
                    composer.changedInstance(container) or composer.changedInt(batchKind.ordinal) or
                    composer.changedInstance(selectedVisible) or composer.changed(selectionMode)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm === empty) {
                    val created = ui.BatchConfirmAction(
                        batchKind, selectedVisible, pendingBatch, state, container, context, selectedIds, selectionMode
                    )
                    composer.updateRememberedValue(created)
                    confirm = created
                }
                ui.Dialogs.confirm(
                    dialogTitle, dismiss as DismissLambda, confirmLabel, false, false, false, confirm as ui.BatchConfirmAction,
                    lambda.Lambdas.remember(-401047542, DispatchLambda(batchKind, selectedVisible, colors, 0), composer),
                    composer, 12582960, 56
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1889780160)
                composer.end(false)
            }
            composer.end(false)
        }
        // The ignore dialog targets a single notification held in pendingIgnore. Its confirm
        // action is rebuilt when that target or any of its collaborators change.
        val ignoreTarget = pendingIgnore.value
        if (ignoreTarget == null) {
            composer.startReplaceGroup(519400589)
            composer.end(false)
        } else {
            composer.startReplaceGroup(519400590)
            val dialogTitle = i18n.Strings.text("\u5ffd\u7565\u6b64\u7ebf\u7a0b\uff1f")
            var dismiss = composer.rememberedValue()
            if (dismiss === empty) {
                dismiss = DismissLambda(pendingIgnore, 17)
                composer.updateRememberedValue(dismiss)
            }
            val confirmLabel = i18n.Strings.text("\u5ffd\u7565")
            val confirmChanged = composer.changed(state) or composer.changedInstance(container) or
                composer.changedInstance(context) or composer.changedInstance(ignoreTarget)
            var confirm = composer.rememberedValue()
            if (confirmChanged || confirm === empty) {
                val created = GithubActionLambda(ignoreTarget, pendingIgnore, state, container, context, 8)
                composer.updateRememberedValue(created)
                confirm = created
            }
            ui.Dialogs.confirm(
                dialogTitle, dismiss as DismissLambda, confirmLabel, false, false, false, confirm as GithubActionLambda,
                lambda.Lambdas.remember(-2068158303, DialogBody(18, ignoreTarget, colors), composer), composer, 12582960, 56
            )
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block carries only the caller's bits, since the route has no other arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RouteRestart(changed, 23)
    }
}

/**
 * Leaves selection mode and empties the picked ids; both are snapshot states, so readers
 * recompose.
 */
fun clearSelection(selectedIds: snapshot.StateList<String>, selectionMode: androidx.compose.runtime.MutableState<Boolean>) {
    selectionMode.value = false
    selectedIds.clear()
}

/**
 * Marks a notification read if needed, then navigates to it. A route parsed from the subject's API
 * URL wins. If there is no URL, or it does not parse, the subject type picks a fallback. For
 * example, a CheckSuite with a null URL goes to ActionsRoute for the owner and repository name.
 */
fun openNotification(
    state: NotificationState,
    container: navigation.AppContainer,
    navigator: navigation.Navigator,
    context: Context,
    notification: Notification
) {
    if (state.isUnread(notification)) {
        // alreadyRead must be captured before markRead adds the id, or it would always be true and
        // the server call below would never run.
        val alreadyRead = state.readIds.contains(notification.id)
        state.markRead(notification.id)
        // The badge is lowered by one for every local transition from unread to read, and
        // updateBadgeCount keeps it at zero or above.
        updateBadgeCount(-1)
        // The server request runs only when the notification itself is flagged unread and the
        // local read set did not already hold its id. It runs through runInBackground with a toast
        // lambda on the given context.
        if (notification.unread && !alreadyRead) {
            helpers.Helpers.runInBackground(container, ui.ToastLambda(context, 10), tasks.MarkReadTask(notification, null, 6))
        }
    }
    val login = notification.repository.owner.login
    val name = notification.repository.name
    val url = notification.subject.url
    // The subject type is used only when the URL is missing or does not resolve to a route.
    var route: navigation.Route? = if (url == null) null else navigation.Routes.fromApiUrl(url)
    if (route == null) {
        route = when (notification.subject.type) {
            "Release" -> navigation.ReleasesRoute(login, name)
            "WorkflowRun", "CheckSuite" -> navigation.ActionsRoute(login, name)
            "RepositoryInvitation" -> navigation.InvitationsRoute
            else -> navigation.RepoRoute(login, name)
        }
    }
    navigator.navigate(route)
}

/**
 * Undoes a done mark for id. If id is not among doneItems, nothing changes. Otherwise the pending
 * snapshot is taken out, and the id is removed from doneIds, doneItems, readIds and retainedIds
 * before the snapshot's flags are reapplied. For example, a snapshot with wasRead false and
 * wasRetained true puts the id back in retainedIds only.
 */
fun removeNotification(state: NotificationState, id: String) {
    val doneItems = state.doneItems
    val notification = doneItems.firstOrNull { it.id == id } ?: return
    val snapshot = state.pendingSnapshots.remove(id)
    state.doneIds.remove(id)
    doneItems.removeAll { it.id == id }
    val readIds = state.readIds
    readIds.remove(id)
    val retainedIds = state.retainedIds
    retainedIds.remove(id)
    // Restore the read and retained flags captured before the thread was marked done
    if (snapshot != null) {
        if (snapshot.wasRead) readIds.add(id)
        if (snapshot.wasRetained) retainedIds.add(id)
    }
    // This check runs after the flags are restored, so the badge is raised only if the restored
    // state makes the thread unread again.
    if (state.isUnread(notification)) {
        updateBadgeCount(1)
    }
}

/**
 * Starts a batch of kind over list. Nothing happens when the list is empty, a batch label is
 * already set, or anything is in flight. Each id is used once, and ids that still have a pending
 * done snapshot are left out. For example, three entries with one duplicate id and one pending id
 * leave a single target, and the total becomes 1.
 */
fun refreshNotifications(
    state: NotificationState,
    container: navigation.AppContainer,
    context: Context,
    kind: Kind,
    list: List<Notification>
) {
    if (!list.isEmpty() && state.busyLabel() == null && state.inFlight.isEmpty()) {
        val targets = list.distinctBy { it.id }.filter { !state.pendingSnapshots.containsKey(it.id) }
        if (!targets.isEmpty()) {
            val ids = targets.map { it.id }
            val byId = targets.associateBy { it.id }
            // The label, the 0 progress, the total and the cleared cancel flag are all set before
            // the launch, so the task starts from a fresh 0 of N with no stale cancel request.
            state.setBusyLabel(i18n.Strings.text(kind.label))
            state.progressDone.updateInt(0)
            state.progressTotal.updateInt(ids.size)
            state.cancelRequested.value = false
            // BatchTask receives the ids in order and the lookup map by id, and runs on the
            // container's scope rather than on a composition scope.
            coroutines.Coroutines.launch(container.scope, null, batch.BatchTask(ids, kind, state, byId, context, null, 17), 3)
        }
    }
}

/**
 * Starts unsubscribing the given thread ids, with ignore passed through to the job. It does
 * nothing for an empty list or while a batch label is set.
 */
fun markThreadsPending(
    state: NotificationState,
    container: navigation.AppContainer,
    context: Context,
    list: List<String>,
    ignore: Boolean
) {
    if (!list.isEmpty()) {
        val busyLabel = state.busyLabel()
        val inFlight = state.processing
        if (busyLabel == null) {
            // Nothing starts while any of these threads is still being processed
            if (list.any { inFlight.containsKey(it) || state.pendingSnapshots.containsKey(it) }) {
                return
            }
            // Every id is marked as processing before the job launches, so a second call with any
            // overlapping id returns early at the check above.
            for (id in list) {
                inFlight.put(id, true)
            }
            // The job runs on the container's scope and receives the same list, context, ignore
            // flag and state.
            container.scope.launch { UnsubscribeThreadsJob(list, context, ignore, state)() }
        }
    }
}

/** [RepositoryHeader] as composable code calls it; its actions may come untyped (merged action classes). */
@androidx.compose.runtime.Composable
@JvmName("RepositoryHeaderComposable")
@Suppress("UNCHECKED_CAST")
fun RepositoryHeader(list: List<Notification>, onClick: () -> Any?, onMarkRead: (() -> Any?)?) =
    RepositoryHeader(list, onClick as () -> Unit, onMarkRead as (() -> Unit)?, androidx.compose.runtime.currentComposer, 0)

/**
 * Draws a clickable header for a group of notifications from one repository. The header shows the
 * owner's 20-unit avatar, the repository's full name in emphasis weight, an optional mark-read
 * text button and a badge counting the list. The body uses the three-slot skip rule: all slots
 * unchanged gives 2|16|128 = 146 and the group skips.
 */
fun RepositoryHeader(
    list: List<Notification>,
    onClick: () -> Unit,
    onMarkRead: (() -> Unit)?,
    composer: app.state.Composer,
    changed: Int
) {
    composer.startRestartGroup(-1565924804)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(list)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onMarkRead)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The repository is taken from the first entry, so list must not be empty; first() throws
        // on an empty list.
        val repository: Repo = list.first().repository
        val root = modifier.BaseModifier.Default
        val clickable = foundation.Modifiers.clickable(layout.Sizes.fillWidth(root, 1.0f), false, null, null, onClick, 15)
        val large = 16f
        val gap = 8f
        // The padding of 16, 14, 16 and 8 is applied after clickable, so the whole padded header
        // responds to taps.
        val padded = layout.Layouts.paddingEach(clickable, large, 14f, large, gap)
        val centerVertically = modifier.Alignments.centerVertically
        val rowPolicy = layout.RowPolicies.row(layout.Arrangements.start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowModifier = modifier.ModifierMaterializer.materialize(composer, padded)
        val create = node.NodeSetters.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        runtime.Runtime.set(composer, rowPolicy, node.NodeSetters.setMeasurePolicy)
        runtime.Runtime.set(composer, rowLocals, node.NodeSetters.setLocals)
        runtime.Runtime.set(composer, rowHash, node.NodeSetters.setKeyHash)
        runtime.Runtime.apply(composer, node.NodeSetters.applyHash)
        runtime.Runtime.set(composer, rowModifier, node.NodeSetters.setModifier)
        ui.Avatars.avatar(repository.owner.avatarUrl, 20f, null, false, composer, 48, 28)
        layout.Layouts.spacer(composer, layout.Sizes.width(root, gap))
        val fullName = repository.fullName
        val fontSize = unit.Units.sp(14)
        val fontWeight = font.Weights.emphasis
        val nameColor = (composer.consume(theme.Theme.localColors) as theme.AppColors).headline
        if (!(1.0f > 0.0)) {
            checks.Checks.illegalArgument("invalid weight; must be greater than zero")
        }
        // The name takes weight 1, so the button and the count badge stay at the end while long
        // names use the space left over.
        material.Texts.text(
            fullName, layout.WeightModifier(1.0f, true), nameColor, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0,
            null, composer, 1597440, 24960, 241576
        )
        layout.Layouts.spacer(composer, layout.Sizes.width(root, gap))
        // The mark-read button is added only when onMarkRead is given. Its action is rebuilt when
        // onMarkRead's slot reads 256 or nothing has been remembered yet, and a gap spacer follows
        // it only in that branch.
        if (onMarkRead != null) {
            composer.startReplaceGroup(-428512508)
            val markReadLabel = i18n.Strings.text("\u6807\u4e3a\u5df2\u8bfb")
            val markReadChanged = (dirty and 0x380) == 256
            var markRead = composer.rememberedValue()
            if (markReadChanged || markRead === runtime.Composers.Empty) {
                markRead = app.actions.ActionLambda(onMarkRead, 6)
                composer.updateRememberedValue(markRead)
            }
            ui.Ui.textButton(markReadLabel, 0L, markRead as app.actions.ActionLambda, composer, 0, 2)
            layout.Layouts.spacer(composer, layout.Sizes.width(root, gap))
            composer.end(false)
        } else {
            composer.startReplaceGroup(-428414486)
            composer.end(false)
        }
        // The badge shows list.size, which counts every entry passed in, duplicates included.
        ui.Ui.countBadge(list.size, 0, composer, null)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = tasks.HeaderRestart(changed, 28, list, onClick, onMarkRead)
    }
}

/**
 * Draws a full-size band in the background colour, padded by 16 on one axis. The icon and label
 * are tinted with tint and placed at the start, or centred when centered is true.
 */
fun SectionHeader(
    icon: Int,
    label: String,
    background: Long,
    tint: Long,
    centered: Boolean,
    composer: app.state.Composer,
    changed: Int
) {
    composer.startRestartGroup(-1017272593)
    val dirty = changed or (if (composer.changedInt(icon)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
        (if (composer.changedLong(background)) 256 else 128) or (if (composer.changedLong(tint)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val filled = foundation.Modifiers.background(layout.Sizes.fill, background, graphics.Shapes.rectangle)
        val iconSize = 16f
        val padded = layout.Layouts.paddingAxes(filled, iconSize, 0.0f, 2)
        val rowPolicy = layout.RowPolicies.row(
            if (centered) layout.Arrangements.center else layout.Arrangements.start,
            modifier.Alignments.centerVertically,
            composer,
            48
        )
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowModifier = modifier.ModifierMaterializer.materialize(composer, padded)
        val create = node.NodeSetters.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        runtime.Runtime.set(composer, rowPolicy, node.NodeSetters.setMeasurePolicy)
        runtime.Runtime.set(composer, rowLocals, node.NodeSetters.setLocals)
        runtime.Runtime.set(composer, rowHash, node.NodeSetters.setKeyHash)
        runtime.Runtime.apply(composer, node.NodeSetters.applyHash)
        runtime.Runtime.set(composer, rowModifier, node.NodeSetters.setModifier)
        // The icon's bits are icon's own slot (bits 1-3), a fixed 0x180 for its third argument,
        // and tint's slot moved from bits 10-12 down to 4-6 by shr 6. For example, a new tint
        // (2048) arrives as 32.
        ui.Ui.icon(icon, tint, iconSize, null, null, composer, (dirty and 0xe) or 0x180 or ((dirty shr 6) and 0x70), 24)
        layout.Layouts.spacer(composer, layout.Sizes.width(modifier.BaseModifier.Default, 6f))
        val fontSize = unit.Units.sp(13)
        val fontWeight = font.Weights.emphasis
        // After shr 3, label's slot moves from bits 4-6 to 1-3 and tint's from 10-12 to 7-9, the
        // first and third argument slots of the text call. The constant 0x186000 is ORed in for
        // the remaining arguments.
        val shifted = dirty shr 3
        material.Texts.text(
            label, null, tint, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
            (shifted and 0xe) or 0x186000 or (shifted and 0x380), 0, 262058
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = material.SectionHeaderRestart(icon, label, background, tint, centered, changed)
    }
}

/**
 * Picks one of three toast messages. Skipped items take precedence even when some also failed, and
 * report action, succeeded, skipped and failed. With no skips and no failures, only action and
 * succeeded are shown. Otherwise the failure count is shown with the error, or an empty string
 * when error is null. For example, 8 succeeded and 2 failed with error "x" formats A, 8, 2 and
 * "x".
 */
fun showBatchResultToast(context: Context, result: BatchResult, action: String) {
    val skipped = result.skipped
    val failed = result.failed
    val succeeded = result.succeeded
    val message = if (skipped > 0) {
        i18n.Strings.format(
            "\u5df2\u53d6\u6d88\uff1a\u5df2{0} {1} \u6761\uff0c{2} \u6761\u672a\u5904\u7406\uff0c{3} \u6761\u5931\u8d25",
            action, succeeded, result.skipped, failed
        )
    } else if (failed == 0) {
        i18n.Strings.format("\u5df2{0} {1} \u6761", action, succeeded)
    } else {
        val error = result.error
        i18n.Strings.format(
            "\u5df2{0} {1} \u6761\uff0c{2} \u6761\u5931\u8d25\uff1a{3}", action, succeeded, failed, error ?: ""
        )
    }
    ui.Ui.toast(context, message)
}

/**
 * Adds delta to the shared unread count and stores the result clamped at 0. A zero delta writes
 * nothing. For example, count 0 and delta -1 gives -1, which is stored as 0.
 */
fun updateBadgeCount(delta: Int) {
    if (delta != 0) {
        val count = shared.BadgeCounter.unread.value + delta
        shared.BadgeCounter.update(if (count < 0) 0 else count)
    }
}

/**
 * Runs operation over the ids in list through a BatchWorker inside a coroutine scope, then reports
 * the counts. The worker receives a Limiter built with 4, a stop flag, the callback and the task,
 * and fills the shared counters and failure list.
 */
suspend fun loadAllNotifications(
    list: ArrayList<String>,
    operation: BatchOperation,
    callback: BatchCallback,
    task: batch.BatchTask
): BatchResult {
    val limiter = sync.Limiter(4)
    val stopFlag = kotlin.jvm.internal.Ref.BooleanRef()
    val lastError = kotlin.jvm.internal.Ref.ObjectRef<String>()
    // The counters are AtomicInteger and the failure list is synchronized, because the worker may
    // update them from more than one coroutine.
    val succeeded = AtomicInteger(0)
    val skipped = AtomicInteger(0)
    val failedIds = Collections.synchronizedList(ArrayList<String>())
    coroutines.Coroutines.coroutineScope(
        BatchWorker(list, limiter, failedIds, lastError, stopFlag, operation, callback, skipped, task, succeeded, null)
    )
    // The result is built only after the scope call returns. The failure count is the size of the
    // failure list, the ids are copied out with toList, and the error is whatever the worker last
    // stored, null if it stored nothing.
    return BatchResult(succeeded.get(), failedIds.size, failedIds.toList(), lastError.element, skipped.get())
}

/**
 * Maps a subject type string to a drawable. WorkflowRun and CheckSuite share the play icon, the
 * two alert types share the shield-lock icon, and any other type falls back to the bell.
 */
fun iconForSubjectType(type: String): Int {
    return when (type) {
        "Discussion" -> R.drawable.oc_comment_discussion
        "Release" -> R.drawable.oc_tag
        "WorkflowRun" -> R.drawable.oc_play
        "RepositoryInvitation" -> R.drawable.oc_mail
        "RepositoryDependabotAlertsThread" -> R.drawable.oc_shield_lock
        "Issue" -> R.drawable.oc_issue_opened
        "PullRequest" -> R.drawable.oc_git_pull_request
        "CheckSuite" -> R.drawable.oc_play
        "RepositoryVulnerabilityAlert" -> R.drawable.oc_shield_lock
        "Commit" -> R.drawable.oc_git_commit
        else -> R.drawable.oc_bell
    }
}

/**
 * Returns a display label for a subject type. Some types use fixed English labels and others go
 * through Strings.text. WorkflowRun and CheckSuite both read "Actions", and an unknown type is
 * returned as it is.
 */
fun labelForSubjectType(type: String): String {
    return when (type) {
        "Discussion" -> i18n.Strings.text("\u8ba8\u8bba")
        "Release" -> "Release"
        "WorkflowRun" -> "Actions"
        "RepositoryInvitation" -> i18n.Strings.text("\u4ed3\u5e93\u9080\u8bf7")
        "RepositoryDependabotAlertsThread" -> i18n.Strings.text("\u5b89\u5168\u544a\u8b66")
        "Issue" -> "Issue"
        "PullRequest" -> "Pull Request"
        "CheckSuite" -> "Actions"
        "RepositoryVulnerabilityAlert" -> i18n.Strings.text("\u5b89\u5168\u544a\u8b66")
        "Commit" -> "Commit"
        else -> type
    }
}

/**
 * The notifications' bar while threads are picked, in compiled form as its restart (app.ui.screens.ComposeLambda
 * kind 28) calls it: how many of [selected] are picked, 标为已读 running [onMarkRead] (the toolbar's batch, as
 * NotificationMenu's), and the cross running [onCancel], which leaves the selection.
 */
fun selectionBar(selected: List<*>, onMarkRead: () -> Unit, onCancel: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    compiled.composed(composer, changed) {
        // Colours come from LocalAppColors and do not depend on the restart's changed bits.
        val colors = app.theme.LocalAppColors.current
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // The count comes from selected.size, so it follows whatever list the caller passes,
            // whatever its element type.
            androidx.compose.material3.Text(
                app.i18n.Strings.format("已选 {0} 项", selected.size), androidx.compose.ui.Modifier.weight(1f),
                color = colors.textPrimary, fontSize = 14.sp,
            )
            // With nothing selected, the button is tinted muted and its click does nothing. The
            // label is taken from Kind.Read's label through Strings.text.
            app.ui3.IssueUiUtils.TextButton(app.i18n.Strings.text(Kind.Read.label), if (selected.isEmpty()) colors.muted else colors.accent) {
                if (selected.isNotEmpty()) onMarkRead()
            }
            // The cross always calls onCancel, whether or not anything is selected.
            app.ui3.IssueUiUtils.ActionIcon(R.drawable.oc_x, { onCancel() }, app.i18n.Strings.text("取消"))
        }
    }
