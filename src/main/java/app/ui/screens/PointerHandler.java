/*
 * Pointer-input handler whose kind picks one of three suspending routines run against the given
 * PointerInputScope. Kind 0 runs GestureDetection.detect with a ScopeBlock over first and second.
 * Kind 1 runs awaitPointerEvents with a ChannelBlock fed by the eventChannel of the SettingsScreen
 * in first. Any other kind runs a StarListActionTask through ScopeRunner. first and second are
 * cast per branch to the objects that routine needs. Each branch returns COROUTINE_SUSPENDED while
 * its routine is suspended and Unit once it finishes.
 */
package app.ui.screens;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import channels.ChannelSource;

import clips.ClipSource;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import dispatch.ScopeRunner;

import gestures.GestureDetection;
import gestures.SettingsScreen;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import pointer.PointerInputScope;
import pointer.PointerNode;

import selection.DragObserver;
import app.starlist.StarListActionTask;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public PointerHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Object detected = GestureDetection.detect(pointerInputScope, new ScopeBlock((GestureState) this.first, (GestureCallbacks) this.second, null, 0), continuation);
                // Any result other than the suspension marker is dropped and replaced by Unit.
                if (detected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return detected;
            case 1:
                ChannelSource events = ((SettingsScreen) this.first).eventChannel;
                ClipSource clipSource = (ClipSource) this.second;
                CoroutineContext context = continuation.getContext();
                // The scope must be a PointerNode for this cast, and the continuation's context is
                // handed to the ChannelBlock along with the clip source and the channel.
                Object awaited = ((PointerNode) pointerInputScope).awaitPointerEvents(new ChannelBlock(context, clipSource, events, null, 2), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (awaited != coroutineSingletons) {
                    // After this, awaited is either the suspension marker or Unit, so the return
                    // below yields that same value.
                    awaited = unit;
                }
                return awaited == coroutineSingletons ? coroutineSingletons : unit;
            default:
                // Every kind other than 0 and 1 lands here.
                Object scoped = ScopeRunner.run(new StarListActionTask(pointerInputScope, (DragObserver) this.first, (SuggestionDraft) this.second, null), continuation);
                if (scoped != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return scoped;
        }
    }
}
