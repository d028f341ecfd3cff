// Stand-in for the invented name app.dispatch.MutableListUtils (kotlin.collections.CollectionsKt):
// toMutableList under the name the caller uses, handing on to the real one.
package app.dispatch;

public final class MutableListUtils {
    private MutableListUtils() {
    }

    /** CollectionsKt.toMutableList(collection) */
    public static java.util.List toMutableListCopy(java.util.Collection collection) {
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }
}
