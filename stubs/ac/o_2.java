// Stand-in for R8's name ac.o_2: statics of kotlin.collections.CollectionsKt (the ___CollectionsKt part R8 merged),
// each handing on to the real one.
package ac;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class o_2 {
    private o_2() {
    }

    /** CollectionsKt.plus(collection, elements); R8 narrowed the result to the ArrayList it always is */
    public static java.util.ArrayList I0(Collection collection, Iterable elements) {
        return (java.util.ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.firstOrNull(list) */
    public static Object y0(List list) {
        return CollectionsKt.firstOrNull(list);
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

    /** CollectionsKt.sortedWith(items, comparator) */
    public static List Q0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** CollectionsKt.takeLast(items, n), the last n (the newest weeks, the newest ids): R8 swapped the arguments */
    public static List T0(int n, Iterable items) {
        return CollectionsKt.takeLast(CollectionsKt.toList(items), n);
    }

    /** CollectionsKt.chunked(items, size) */
    public static List S0(Iterable items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    /** CollectionsKt.reversed(items) */
    public static List N0(Iterable items) {
        return CollectionsKt.reversed(items);
    }

    /** CollectionsKt.dropLast(list, 1): R8 dropped the constant n */
    public static <T> List<T> u0(List<T> list) {
        return CollectionsKt.dropLast(list, 1);
    }

    /** CollectionsKt.first(list) */
    public static Object w0(List list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.toList(items) */
    public static List Y0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** CollectionsKt.distinct(items) */
    public static List s0(Iterable items) {
        return CollectionsKt.distinct(items);
    }
}
