/*
 * Supplies the composable bodies for the settings screens and their dialogs as one function
 * object, with `id` choosing the body inside `invoke`. Each call receives the runtime's composer
 * and its changed-flags integer, may skip when nothing changed, and otherwise emits text, rows and
 * columns by driving the composer directly: open a reusable node, create or reuse it, set its
 * measure policy, locals, key hash and modifier, emit children, then close it. Some bodies read
 * shared state from `Net`, `Session` and `Update` at composition time, so they show whatever those
 * objects hold when the body runs. Click and select handlers are kept in the composer's remembered
 * slots so that recomposition reuses them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import checks.Preconditions
import com.pelbevex.R
import com.pelbevex.data.Net
import com.pelbevex.data.NodeType
import com.pelbevex.data.Session
import com.pelbevex.data.Update
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import foundation.ModifierExtensions
import helpers.LayoutHelpers
import app.i18n.Strings
import layout.Arrangements
import layout.Boxes
import layout.ColumnLayouts
import layout.LayoutKit
import layout.RowLayouts
import layout.Sizes
import layout.WeightModifier
import material.ProgressIndicators
import material.TextComponents
import node.NodeSetters
import runtime.ComposerDefaults
import runtime.NodeUpdater
import androidx.compose.runtime.Composer as UiComposer
import shapes.Shapes
import text.TextFamily
import text.TextWeight
import app.theme.ThemeColors
import ui.Alignments
import ui.BaseModifier
import ui.ModifierFactory
import units.TextUnits
import app.actions.concat
import app.ui4.ListItemMapper as SettingsCallbacks
import runtime.*

/**
 * Composable content used by the settings screens and their dialogs; [id] selects which piece is drawn.
 */
