/*
 * Holds the state of a suspended BitmapCache2.loadBitmap call, namely the request, url and resumed
 * result, and re-enters loadBitmap with itself when resumed.
 */
package app.ui3;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BitmapCache2 owner;

    public kotlinx.coroutines.CompletableDeferred request;

    public String url;

    public Object result;

    public int state;

    public LoadContinuation(BitmapCache2 bitmapCache2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = bitmapCache2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set before re-entry, and loadBitmap is called with null and 0
        // plus this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadBitmap(null, 0, this);
    }
}
