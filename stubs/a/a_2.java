// Stand-in for R8's name a.a_2: statics of kotlin.collections.CollectionsKt, kotlin.comparisons.ComparisonsKt and
// androidx.glance.layout.SizeModifiersKt that R8 merged into one class, each handing on to the real one.
package a;

import java.util.List;

/**
 * Each static hands its arguments unchanged to the Kotlin or Glance function it names and returns
 * that function's result; n fixes compareBy at exactly two selectors, comparing by first and, on a
 * tie, by second.
 */
public final class a_2 {
    private a_2() {
    }

    /** CollectionsKt.listOf(vararg elements); callers pass the array */
    public static List O(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf(element) */
    public static List N(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** CollectionsKt.getLastIndex(list) */
    public static int C(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** ComparisonsKt.compareValues(a, b) */
    public static int o(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** ComparisonsKt.compareBy(vararg selectors) */
    public static java.util.Comparator n(kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second) {
        return kotlin.comparisons.ComparisonsKt.compareBy(new kotlin.jvm.functions.Function1[]{first, second});
    }

    /** CollectionsKt.createListBuilder() */
    public static List t() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    /** CollectionsKt.build(builder) */
    public static List k(List builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    /** CollectionsKt.throwIndexOverflow() */
    public static void f0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.throwCountOverflow() */
    public static void e0() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** CollectionsKt.arrayListOf(vararg elements) */
    public static java.util.ArrayList g(Object... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifier) */
    public static androidx.glance.GlanceModifier w(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifier);
    }

    /** androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier) */
    public static androidx.glance.GlanceModifier x(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifier);
    }
}
