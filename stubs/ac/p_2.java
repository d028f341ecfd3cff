// Stand-in for R8's name ac.p_2: statics of kotlin.collections.CollectionsKt (the __IterablesKt part), handing on
// to the real one.
package ac;

public final class p_2 {
    private p_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault(items, default) */
    public static int j0(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
