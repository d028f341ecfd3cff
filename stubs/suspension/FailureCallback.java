// Plain stand-in for the invented name suspension.FailureCallback: the base of two library callbacks the first commit
// copies (app/state/SuspendableCallback.java, left out, and app/state/SneakyThrowCallback.java; the library is not
// identified): reset() drops what the callback holds, onFailure(cause) reports a failure. No caller constructs either.
package suspension;

public abstract class FailureCallback {
    public abstract void reset();

    public abstract void onFailure(Throwable cause);
}
