/*
 * Saves the suspended state of RefreshAction.classify so that resuming this continuation re-enters
 * classify.
 */
package app.ui.screens;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.Lock;

public final class StateContinuation extends ContinuationImpl {
    public java.lang.Object data;
    public int state;
    public final RefreshAction owner;
    public Lock source;
    public long offset;
    public java.lang.CharSequence text;
    public java.lang.Object result;

    public StateContinuation(RefreshAction o, ContinuationImpl q) {
        this.owner = o;
        super(q);
    }

    @Override  // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The high bit of state is set on resume. classify is then re-entered with null and zero
        // arguments plus this continuation, whose fields hold the saved lock, offset, and text.
        this.state = (this.state | 0x80000000);
        return RefreshAction.classify(this.owner, null, 0x00L, null, this);
    }
}
