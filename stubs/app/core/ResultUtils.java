// Stand-in for the invented name app.core.ResultUtils: check is kotlin.ResultKt.throwOnFailure, handing on to the
// real one.
package app.core;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure(result) */
    public static void check(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
