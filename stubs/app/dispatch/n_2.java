// Stand-in for R8's name app.dispatch.n_2 (= ac.n_2, a facade of Kotlin stdlib statics): only the member the
// enums call, kotlin.enums.EnumEntriesKt.enumEntries, handing on to the real one.
package app.dispatch;

public final class n_2 {
    private n_2() {
    }

    /** kotlin.enums.EnumEntriesKt.enumEntries(entries) */
    public static <E extends Enum<E>> kotlin.enums.EnumEntries<E> M(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
