// Stand-in for the invented name app.dispatch.CollectionExt (the R8-merged kotlin.collections.CollectionsKt facade
// ac.o_2 under a readable name): the members called, each handing on to the real one.
package app.dispatch;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionExt {
    private CollectionExt() {
    }

    /** CollectionsKt.removeAll(list, predicate) */
    public static boolean removeWhere(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** CollectionsKt.first(list) */
    public static Object firstElement(List list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.getOrNull(list, index): R8 moved the index first */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.getOrNull(list, index): R8 moved the index first */
    public static Object itemAt(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.plus(collection, element) */
    public static List plus(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    /** CollectionsKt.joinToString$default: R8 dropped limit and truncated; the mask's bits for them stay set */
    public static String C0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
