/*
 * Routes one two-argument callback to one of three behaviours chosen by kind. Kind 0 and every
 * kind other than 1 react to a focus transition on an attached node. They act only when the
 * focused flag actually flips, pinning the current container on focus and releasing it on unfocus.
 * Kind 0 also reports the change, brings the node into view, notifies observers of
 * FocusBoundsNode.KEY, invalidates semantics and emits paired focus and unfocus interactions. Kind
 * 1 records on a NullMarker whether a descriptor element is required yet nullable, and returns
 * that flag.
 */
package app.sync

import app.decoding.NullMarker
import app.focus.FocusInfo
import app.focus.FocusInfoImpl
import app.interaction.FocusEvent
import app.interaction.UnfocusEvent
import app.layout.Pinnable
import app.node.invalidateSemantics
import app.node.notifyObservers
import app.node.observeReads
import app.pinning.PinningNode
import app.schema.Descriptor
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.launch

/** Bound two-argument handler; [kind] selects which receiver method it stands for. */
class ChangeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : j_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {

    /**
     * The arguments are cast to the types each kind expects, so a call with arguments of other
     * types throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val previous = p1 as FocusInfo
                val current = p2 as FocusInfo
                val node = receiver as FocusableNode
                if (node.isAttached) {
                    val focused = (current as FocusInfoImpl).isFocused()
                    // Processing continues only when the focused state changes, so a
                    // focused-to-focused update neither pins again nor emits again.
                    if (focused != (previous as FocusInfoImpl).isFocused()) {
                        node.onFocusChange?.invoke(focused)
                        val key = FocusBoundsNode.KEY
                        if (focused) {
                            // The scroll is launched rather than awaited, so this callback returns
                            // without suspending.
                            node.coroutineScope.launch { node.bringIntoView() }
                            var container: Pinnable? = null
                            // The container lookup runs under observeReads, and the result is
                            // stored in pinnedContainer so the unfocus branch can release the same
                            // container later.
                            observeReads(node) { container = node.currentPinnable() }
                            val pinned = container
                            pinned?.pin()
                            node.pinnedContainer = pinned
                            val coordinator = node.coordinator
                            // Observers are notified only while the coordinator's tail node and
                            // the node itself are still attached.
                            if (coordinator != null && coordinator.tailNode().isAttached && node.isAttached) {
                                notifyObservers(node, key)
                            }
                        } else {
                            // The container is released before the field is cleared, because
                            // clearing the field first would lose the reference to the pinned
                            // container.
                            node.pinnedContainer?.release()
                            node.pinnedContainer = null
                            if (node.isAttached) {
                                notifyObservers(node, key)
                            }
                        }
                        invalidateSemantics(node)
                        val source = node.interactionSource
                        if (source != null) {
                            // A pending focus interaction is always closed before a new one starts.
                            val pending = node.focusedInteraction
                            if (pending != null) {
                                // The unfocus event wraps the pending focus event, so listeners
                                // can match each unfocus to the focus it ends.
                                node.emitInteraction(source, UnfocusEvent(pending))
                                node.focusedInteraction = null
                            }
                            if (focused) {
                                val focus = FocusEvent()
                                node.emitInteraction(source, focus)
                                // The new focus event is kept so the next transition can close it
                                // with a matching UnfocusEvent.
                                node.focusedInteraction = focus
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val descriptor = p1 as Descriptor
                val index = (p2 as Number).toInt()
                val marker = receiver as NullMarker
                // For example, an index that is not optional and whose element is nullable gives
                // true, while any optional index gives false whatever its nullability.
                val unmarkedNull = !descriptor.isOptional(index) && descriptor.elementAt(index).isNullable()
                marker.unmarkedNull = unmarkedNull
                return unmarkedNull
            }
            else -> {
                // This branch handles only pinning and releasing, with no callback, notifications,
                // semantics invalidation or interactions.
                val previous = p1 as FocusInfo
                val current = p2 as FocusInfo
                val node = receiver as PinningNode
                if (node.isAttached) {
                    val focused = (current as FocusInfoImpl).isFocused()
                    if (focused != (previous as FocusInfoImpl).isFocused()) {
                        if (focused) {
                            var container: Pinnable? = null
                            observeReads(node) { container = node.currentPinnable() }
                            val pinned = container
                            pinned?.pin()
                            node.pinnedContainer = pinned
                        } else {
                            node.pinnedContainer?.release()
                            node.pinnedContainer = null
                        }
                    }
                }
                return Unit
            }
        }
    }
}