class SettingsLambda(val palette: ThemeColors, val id: Int) : Function2<Any?, Any?, Any?> {
    // Runs the body chosen by `id`. `composerArg` must be the composer and `changedArg` a boxed
    // `Int` of change flags; otherwise the casts in each branch throw `ClassCastException`. Every
    // branch returns `Unit`.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Ids 0 to 11 each have their own body. Any other value, negatives included, draws the
        // update-check section in the `else` branch.
        when (id) {
            0 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                // Skip test repeated in every branch. When the low two bits of `changed` are not
                // 2, the first argument is true and the body runs. With `changed` = 2, the first
                // argument is false and the low bit is 0, which lets the composer skip the body
                // when it allows skipping.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Label in the default size and primary text colour, for the move-down action.
                    TextComponents.text(Strings.localize("下移"), null, palette.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262138)
                } else {
                    // Nothing changed, so the composer jumps past this group and keeps what it
                    // emitted last time instead of rebuilding the text.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Uses the danger colour instead of the primary colour that the neighbouring
                    // labels use, because this label is for removing an item from the home
                    // favourites.
                    TextComponents.text(Strings.localize("移出首页收藏"), null, palette.danger, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Irreversible-deletion warning. Id 10 emits exactly the same text and colour.
                    TextComponents.text(Strings.localize("删除后无法恢复。"), null, palette.textPrimary, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Row holding a 20-unit icon, a 10-unit gap and an explanatory paragraph about
            // starting the coding-assistant task on this issue.
            3 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val topAlignment = Alignments.top
                    // Children start at the row's start edge and are top-aligned, so the icon
                    // lines up with the first line of a paragraph that may wrap.
                    val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, topAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = BaseModifier.INSTANCE
                    val rowModifier = ModifierFactory.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Node emission sequence used throughout this class. `startReusableNode` comes
                    // first, then `createNode` on first insertion or `useNode` to reuse the
                    // existing node. The setters below must run before any child is emitted, and a
                    // matching `end(true)` closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    // The key-hash apply step runs right after the hash is set, in the same order
                    // as for every other node in this class.
                    NodeUpdater.apply(composer, NodeSetters.applyKeyHash)
                    NodeUpdater.set(composer, rowModifier, NodeSetters.setModifier)
                    // Icon is drawn at size 20 and tinted with the primary text colour.
                    IssueUiUtils.SizedIcon(R.drawable.oc_copilot, palette.textPrimary, 20f, null, null, composer, 384, 24)
                    LayoutKit.spacer(composer, Sizes.width(modifier, 10f))
                    val message = Strings.localize("Copilot 编程助手会根据此 Issue 的内容开始工作，完成后提交 Pull Request 并请你审查。每次任务会消耗 Copilot 高级请求额度。")
                    val fontSize = TextUnits.sp(14)
                    TextComponents.text(message, null, palette.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262122)
                    // Closes the row node. Anything emitted after this becomes a sibling of the
                    // row, not a child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Explains why the task cannot start: the feature is not enabled or the
                    // account lacks access. No layout node wraps it, so the caller's container
                    // places it.
                    val message = Strings.localize("此仓库未启用 Copilot 编程助手，或你的账号暂无使用权限。需要 Copilot Pro、Pro+、Business 或 Enterprise 订阅；组织仓库还需管理员在策略中启用 Copilot 编程助手。")
                    val fontSize = TextUnits.sp(14)
                    TextComponents.text(message, null, palette.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262122)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Confirmation text warning that deleting the diagnostic logs stored on the
                    // device cannot be undone.
                    TextComponents.text(Strings.localize("会删除本机保存的所有 PelbeVex 诊断日志，无法恢复。"),
                        null, palette.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // `Session.login` is read when this body runs and substituted for the `{0}`
                    // placeholder in the token-removal message.
                    TextComponents.text(Strings.format("将从本机移除 {0} 的 Token。",
                        Session.login), null, palette.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Acceleration-mode row: a zap icon, a column with a title and a summary of the
            // current mode, then a dropdown to change the mode.
            7 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                val shouldRender = (intValue and 3) != 2
                val changedBit = intValue and 1
                val applier = composer.applier
                if (composer.shouldExecute(shouldRender, changedBit)) {
                    val modifier = BaseModifier.INSTANCE
                    val paddedModifier = LayoutKit.padding(Sizes.fillMaxWidth(modifier, 1.0f), 16f, 10f)
                    val centerAlignment = Alignments.centerVertically
                    // Vertically centred row, so the icon, the two-line column and the dropdown
                    // share one centre line.
                    val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ModifierFactory.materialize(composer, paddedModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, rowHash, setKeyHash)
                    val applyKeyHash = NodeSetters.applyKeyHash
                    NodeUpdater.apply(composer, applyKeyHash)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    // Icon tinted with the warning colour, followed by a 14-unit gap before the
                    // text column.
                    IssueUiUtils.Icon(R.drawable.oc_zap, palette.warning, composer, 0)
                    LayoutKit.spacer(composer, Sizes.width(modifier, 14f))
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weighted column sits between the fixed-size icon and spacer and the
                    // dropdown.
                    val weight = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = ModifierFactory.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    // Sets and applies the column's key hash through one helper call, instead of
                    // the separate set and apply calls used for the outer row.
                    LayoutHelpers.updateKeyHash(columnHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    val title = Strings.localize("加速模式")
                    val titleSize = TextUnits.sp(15)
                    TextComponents.text(title, null, palette.textPrimary, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262122)
                    val net = Net
                    // `Net.mode` picks the summary. 0 gives the automatic text and 1 the manual
                    // text, both naming the nodes returned by `rawNode()` and `downloadNode()`.
                    // Any other value gives the text for everything connecting directly.
                    val selected = net.mode
                    val summary = when (selected) {
                        0 -> Strings.format("自动：源码/图片 {0} · 下载 {1}", net.rawNode().name, net.downloadNode().name)
                        1 -> Strings.format("手动：源码/图片 {0} · 下载 {1}", net.rawNode().name, net.downloadNode().name)
                        else -> Strings.localize("已关闭，全部直连 GitHub")
                    }
                    val summarySize = TextUnits.sp(12)
                    TextComponents.text(summary, null, palette.textSecondary, summarySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262122)
                    // Closes only the inner column, so the dropdown emitted next becomes the row's
                    // last child.
                    composer.end(true)
                    val updateModeOptions = SettingsSections.updateModeOptions()
                    // The options list is indexed by mode, so mode must lie between 0 and the list
                    // size minus one, or the lookup throws `IndexOutOfBoundsException`. With mode
                    // 1, the second option is shown as selected.
                    val selectedOption = updateModeOptions[net.mode]
                    // The select handler is built once, stored in the composer's slot and reused
                    // on every later recomposition, since no key is compared before reuse.
                    var onSelect = composer.rememberedValue()
                    if (onSelect === ComposerDefaults.Empty) {
                        onSelect = SettingsCallbacks(23)
                        composer.updateRememberedValue(onSelect)
                    }
                    FormControls.dropdown(selectedOption, updateModeOptions, onSelect as (Int) -> Unit, null, false, false, composer, 384, 56)
                    // Closes the outer row opened before the icon.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Lists every entry in `Net.nodes` as a clickable row. Each row holds a latency dot,
            // the name and a type description, role badges, latency text and, for custom nodes, a
            // remove button.
            8 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                val startAlignment = Alignments.start
                val shouldRender = (intValue and 3) != 2
                val changedBit = intValue and 1
                val applier = composer.applier
                if (composer.shouldExecute(shouldRender, changedBit)) {
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, startAlignment, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val modifier = BaseModifier.INSTANCE
                    val columnModifier = ModifierFactory.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, NodeSetters.setLocals)
                    NodeUpdater.set(composer, columnHash, NodeSetters.setKeyHash)
                    NodeUpdater.apply(composer, NodeSetters.applyKeyHash)
                    NodeUpdater.set(composer, columnModifier, NodeSetters.setModifier)
                    val net = Net
                    // Ids of the nodes currently used for raw files and for downloads. They are
                    // read once before the loop, so every row compares against the same pair.
                    val effectiveRawId = net.rawNode().id
                    val effectiveDownloadId = net.downloadNode().id
                    // Opens a group around the whole loop; `end(false)` after the loop closes it.
                    composer.startReplaceGroup(-335488459)
                    net.nodes.forEachIndexed { index, node2 ->
                        if (index > 0) {
                            composer.startReplaceGroup(442805408)
                            IssueUiUtils.SeparatorLine(0, 1, composer, null)
                        } else {
                            composer.startReplaceGroup(842075372)
                        }
                        composer.end(false)
                        // Latency in milliseconds keyed by node id. `null` means no measurement
                        // exists for that id.
                        val speed = Net.latency[node2.id]
                        val fullWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                        // `changed(node2)` compares the node with the value held in its slot. The
                        // click handler is rebuilt only when the node differs or no handler is
                        // stored yet.
                        val nodeChanged = composer.changed(node2)
                        var onSelectNode = composer.rememberedValue()
                        val empty = ComposerDefaults.Empty
                        if (nodeChanged || onSelectNode === empty) {
                            onSelectNode = CdnNodeAction(node2, 0)
                            composer.updateRememberedValue(onSelectNode)
                        }
                        // The clickable modifier wraps the full-width modifier before padding is
                        // added, so the whole row, padding included, is the click target.
                        val clickableModifier = ModifierExtensions.clickable(fullWidth, false, null, null, onSelectNode as () -> Unit, 15)
                        val gap = 10f
                        val paddedModifier = LayoutKit.padding(clickableModifier, 16f, gap)
                        val centerAlignment = Alignments.centerVertically
                        val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerAlignment, composer, 48)
                        val rowHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentLocals()
                        val rowModifier = ModifierFactory.materialize(composer, paddedModifier)
                        val rowFactory = NodeSetters.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = NodeSetters.setLocals
                        NodeUpdater.set(composer, rowLocals, setLocals)
                        val setKeyHash = NodeSetters.setKeyHash
                        NodeUpdater.set(composer, rowHash, setKeyHash)
                        val applyKeyHash = NodeSetters.applyKeyHash
                        NodeUpdater.apply(composer, applyKeyHash)
                        val setModifier = NodeSetters.setModifier
                        NodeUpdater.set(composer, rowModifier, setModifier)
                        val dotModifier = Sizes.size(modifier, 8f)
                        // Status dot coloured by the measured latency: untested, timed out, fast, medium, slow.
                        val dotColor: androidx.compose.ui.graphics.Color = if (speed == null) {
                            palette.muted
                        } else {
                            // Each threshold is an exclusive upper bound. 599 is success, 600 and
                            // 1499 are warning, 1500 is alert, and any negative value is danger.
                            if (speed < 0L) palette.danger
                            else if (speed < 600L) palette.success
                            else if (speed < 1500L) palette.warning
                            else palette.alert
                        }
                        // The dot is an empty 8-unit box with a circular background in the chosen
                        // colour.
                        Boxes.box(ModifierExtensions.background(dotModifier, dotColor, Shapes.CIRCLE), composer, 0)
                        // Reuses the same 10-unit value as the row's vertical padding for the gap
                        // after the dot.
                        LayoutKit.spacer(composer, Sizes.width(modifier, gap))
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        val weight = WeightModifier(1.0f, true)
                        val innerPolicy = ColumnLayouts.measurePolicy(Arrangements.top, startAlignment, composer, 0)
                        val innerHash = composer.compoundKeyHash.hashCode()
                        val innerLocals = composer.currentLocals()
                        val innerModifier = ModifierFactory.materialize(composer, weight)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, innerLocals, setLocals)
                        LayoutHelpers.updateKeyHash(innerHash, composer, setKeyHash, composer, applyKeyHash)
                        NodeUpdater.set(composer, innerModifier, setModifier)
                        val name = node2.name
                        val nameSize = TextUnits.sp(14)
                        // Bold when this node is the current raw node or download node; every
                        // other row uses the default weight.
                        TextComponents.text(name, null, palette.textPrimary, nameSize,
                            if (node2.id != effectiveRawId && node2.id != effectiveDownloadId) null else TextWeight.EMPHASIS,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058)
                        // Description by type. `Direct` and `JsDelivr` have fixed texts. Any other
                        // type gets a proxy description, with a separate wording when
                        // `node2.custom` is set.
                        val description = when (node2.type) {
                            NodeType.Direct -> Strings.localize("官方地址")
                            NodeType.JsDelivr -> Strings.localize("CDN · 图片/文件（分支内容可能有缓存）")
                            else -> if (node2.custom) Strings.localize("自定义代理 · 文件/下载/克隆") else Strings.localize("代理 · 文件/下载/克隆")
                        }
                        val descriptionSize = TextUnits.sp(11)
                        TextComponents.text(description, null, palette.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                            262122)
                        // Closes the name-and-description column. The badges and latency text
                        // after it are children of the row.
                        composer.end(true)
                        // File badge for the raw node. A node that is both the raw and the
                        // download node can show both badges side by side.
                        if (node2.id == effectiveRawId) {
                            composer.startReplaceGroup(-870323058)
                            IssueUiUtils.BodyText(Strings.localize("文件"), palette.accent, null, composer, 0, 4)
                            LayoutKit.spacer(composer, Sizes.width(modifier, 4f))
                        } else {
                            composer.startReplaceGroup(-870267320)
                        }
                        composer.end(false)
                        // The download badge is left out for `Direct` nodes. A direct node used
                        // for downloads therefore shows no badge but is still bold.
                        if (node2.id == effectiveDownloadId && node2.type != NodeType.Direct) {
                            composer.startReplaceGroup(-870200112)
                            IssueUiUtils.BodyText(Strings.localize("下载"), palette.secondaryAccent, null, composer, 0, 4)
                            LayoutKit.spacer(composer, Sizes.width(modifier, 4f))
                        } else {
                            composer.startReplaceGroup(-870146296)
                        }
                        composer.end(false)
                        // Examples: `null` gives a dash, -1 gives the localized timeout word in
                        // the danger colour, and 320 gives "320ms" in the secondary colour, set in
                        // monospace.
                        val speedText = if (speed == null) "—" else if (speed < 0L) Strings.localize("超时") else "${speed}ms"
                        val speedSize = TextUnits.sp(12)
                        TextComponents.text(speedText, null, if (speed != null && speed < 0L) palette.danger else palette.textSecondary, speedSize, null, TextFamily.MONOSPACE, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994)
                        // Only custom nodes get a remove button. The other branch opens an empty
                        // group so both paths close with the same `end(false)`.
                        if (node2.custom) {
                            composer.startReplaceGroup(1495962170)
                            // This second `changed(node2)` call uses its own slot, so the remove
                            // handler is keyed on the node separately from the click handler.
                            val nodeChangedAgain = composer.changed(node2)
                            var onRemove = composer.rememberedValue()
                            if (nodeChangedAgain || onRemove === empty) {
                                onRemove = CdnNodeAction(node2, 1)
                                composer.updateRememberedValue(onRemove)
                            }
                            // Remove button with the x icon and the remembered handler, tinted
                            // with the secondary text colour.
                            IssueUiUtils.IconButton(R.drawable.oc_x, onRemove as () -> Unit, palette.textSecondary, false, null, composer, 0, 24)
                        } else {
                            composer.startReplaceGroup(-869751480)
                        }
                        // `end(false)` closes the remove-button group; the following `end(true)`
                        // closes this row's node.
                        composer.end(false)
                        composer.end(true)
                    }
                    // Closes the loop group, then `end(true)` closes the outer column node.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Confirmation question asking whether to mark all notifications as read.
                    TextComponents.text(Strings.localize("确定将所有通知标记为已读吗？"),
                        null, palette.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    TextComponents.text(Strings.localize("删除后无法恢复。"), null, palette.textPrimary, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Dialog title at 18 sp with emphasis weight; the other short labels use the
                    // default size.
                    TextComponents.text(Strings.localize("在线更新"), null, palette.textPrimary, TextUnits.sp(18), TextWeight.EMPHASIS, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as UiComposer
                val intValue = changedArg as Int
                val shouldRender = (intValue and 3) != 2
                val changedBit = intValue and 1
                val applier = composer.applier
                // Update-check section: a version line and a 12-unit gap, then exactly one of
                // three states taken from `Update`.
                if (composer.shouldExecute(shouldRender, changedBit)) {
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val modifier = BaseModifier.INSTANCE
                    val columnModifier = ModifierFactory.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, columnHash, setKeyHash)
                    val applyKeyHash = NodeSetters.applyKeyHash
                    NodeUpdater.apply(composer, applyKeyHash)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    val update = Update
                    // Fills `{0}` with the fixed version string and `{1}` with `Update.abi`.
                    val versionText = Strings.format("当前版本 v{0} · 设备架构 {1}", "0.30.0", update.abi)
                    val versionSize = TextUnits.sp(13)
                    TextComponents.text(versionText, null, palette.textSecondary, versionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262122)
                    LayoutKit.spacer(composer, Sizes.height(modifier, 12f))
                    val updateInfo = update.available
                    // `checking` is tested first, so the spinner wins even if `available` still
                    // holds a result. `available` comes next. Only when neither applies is the
                    // error or up-to-date text shown. Each state opens its own keyed replace
                    // group.
                    if (update.checking) {
                        composer.startReplaceGroup(-1329994895)
                        val centerAlignment = Alignments.centerVertically
                        val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerAlignment, composer, 48)
                        val rowHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentLocals()
                        val rowModifier = ModifierFactory.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, rowLocals, setLocals)
                        LayoutHelpers.updateKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash)
                        NodeUpdater.set(composer, rowModifier, setModifier)
                        // Circular progress indicator, 18 units in size, in the accent colour,
                        // placed in a centred row beside the loading text.
                        ProgressIndicators.circular(Sizes.size(modifier, 18f), palette.accent, 2f, 0L, 0, 0.0f, composer, 390, 56)
                        LayoutKit.spacer(composer, Sizes.width(modifier, 10f))
                        TextComponents.text(Strings.localize("正在读取最新 Release…"), null, palette.textPrimary,
                            TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                        // `end(true)` closes the spinner row node, and `end(false)` closes the
                        // checking-state group.
                        composer.end(true)
                        composer.end(false)
                    } else if (updateInfo != null) {
                        composer.startReplaceGroup(-1329566971)
                        // Headline with emphasis weight, showing the version of the available
                        // release.
                        val headline = Strings.format("发现新版本 v{0}", updateInfo.version)
                        TextComponents.text(headline, null, palette.textPrimary, TextUnits.sp(15), TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262058)
                        LayoutKit.spacer(composer, Sizes.height(modifier, 6f))
                        // Asset file name and its size formatted by `formatBytes`, joined by a dot
                        // separator.
                        val assetLine = concat(updateInfo.assetName, " · ", IssueUiUtils.formatBytes(updateInfo.size))
                        val assetSize = TextUnits.sp(12)
                        TextComponents.text(assetLine, null, palette.textSecondary, assetSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                            262122)
                        var notes = updateInfo.notes
                        // Blank notes count as none, so whitespace-only notes produce neither a
                        // spacer nor a text block.
                        if (notes == null || notes.isBlank()) {
                            notes = null
                        }
                        if (notes == null) {
                            // Empty group so this branch matches the group structure of the branch
                            // that has notes.
                            composer.startReplaceGroup(-1329222655)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1329222654)
                            LayoutKit.spacer(composer, Sizes.height(modifier, 10f))
                            // Only the first 600 characters are shown. Notes of 1000 characters
                            // show characters 0 to 599; shorter notes are shown whole.
                            val notesPreview = notes.take(600)
                            val notesSize = TextUnits.sp(12)
                            val notesLineHeight = TextUnits.sp(18)
                            TextComponents.text(notesPreview, null, palette.textSecondary, notesSize, null, null, 0L, null, notesLineHeight, 2, false, 8, 0, null, composer,
                                24576, 25008, 239594)
                            composer.end(false)
                        }
                        // Closes the available-update group opened at the start of this branch.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1328934726)
                        val error = update.error
                        // When `update.error` is set, its message replaces the up-to-date text and
                        // the colour switches to danger; otherwise the localized up-to-date text
                        // uses the primary colour.
                        TextComponents.text(error ?: Strings.localize("已是最新版本"), null,
                            if (update.error != null) palette.danger else palette.textPrimary, TextUnits.sp(14), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24576, 0, 262122)
                        composer.end(false)
                    }
                    // Closes the column node that holds the version line and whichever state was
                    // emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
