/*
 * Packs many small callbacks into one Function1: the id picks the behavior, and each branch casts
 * the two captured values and the single argument to the types it expects. Branches dispatch
 * scroll deltas, record reads and invalidations, place children at computed offsets, register work
 * that returns a DisposeAction or ReleaseAction disposer, merge text styles, clip a layer to a
 * text range, draw and lay out dividers, and build list items. The creator must pair each id with
 * matching captures, because a mismatch fails with ClassCastException on the first cast. Most
 * branches return Unit, and only the disposer-returning branches and id 12 return a meaningful
 * object.
 */
package app.ui2

import actions.ReleaseAction
import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.starlist.HighlightController
import app.starlist.PathShape
import app.starlist.PlaceableOrdering
import app.starlist.ProfileLoader
import app.starlist.StyleTarget
import app.starlist.SubscriptionState
import app.ui2.ScrollingLogic as ColumnActions
import app.ui3.ContentTypeLambda
import app.ui3.ScrollStateHolder
import app.ui3.IssueUiUtils.showToast
import app.ui4.DiscussionPaginator
import app.ui4.ListItemContent
import app.ui4.ListItemMapper
import app.ui4.SearchFilterState
import collection.ObjectSet
import com.pelbevex.data.DiscussionCategory
import composables.ComposableBlock
import coroutines.Resumable
import coroutines.ResumableTask
import coroutines.resume
import effects.DisposeAction
import effects.SpanStyleAction
import geometry.OffsetMath
import graphics.LayerProperties
import graphics.PaintSource
import graphics.ShapePath
import graphics.*
import holders.PendingRequest
import holders.RequestNode
import holders.RestoredStateHolder
import items.ItemState
import layout.AbsoluteOffsetNode
import layout.OffsetLambdaNode
import layout.OffsetNode
import layout.ViewAttachment
import lazy.ChainModifier
import lazy.ListBuilderScope
import node.ContentDrawer
import node.*
import placement.PlacedItem
import placement.PlacingScope
import placement.*
import runtime.CloseTarget
import androidx.compose.runtime.Recomposer as CompositionRunner
import runtime.InvalidationTracker
import runtime.MutableValue
import runtime.Observation
import runtime.RecordingScope
import runtime.closeCause
import runtime.lock
import runtime.updateState
import androidx.compose.runtime.Recomposer.State as RunnerState
import saving.SaverSpec
import saving.StateRegistry
import navigation.Navigator
import app.nav.TaskRunner
import app.i18n.Strings
import tasks.TaskHandle
import textlayout.LayoutSnapshot
import textlayout.StyleSource
import textlayout.StyledRange
import textlayout.TextStyleSpec
import textlayout.*
import app.theme.ThemeColors
import transport.Session
import units.PixelOffset
import widgets.IndexedKeyLambda
import widgets.ProviderHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The id is fixed at construction and selects the branch on every call; the two captured fields
 * are JvmField, so they are read as plain fields with no getters.
 */
