// Stand-in for R8's name app.dispatch.o_2 (= ac.o_2, kotlin.collections.CollectionsKt): takeLast, handing on to the
// real one.
package app.dispatch;

public final class o_2 {
    private o_2() {
    }

    /** CollectionsKt.takeLast(items, n), the last n (the newest weeks, the newest ids): R8 swapped the arguments */
    public static java.util.List T0(int n, Iterable items) {
        return kotlin.collections.CollectionsKt.takeLast(kotlin.collections.CollectionsKt.toList(items), n);
    }
}
