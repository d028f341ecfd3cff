/*
 * Holds one shared flow of Events, created with a capacity argument of 1 and DROP_OLDEST, and
 * hands it out through getFlow. emit can suspend through the flow, while offerEvent posts without
 * suspending.
 */
package app.flow;

import channels.BufferOverflow;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import app.tasks.Flow;
import app.tasks.FlowCollectorJob;
import app.tasks.FlowKt;

public final class ViewHolderState implements FlowProvider {
    public final FlowCollectorJob events;

    public ViewHolderState() {
        this.events = FlowKt.createSharedFlow(1, BufferOverflow.DROP_OLDEST);
    }

    @Override
    public final Flow getFlow() {
        return this.events;
    }

    public final Object emit(Event event, Continuation $completion) {
        Object result = this.events.emit(event, $completion);
        // The suspension marker is passed back unchanged so that the caller suspends; any other
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void offerEvent(Event event) {
        this.events.tryEmit(event);
    }
}