class ActionLambda(
    @JvmField val id: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Function1<Any?, Any?> {

    // The controller is not captured; case 17 only needs the range and the loader.
    constructor(controller: HighlightController, range: StyledRange, loader: ProfileLoader) : this(17, range, loader)

    /**
     * Any id not listed, including negative ones, falls into the else branch, which builds list
     * items; an unexpected id fails there on a cast instead of being rejected.
     */
    override operator fun invoke(arg: Any?): Any {
        when (id) {
            0 -> {
                val decay = capturedFirst as ScrollDecay
                val actions = capturedSecond as ColumnActions
                val delta = arg as DragDelta
                // A reversed delta gives sign -1, so the whole axis-restricted offset is negated
                // before dispatch; for example, offset (3, 5) reversed becomes (-3, -5) after
                // copyWith.
                val sign = if (delta.reversed) -1.0f else 1.0f
                val offset = delta.offset
                // The orientation only selects the final argument passed to copyWith (1 for
                // Horizontal, 2 otherwise), and the scaled result is dispatched with the constant
                // 1.
                decay.dispatch(
                    1,
                    OffsetMath.times(
                        sign,
                        if (actions.orientation == ScrollAxis.Horizontal) OffsetMath.copyWith(offset, 0.0f, 1)
                        else OffsetMath.copyWith(offset, 0.0f, 2)
                    )
                )
                return Unit
            }

            1 -> {
                val accumulator = capturedFirst as DeltaAccumulator
                val onDelta = capturedSecond as Function1<Any?, Any?>
                // The pending value is read and zeroed before onDelta runs, so a call made from
                // inside onDelta sees 0 and the same delta is never delivered twice.
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                onDelta.invoke(pending)
                return Unit
            }

            2 -> {
                val tracker = capturedFirst as InvalidationTracker
                val resumable = capturedSecond as Resumable
                // Each call adds one observation pairing the argument with the captured resumable,
                // so a value read several times is added once per read.
                tracker.observations.add(Observation(arg, resumable))
                return Unit
            }

            3 -> {
                val keys = capturedFirst as Set<Any?>
                val tracker = capturedSecond as InvalidationTracker
                // Only arguments found in the captured key set are looked up; any other value
                // leaves the tracker unchanged.
                if (keys.contains(arg)) {
                    val pending = tracker.pending
                    val invalidated = tracker.invalidated
                    val entry = pending.get(arg)
                    if (entry != null) {
                        // A pending entry holds either an ObjectSet of resumables or one resumable
                        // directly, and both forms end up added to invalidated.
                        if (entry is ObjectSet) {
                            val elements = entry.elements
                            val metadata = entry.metadata
                            // With a metadata array of length 1, lastIndex is -1 and the scan is
                            // skipped entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // skip groups that contain no occupied slots
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // Every group before the last reads 8 slots, and the last
                                        // reads 7. For i=0 with lastIndex=2, (0-2).inv() is 1,
                                        // ushr 31 gives 0, so count is 8. For i=2, (0).inv() is
                                        // -1, ushr 31 gives 1, so count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only slots whose low control byte is below 128 are
                                            // treated as occupied; each shift by 8 moves to the
                                            // next slot's byte in this group word.
                                            if ((slot and 0xffL) < 128L) {
                                                // Slot j of group i maps to element index i*8+j,
                                                // e.g. group 2, slot 3 reads elements[19].
                                                invalidated.add(elements[(i shl 3) + j] as Resumable)
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group shorter than 8 can only be the last one, so the
                                        // scan stops there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            invalidated.add(entry as Resumable)
                        }
                    }
                }
                return Unit
            }

            4 -> {
                val scope = capturedFirst as RecordingScope
                // The read set is optional; when it is null, the read is recorded only on the
                // scope.
                val readSet = capturedSecond as ObjectSet?
                scope.record(arg)
                readSet?.add(arg)
                return Unit
            }

            5 -> {
                val runner = capturedFirst as CompositionRunner
                val closeCause = capturedSecond as Throwable?
                val failure = arg as Throwable?
                synchronized(runner.lock) {
                    // The stored cause is the captured closeCause; a non-null failure is attached
                    // to it as suppressed unless it is a CancellationException, which is dropped.
                    // When closeCause is null, the failure is discarded and the stored cause stays
                    // null.
                    var cause = closeCause
                    var suppressed = failure
                    if (cause != null) {
                        if (suppressed != null) {
                            if (suppressed is CancellationException) {
                                suppressed = null
                            }
                            if (suppressed != null) {
                                cause.addSuppressed(suppressed)
                            }
                        }
                    } else {
                        cause = null
                    }
                    runner.closeCause = cause
                    // The close cause is written before the state moves to ShutDown, and both
                    // happen under the runner lock, so code holding that lock sees them together.
                    runner.state.updateState(null, RunnerState.ShutDown)
                }
                return Unit
            }

            6 -> {
                val node = capturedFirst as OffsetNode
                val placeable = capturedSecond as PlacedItem
                val scope = arg as PlacingScope
                // An rtlAware node uses placeRelative; otherwise place is called with 0.0f as its
                // extra argument. Both convert x and y with dpToPx first.
                if (node.rtlAware) {
                    scope.placeRelative(placeable, scope.dpToPx(node.x), scope.dpToPx(node.y))
                } else {
                    scope.place(placeable, scope.dpToPx(node.x), scope.dpToPx(node.y), 0.0f)
                }
                return Unit
            }

            7 -> {
                val node = capturedFirst as OffsetLambdaNode
                val placeable = capturedSecond as PlacedItem
                val scope = arg as PlacingScope
                // The offset lambda runs on every placement pass with the scope as its receiver.
                // The packed value keeps x in the high 32 bits and y in the low 32, so (5L shl 32)
                // or 10L places at x=5, y=10.
                val packed = (node.offset.invoke(scope) as PixelOffset).packedValue
                if (node.rtlAware) {
                    scope.placeRelativeWithLayer(placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    scope.placeWithLayer(placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                }
                return Unit
            }

            8 -> {
                val node = capturedFirst as AbsoluteOffsetNode
                val placeable = capturedSecond as PlacedItem
                val scope = arg as PlacingScope
                // This branch places exactly as id 6 does, only reading its x, y and rtlAware from
                // an AbsoluteOffsetNode.
                if (node.rtlAware) {
                    scope.placeRelative(placeable, scope.dpToPx(node.x), scope.dpToPx(node.y))
                } else {
                    scope.place(placeable, scope.dpToPx(node.x), scope.dpToPx(node.y), 0.0f)
                }
                return Unit
            }

            9 -> {
                val attachment = capturedFirst as ViewAttachment
                val view = capturedSecond as View
                attachment.attach(view)
                // The returned disposer captures the same attachment and view, so each attach is
                // paired with exactly that disposal.
                return DisposeAction(5, attachment, view)
            }

            10 -> {
                val node = capturedFirst as RequestNode
                val request = capturedSecond as PendingRequest
                val handle = node.pendingHandle
                // The pending handle is cancelled and cleared before the continuation is
                // completed. Both fields are nulled, so a second call finds nothing to cancel or
                // complete.
                handle?.cancel()
                node.pendingHandle = null
                val continuation = request.continuation
                continuation?.complete(Unit)
                request.continuation = null
                return Unit
            }

            11 -> {
                val holder = capturedFirst as RestoredStateHolder
                val key = capturedSecond
                // The key stays active until the DisposeAction returned below is run.
                holder.activeKeys.add(key)
                return DisposeAction(6, holder, key)
            }

            12 -> {
                val registry = capturedFirst as StateRegistry
                val spec = capturedSecond as SaverSpec
                val restored = arg as Map<*, *>
                // Builds a fresh holder from the restored map on each call; nothing is cached
                // here.
                return RestoredStateHolder(registry, restored, spec)
            }

            13 -> {
                val current = capturedFirst as ItemState?
                val onChange = capturedSecond as Function1<Any?, Any?>
                val updated = arg as ItemState?
                if (current != updated) {
                    onChange.invoke(updated)
                }
                return Unit
            }

            14 -> {
                val state = capturedFirst as SubscriptionState
                val paint = capturedSecond as PaintSource
                val drawer = arg as ContentDrawer
                drawer.drawContent()
                // Content is drawn first and the shape on top, only while either the highlight or
                // the focus flag is true.
                if (state.highlightVisible.value as Boolean || state.focusVisible.value as Boolean) {
                    drawer.drawShape(paint)
                }
                return Unit
            }

            15 -> {
                val entries = capturedFirst as List<*>
                val holder = capturedSecond as ProviderHolder
                val scope = arg as PlacingScope
                // When ordering returns null, no child is placed. An entry with a null offset
                // provider is placed at packed offset 0L.
                val ordered = PlaceableOrdering.order(entries, holder.provider as Function0<*>)
                if (ordered != null) {
                    val size = ordered.size
                    for (i in 0 until size) {
                        val pair = ordered[i] as Pair<*, *>
                        val placeable = pair.first as PlacedItem
                        val offsetProvider = pair.second as Function0<*>?
                        scope.placeAt(placeable, if (offsetProvider != null) (offsetProvider.invoke() as PixelOffset).packedValue else 0L)
                    }
                }
                return Unit
            }

            16 -> {
                val state = capturedFirst as MutableValue
                val task = capturedSecond as TaskHandle
                // Nothing runs at registration; all work of this branch is deferred to the
                // returned DisposeAction.
                return DisposeAction(7, state, task)
            }

            17 -> {
                val range = capturedFirst as StyledRange
                val mode = (capturedSecond as ProfileLoader).mode
                val target = arg as StyleTarget
                val source = range.source as StyleSource
                val styles = source.current()
                var pressed: TextStyleSpec? = null
                val base = styles?.style
                // Bits of mode choose the layers: bit 1 adds the focused style, bit 2 hovered, bit
                // 4 pressed. They merge in the order base, focused, hovered, pressed.
                var focused = if ((mode.intValue() and 1) != 0) source.current()?.focusedStyle else null
                if (base != null) {
                    focused = base.merge(focused)
                }
                var hovered = if ((mode.intValue() and 2) != 0) source.current()?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                if ((mode.intValue() and 4) != 0) {
                    val latest = source.current()
                    if (latest != null) {
                        pressed = latest.pressedStyle
                    }
                }
                // Trace mode=5: focused becomes base.merge(focused), hovered is null, so hovered
                // becomes focused.merge(null), and pressed is merged last. With mode=0 and no
                // base, merged is just null pressed.
                val merged = if (hovered != null) hovered.merge(pressed) else pressed
                val ref = kotlin.jvm.internal.Ref.BooleanRef()
                // The new registration replaces whatever the target held. The action receives a
                // fresh BooleanRef, the range and the merged style.
                target.registration = target.registry.register(SpanStyleAction(ref, range, merged))
                return Unit
            }

            18 -> {
                val controller = capturedFirst as HighlightController
                val range = capturedSecond as StyledRange
                val layer = arg as LayerProperties
                val text = controller.text
                val layoutState = controller.layoutResult
                val snapshot = layoutState.value as LayoutSnapshot?
                var shape: PathShape? = null
                val currentText = snapshot?.input?.text
                val path: ShapePath?
                if (text == currentText) {
                    val latest = layoutState.value as LayoutSnapshot?
                    if (latest != null) {
                        val lines = latest.paragraphs
                        val clamped = HighlightController.clampRange(range, latest)
                        if (clamped != null) {
                            val end = clamped.end
                            val start = clamped.start
                            path = latest.pathForRange(start, end)
                            val startBox = latest.boundingBox(start)
                            // The end box is taken at end - 1, the last offset inside the clamped
                            // range.
                            val lastIndex = end - 1
                            val endBox = latest.boundingBox(lastIndex)
                            // The left edge is the smaller box left only when start and end lie on
                            // the same line. Example: start box left 40 and end box left 90 on one
                            // line give 40; a range spanning two lines uses 0.
                            val left = if (lines.lineForOffset(start) == lines.lineForOffset(lastIndex)) Math.min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            val leftBits = left.toRawBits().toLong()
                            // shift the path by (-left, -top)
                            path.translate(((top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)) xor -0x7fffffff80000000L)
                        } else {
                            path = null
                        }
                    } else {
                        path = null
                    }
                } else {
                    path = null
                }
                if (path != null) {
                    shape = PathShape(path)
                }
                if (shape != null) {
                    layer.setShape(shape)
                    layer.setClip(true)
                }
                return Unit
            }

            19 -> {
                val fixed = capturedFirst as List<*>?
                val deferred = capturedSecond as List<*>?
                val scope = arg as PlacingScope
                // Fixed offsets are placed first, then deferred ones, whose providers are
                // evaluated at placement time. Either list may be null, and that group is skipped.
                if (fixed != null) {
                    val size = fixed.size
                    for (i in 0 until size) {
                        val pair = fixed[i] as Pair<*, *>
                        scope.placeAt(pair.first as PlacedItem, (pair.second as PixelOffset).packedValue)
                    }
                }
                if (deferred != null) {
                    val size = deferred.size
                    for (i in 0 until size) {
                        val pair = deferred[i] as Pair<*, *>
                        val placeable = pair.first as PlacedItem
                        val offsetProvider = pair.second as Function0<*>?
                        scope.placeAt(placeable, if (offsetProvider != null) (offsetProvider.invoke() as PixelOffset).packedValue else 0L)
                    }
                }
                return Unit
            }

            20 -> {
                val done = capturedFirst as AtomicBoolean
                val resumable: Resumable = capturedSecond as ResumableTask
                // compareAndSet lets only the first call resume the task; any later or concurrent
                // call does nothing.
                if (done.compareAndSet(false, true)) {
                    resumable.resume(Unit)
                }
                return Unit
            }

            21 -> {
                val session = capturedFirst as Session
                val target = capturedSecond as CloseTarget
                // Closing happens while holding the session's monitor, so it cannot overlap other
                // code synchronized on the same session.
                synchronized(session) {
                    target.close()
                }
                return Unit
            }

            22 -> {
                val offsets = capturedFirst as ArrayList<*>
                val colors = capturedSecond as ThemeColors
                val drawer = arg as ContentDrawer
                drawer.drawContent()
                val size = offsets.size
                for (i in 0 until size) {
                    val y = (offsets[i] as Number).toInt()
                    val color = colors.dividerColor
                    val yf = y.toFloat()
                    // Each offset gives a horizontal line from x=0 to the drawing width at that y.
                    // The width is the high 32 bits of the scope size, and the stroke is toPx(1).
                    drawer.drawLine(
                        color,
                        (0.0f.toRawBits().toLong() shl 32) or (yf.toRawBits().toLong() and 0xffffffffL),
                        (Float.fromBits((drawer.drawScope.size() shr 32).toInt()).toRawBits().toLong() shl 32)
                            or (yf.toRawBits().toLong() and 0xffffffffL),
                        drawer.toPx(1)
                    )
                }
                return Unit
            }

            23 -> {
                val dividerOffsets = capturedFirst as ArrayList<Int>
                val placeables = capturedSecond as ArrayList<*>
                val scope = arg as PlacingScope
                // The offsets are rebuilt from scratch on each layout pass, so stale entries never
                // remain.
                dividerOffsets.clear()
                var y = 0
                // Children stack vertically from y=0, with an offset recorded before every child
                // but the first. Heights 40, 60 and 30 place children at 0, 40 and 100 and record
                // offsets 40 and 100.
                placeables.forEachIndexed { index, item ->
                    val placeable = item as PlacedItem
                    if (index > 0) {
                        dividerOffsets.add(y)
                    }
                    scope.place(placeable, 0, y, 0.0f)
                    y += placeable.height
                }
                return Unit
            }

            24 -> {
                val holder = capturedFirst as ScrollStateHolder
                val listState = capturedSecond as ChainModifier
                holder.state.value = listState
                // The disposer receives the same holder and list state that were just stored.
                return DisposeAction(11, holder, listState)
            }

            25 -> {
                val onPlayerReady = capturedFirst as Function1<Any?, Any?>
                val player = capturedSecond as ExoPlayer
                // The callback sees the player before the ReleaseAction is returned, which tears
                // it down later.
                onPlayerReady.invoke(player)
                return ReleaseAction(14, player)
            }

            26 -> {
                val paginator = capturedFirst as DiscussionPaginator
                val selectedCategoryId = capturedSecond as MutableValue
                // The argument is treated as one-based. Index 3 selects the third item, while 0 or
                // an index past the end yields null and clears the selected id.
                val category = paginator.getItems().getOrNull((arg as Int) - 1) as DiscussionCategory?
                selectedCategoryId.value = category?.id
                return Unit
            }

            27 -> {
                val context = capturedFirst as Context
                val runner = capturedSecond as TaskRunner<*>
                showToast(context, Strings.localize("\u5df2\u4fdd\u5b58"))
                // The refresh runs after the toast is shown, with true passed on every call.
                runner.refresh(true)
                return Unit
            }

            28 -> {
                val filterState = capturedFirst as SearchFilterState
                val locked = capturedSecond as MutableValue
                val text = arg as String
                // While locked holds true, typed text is ignored and the query keeps its previous
                // value.
                if (!(locked.value as Boolean)) {
                    filterState.query.value = text
                }
                return Unit
            }

            else -> {
                val entries = capturedFirst as ArrayList<*>
                val navigator = capturedSecond as Navigator
                val scope = arg as ListBuilderScope
                val keyMapper = ListItemMapper(12)
                // The count, key factory, content type and content all read the same entries list,
                // so it must not change between these calls.
                val count = entries.size
                val keyFactory = IndexedKeyLambda(27, keyMapper, entries)
                val contentType = ContentTypeLambda(6, entries)
                val content = ListItemContent(entries, navigator, 1)
                scope.items(count, keyFactory, contentType, ComposableBlock(802480018, content, true))
                return Unit
            }
        }
    }
}
