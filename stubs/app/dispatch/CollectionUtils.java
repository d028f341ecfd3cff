// Stand-in for the invented name app.dispatch.CollectionUtils (= ac.p_2, kotlin.collections.CollectionsKt):
// collectionSizeOrDefault under the names the callers use, handing on to the real one.
package app.dispatch;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.collectionSizeOrDefault(items, default) */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** CollectionsKt.collectionSizeOrDefault(items, default) */
    public static int j0(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
