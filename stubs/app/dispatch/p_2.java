// Stand-in for R8's name app.dispatch.p_2 (= ac.p_2, kotlin.collections.CollectionsKt): collectionSizeOrDefault,
// handing on to the real one.
package app.dispatch;

public final class p_2 {
    private p_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault(items, default) */
    public static int j0(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
