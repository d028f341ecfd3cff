/*
 * Handles uncaught coroutine failures in two steps. It first attaches context built from the
 * composition scope and owner to the exception. It then hands the exception to a handler looked up
 * in the owner's parent context, or rethrows it when no handler is found.
 */
package app.state;

import async.CoroutineExceptionHandler;
import async.EmptyCoroutineContext;

import coroutines.AbstractCoroutineContextElement;
import coroutines.CoroutineContext;

import scopes.CompositionScope;

import text.CharUtils;

import ui3.ContextLambda;

public final class CoroutineExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final OwnerHolder owner;
    public final CompositionScope scope;

    public CoroutineExceptionHandlerImpl(CompositionScope scope, OwnerHolder owner) {
        super(EmptyCoroutineContext.INSTANCE);
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) throws Throwable {
        CharUtils.attachContext(exception, new ContextLambda(11, this.scope, this.owner));
        CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) this.owner.parentContext.get(EmptyCoroutineContext.INSTANCE);
        if (coroutineExceptionHandler != null) {
            coroutineExceptionHandler.handleException(context, exception);
        } else {
            // With no handler found, the exception leaves handleException itself, so the caller
            // receives it.
            throw exception;
        }
    }
}
