/*
 * Renders one row of a lazy list as its item content function, taking the item scope, index,
 * composer and change flags. The tag set at construction picks one of five renderers: an entry
 * row, a column node around a caller lambda, a star-list option row, a colored log line, or a
 * check-run row. Each renderer reads its item from items at the index and casts first and second
 * to the types it needs. Every branch runs the same skip test on scope and index, and wraps its
 * body in a replace group that it closes before returning.
 */
@file:Suppress("INVISIBLE_REFERENCE") // ComposeUiNode is @PublishedApi internal: the inlined Layout code it came from reads it
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import g2.G
import x3.h
import m4.V
import e3.f
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import c2.ua_2
import com.pelbevex.data.CheckRun
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.Session
import app.nav.NavigationController
import app.ui4.LogLine
import screens.LogPalette
import app.ui4.ProfileComposables
import app.ui4.ReviewScreens
import app.theme.AppTheme
import app.theme.ThemeColors
import app.ui3.ClickAction as ListItemAction

/**
 * What first and second mean depends on tag, and each branch casts them. items must hold that
 * branch's item type at every index it is asked for, or the cast fails with ClassCastException.
 */
class ListItemContent(
    val items: List<Any?>,
    val first: Any?,
    val second: Any?,
    val tag: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (tag) {
            0 -> {
                // 参数变化标记：参数均未变化时跳过重组
                var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                // Bits 4–5 play the same role for index, with 32 for changed and 16 for unchanged.
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                // Skipping is allowed only when dirty masked with 0x93 equals 146: scope same,
                // index same, bit 128 set and bit 0 clear. Example: changed 0 with nothing changed
                // gives dirty 18, masked 18, so the body runs; changed 146 keeps dirty at 146 and
                // lets the composer skip.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Here items[index] must be a ListEntry, first a ThemeColors and second a
                    // String.
                    val branch: ListEntry = items[index] as ListEntry
                    // The replace group opens only when the body runs, and it must be closed
                    // before leaving the branch to keep the composer's groups balanced.
                    composer.startReplaceGroup(-735832484)
                    val theme: ThemeColors = first as ThemeColors
                    val text: String = second as String
                    EntryComposables.EntryRow(branch, theme, text, null, composer, 0, 8)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val branch = items[index]
                    composer.startReplaceGroup(-1526825550)
                    // The first and last flags compare index with first's size, not with items'
                    // size. With a three-element first, index 0 is first only and index 2 is last
                    // only; a one-element list makes index 0 both.
                    val selectedBranch: Boolean = index == 0
                    val selectedText: Boolean = index == (first as List<*>).lastIndex
                    val selectedProxy = AppTheme.shapes
                    val selectedNetwork: Modifier = ListItemModifiers.groupedItem(
                        selectedBranch,
                        selectedText,
                        (composer.consume(selectedProxy) as ThemeColors).surface,
                        (composer.consume(selectedProxy) as ThemeColors).outline,
                    )
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(selectedNetwork)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing one is
                    // reused. Each Updater.set below applies its value only when inserting or when
                    // the value differs from last time.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).G(ComposeUiNode.h)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val selectedWrapper: ComposableLambda = second as ComposableLambda
                    // The lambda runs while the node is open, so whatever it emits becomes this
                    // column's children; endNode must come after it.
                    selectedWrapper.invoke(branch, composer, 0)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val secondState: MutableState<*> = second as MutableState<*>
                val firstState: MutableState<*> = first as MutableState<*>
                var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val list: LocalStarList = items[index] as LocalStarList
                    composer.startReplaceGroup(-595818749)
                    val name = list.name
                    val description = list.description
                    val size: Int = list.repositories.size
                    // Using `or` rather than `||` runs every check on each pass, so the composer's
                    // stored comparison slots stay in step. changed compares by equality and
                    // changedInstance by identity.
                    val invalid: Boolean = composer.changed(firstState) or composer.changedInstance(list) or composer.changed(secondState)
                    var onClick: Any? = composer.rememberedValue()
                    // The click action is rebuilt when any input differs or when nothing is
                    // remembered yet (Composer.Empty); otherwise the remembered instance is passed
                    // again.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ListItemAction(list, firstState, secondState, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ProfileComposables.OptionRow(name, description, size, false, null, false, onClick as () -> Unit, composer, 3072, 48)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // The palette and its red and green are read on every call, before the skip test.
                val palette: LogPalette = first as LogPalette
                val red: Color = palette.red
                val green: Color = palette.green
                var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val line: LogLine = items[index] as LogLine
                    composer.startReplaceGroup(-404623086)
                    val level: Int = line.level
                    val time: String = line.time
                    // Levels 1 to 5 pick red, green, orange, purple and blue; any other level,
                    // including 0 or negatives, uses textMain.
                    val lineColor: Color = when (level) {
                        1 -> red
                        2 -> green
                        3 -> palette.orange
                        4 -> palette.purple
                        5 -> palette.blue
                        else -> palette.textMain
                    }
                    val text = buildAnnotatedString {
                        // The timestamp prefix appears only when second holds true and time is
                        // non-empty. substring(11, 19) then needs at least 19 characters and takes
                        // the eight at positions 11 to 18, followed by two spaces.
                        if ((second as MutableState<*>).value as Boolean && time.length > 0) {
                            val timeStyle: Int = pushStyle(SpanStyle(color = palette.timestamp))
                            // finally pops the style even if append throws, keeping the builder's
                            // style stack balanced.
                            try {
                                append(time.substring(11, 19) + "  ")
                            } finally {
                                pop(timeStyle)
                            }
                        }
                        // Level 3 lines also get FontWeight.V; other levels keep the default
                        // weight.
                        val lineStyle: Int = pushStyle(SpanStyle(color = lineColor, fontWeight = if (level == 3) FontWeight.V else null))
                        try {
                            append(line.text)
                        } finally {
                            pop(lineStyle)
                        }
                    }
                    // Levels 1 and 2 use their text color at 12% alpha as a background; every
                    // other level uses Color.f.
                    val modifier: Modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .background(
                            if (level == 1) red.copy(alpha = 0.12f) else if (level == 2) green.copy(alpha = 0.12f) else Color.f,
                            RectangleShape,
                        )
                        .padding(horizontal = 10.dp, vertical = 1.dp)
                    ua_2.c(
                        text, modifier, 0L, 0L, null, 0L, 0L, 0, Session.codeWrap, 0, 0, null, null, AppTheme.textStyle,
                        composer, 0, 100663296, 253948,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every tag other than 0 to 3, negatives included, lands here; first must be a
                // Context and second a NavigationController.
                val navController: NavigationController = second as NavigationController
                val context: Context = first as Context
                var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val checkRun: CheckRun = items[index] as CheckRun
                    composer.startReplaceGroup(-1997978439)
                    // Context and controller are compared by identity and the check run by
                    // equality; `or` keeps all three checks running on each pass.
                    val invalid: Boolean = composer.changedInstance(context) or composer.changedInstance(navController) or composer.changed(checkRun)
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The rebuilt action captures the context, controller and check run, and
                        // showCheckRun receives the same instance until one of them changes.
                        onClick = ListItemAction(context, navController, checkRun, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ReviewScreens.showCheckRun(checkRun, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
