// Stand-in for the invented name sorting.SubscriptionHandler: kotlin.comparisons.ComparisonsKt (compareValues),
// handing on to the real one.
package sorting;

public final class SubscriptionHandler {
    private SubscriptionHandler() {}

    /** compareValues(a, b): nulls first, else a.compareTo(b). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
