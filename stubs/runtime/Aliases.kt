// Stand-in for the invented package runtime as used from Kotlin: the invented member names the callers use on the
// real androidx.compose.runtime.Composer, each an extension handing on to the real member.
@file:Suppress("NOTHING_TO_INLINE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.materialize

/** ComposerImpl.end(isNode): endNode() for a node, endReplaceGroup() for a group. */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.endBlock(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.endNode(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.endReplaceableGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** shouldExecute with R8's argument order (flags, parametersChanged). */
inline fun Composer.skipping(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
inline fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.changedInt(value: Int): Boolean = changed(value)
inline fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
inline fun Composer.changedBool(value: Boolean): Boolean = changed(value)
inline fun Composer.changedFlag(value: Boolean): Boolean = changed(value)
inline fun Composer.changedLong(value: Long): Boolean = changed(value)
inline val Composer.compositeKeyHash: Long get() = compositeKeyHashCode
inline val Composer.compositeKey: Long get() = compositeKeyHashCode

// Invented type names the Kotlin callers use raw (without type arguments): typealiases of the real generic types.
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias State = androidx.compose.runtime.State<Any?>
typealias ValueHolder = androidx.compose.runtime.State<Any?>
typealias SnapshotIntState = androidx.compose.runtime.MutableIntState
inline fun androidx.compose.runtime.MutableIntState.currentInt(): Int = intValue
/** The real property currentCompositionLocalMap, called as a function. */
inline fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/** MutableIntState.intValue = value (invented name updateInt). */
inline fun androidx.compose.runtime.MutableIntState.updateInt(value: Int) { intValue = value }
/** MutableIntState.intValue = value (invented name runtime.IntValueImpl.setInt). */
inline fun androidx.compose.runtime.MutableIntState.setInt(value: Int) { intValue = value }
/** Composer.materialize(modifier) (androidx.compose.ui), called under the invented name materializeModifier. */
inline fun Composer.materializeModifier(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
    materialize(modifier)

/**
 * ScopeUpdateScope.updateScope(block), written as the property the callers assign (`scope.updateBlock = restart`).
 * Reading it has no library counterpart.
 */
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateBlock is write-only")
    set(value) = updateScope(value)
