// Stand-in for R8's name ac.a0_2: a static of kotlin.collections.MapsKt (mapOf), handing on to the real one.
package ac;

public final class a0_2 {
    private a0_2() {
    }

    /** MapsKt.mapOf(vararg pairs) */
    public static java.util.Map D0(kotlin.Pair[] pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
