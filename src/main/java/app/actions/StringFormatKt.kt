/*
 * Gathers stateless top-level helpers. applyState moves a fragment's view between detached,
 * visible, gone and invisible, and logs each step only when verbose logging is on. Most other
 * functions build a string in a StringBuilder or by concatenation and return the builder's whole
 * content, so earlier text in a passed builder is included. The rest fill HashMaps, add sizes
 * together, or forward a fixed order of calls to a Compose Composer, a Session or the Strings
 * lookup.
 */
@file:JvmName("StringFormatKt")

package app.actions

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.box.Boxing
import app.collections.PairList
import app.color.ColorValue
import app.common.Concat
import app.diagnostics.LogUtil
import app.diagnostics.Validation
import app.fragment.FragmentLog
import app.graph.Node
import app.graph.NodeIndex
import app.io.Session
import app.io.*
import app.node.NodeSetter
import app.node.NodeUpdate
import app.state.ComposeSlots
import app.units.Dimension
import androidx.compose.runtime.Composer as i0_2
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import g2.*

fun applyState(tag: Int, view: View, container: ViewGroup) {
    // Messages are built only when the check passes, so the string templates cost nothing
    // otherwise.
    if (FragmentLog.isLoggable(2)) {
        Log.v("FragmentManager", ("SpecialEffectsController: Calling apply state"))
    }
    // The tag is first reduced to an ordinal. Ordinals 0 to 3 remove, show, hide as GONE or hide
    // as INVISIBLE, and any other ordinal changes nothing.
    when (Concat.ordinalOf(tag)) {
        0 -> {
            // A view with no parent, or whose parent is not a ViewGroup, is left untouched.
            val parent = view.parent as? ViewGroup
            if (parent != null) {
                if (FragmentLog.isLoggable(2)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Removing view $view from container $parent"
                    )
                }
                parent.removeView(view)
            }
        }
        1 -> {
            if (FragmentLog.isLoggable(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
            }
            val parent = view.parent as? ViewGroup
            // The view is attached only when it is detached, because Android's addView throws
            // IllegalStateException for a view that already has a parent. A view under another
            // parent stays there.
            if (parent == null) {
                if (FragmentLog.isLoggable(2)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Adding view $view to Container $container"
                    )
                }
                container.addView(view)
            }
            // Visibility is set after any attach, so a newly added view also ends up VISIBLE.
            view.visibility = View.VISIBLE
        }
        2 -> {
            if (FragmentLog.isLoggable(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
            }
            view.visibility = View.GONE
        }
        3 -> {
            if (FragmentLog.isLoggable(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
            }
            view.visibility = View.INVISIBLE
        }
    }
}

fun hashMix(value: Int, base: Int, multiplier: Int): Int {
    // Int.hashCode is the value itself. For example, value 2, base 3 and multiplier 31 give (2 +
    // 3) * 31 = 155.
    return (value.hashCode() + base) * multiplier
}

fun encodedSizeSum(value: Int, first: Int, second: Int, third: Int): Int {
    return androidx.datastore.preferences.protobuf.j_2.z(value) + first + second + third
}

/**
 * A builder that already holds "n=", with value 5 and suffix ")", returns "n=5)".
 */
fun appendLong(value: Long, suffix: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concatLong(prefix: String, value: Long): String {
    // For example, "id" and 7 give "id7".
    return StringBuilder(prefix).append(value).toString()
}

fun concat(first: String, second: String): String {
    return first + second
}

fun concat3(first: String, second: String, third: String): String {
    return first + second + third
}

fun appendInt(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendChar(builder: StringBuilder, text: String, suffix: Char): String {
    builder.append(text)
    builder.append(suffix)
    return builder.toString()
}

fun appendTwo(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun lowercaseChecked(locale: Locale?, message: String, text: String, targetLocale: Locale, resultMessage: String): String {
    // The null check applies to locale, while lowercasing uses targetLocale. A null locale or a
    // null result throws NullPointerException with the given message.
    Intrinsics.checkNotNullExpressionValue(locale, message)
    val lowered = text.lowercase(targetLocale)
    Intrinsics.checkNotNullExpressionValue(lowered, resultMessage)
    return lowered
}

fun nodeWithIndex(index: Int, node: Node): Pair<Node, NodeIndex> {
    val nodeIndex = NodeIndex(index)
    // The node comes first in the pair and the new index second.
    return Pair(node, nodeIndex)
}

fun appendDimension(value: Float, builder: StringBuilder, suffix: String) {
    builder.append(Dimension.format(value) as Any)
    builder.append(suffix)
}

fun validateAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    // The values are validated in argument order.
    Validation.validate(first)
    Validation.validate(second)
    Validation.validate(third)
    Validation.validate(fourth)
    Validation.validate(fifth)
}

fun startAndApply(key: Int, composer: i0_2, index: Int, setter: NodeSetter) {
    // m0 is called with the key before b receives the index and setter.
    composer.m0(key)
    composer.b(index, setter)
}

fun setAndUpdate(key: Int, composer: i0_2, setter: NodeSetter, updateComposer: i0_2, update: NodeUpdate) {
    // The setter is stored on composer before the update runs on updateComposer, which may be a
    // different composer.
    ComposeSlots.setAt(composer, key, setter)
    ComposeSlots.runUpdate(updateComposer, update)
}

fun logIndexed(value: Int, prefix: String, tag: String) {
    LogUtil.debug(tag, StringBuilder(prefix).append(value).toString())
}

fun putTwo(first: Int, map: HashMap<String, Any>, firstKey: String, second: Int, secondKey: String) {
    // Both ints are autoboxed. If the two keys are equal, the second value replaces the first.
    map.put(firstKey, first)
    map.put(secondKey, second)
}

fun appendColor(value: Long, suffix: String, builder: StringBuilder) {
    builder.append(ColorValue.describe(value) as Any)
    builder.append(suffix)
}

fun advanceSession(session: Session, amount: Long) {
    // The tracker is reset before the session advances by amount.
    session.tracker().reset()
    session.advance(amount)
}

fun recordFlags(composer: i0_2, first: Boolean, second: Boolean, third: Boolean) {
    // The three flags reach p in argument order.
    composer.p(first)
    composer.p(second)
    composer.p(third)
}

fun checkNullCast(value: Any?) {
    // Only null passes. Any other value throws ClassCastException.
    if (value != null) {
        throw ClassCastException()
    }
}

fun addPair(first: String, second: String, list: PairList) {
    // The kotlin Pair keeps the argument order.
    list.add(Pair(first, second))
}

fun logJoined(prefix: String, text: String, tag: String) {
    LogUtil.debug(tag, StringBuilder(prefix).append(text).toString())
}

fun tagSizeSum(value: Int, first: Int, second: Int): Int {
    return androidx.datastore.preferences.protobuf.j_2.y(value) + first + second
}

fun putBoxed(first: Int, map: HashMap<String, Any>, firstKey: String, second: Int, secondKey: String) {
    // This matches putTwo but boxes through Boxing.box.
    map.put(firstKey, Boxing.box(first))
    map.put(secondKey, Boxing.box(second))
}

/**
 * This overload returns the same text as concat3.
 */
fun concat(first: String, second: String, third: String): String = concat3(first, second, third)

/**
 * Sets the node's composite key hash on composer, then runs the node update hook on updateComposer
 * (Updater.set followed by Updater.reconcile).
 */
fun setCompositeKeyHash(key: Int, composer: i0_2, setter: Any, updateComposer: i0_2, update: Any) {
    runtime.ComposeSlots.set(composer, key, setter)
    runtime.ComposeSlots.applyNodeUpdates(updateComposer, update)
}

/**
 * The recordFlags snippet under the names its Java callers use: each flag ends a node (true) or a
 * group (false), in order.
 */
fun endNodes(composer: i0_2, first: Boolean, second: Boolean, third: Boolean) = recordFlags(composer, first, second, third)

/**
 * This forwards to recordFlags unchanged, exactly as endNodes does.
 */
fun endGroups(composer: i0_2, first: Boolean, second: Boolean, third: Boolean) = recordFlags(composer, first, second, third)

/** The Strings helper's lookup and format, as the upload screen's bottom bar (UploadDialogContent) calls them here. */
fun tr(text: String): String = app.i18n.Strings.tr(text)

/**
 * The spread passes each argument as a separate vararg element rather than as one array.
 */
fun trFormat(pattern: String, vararg args: Any?): String = app.i18n.Strings.trFormat(pattern, *args)

/**
 * No separator is inserted, so "a", "/" and "b" give "a/b".
 */
fun joinPath(first: String, second: String, third: String): String = concat3(first, second, third)
