// Stand-in for the invented name app.dispatch.ResultUtils: kotlin.ResultKt.throwOnFailure, handing on to the real one.
package app.dispatch;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure(result) */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
