/*
 * Coroutine context element identified by the shared KEY. plus, get and minusKey delegate to
 * ContextHelpers, while fold applies operation once, to initial and this element as the only
 * member.
 */
package app.state;

import contexts.ContextHelpers;

import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.Key;

import functions.Function2;

public final class ContextElement implements Element {
    /**
     * One key object, shared by every instance and returned by getKey.
     */
    public static final ComposerSlotKey KEY = new ComposerSlotKey(6);

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextHelpers.plus(this, context);
    }

    @Override
    public final Key getKey() {
        return KEY;
    }

    @Override
    public final Element get(Key key) {
        return ContextHelpers.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ContextHelpers.minusKey(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
