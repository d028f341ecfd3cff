// Stand-in for R8's name td.j_2: statics of kotlin.ResultKt (throwOnFailure, createFailure), each handing on to the
// real one.
package td;

public final class j_2 {
    private j_2() {
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void i(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure */
    public static Object d(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
