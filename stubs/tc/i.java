// Stand-in for R8's name tc.i: a static of kotlin.sequences.SequencesKt (first), handing on to the real one.
package tc;

public final class i {
    private i() {
    }

    /** SequencesKt.first(sequence) */
    public static Object w(kotlin.sequences.Sequence sequence) {
        return kotlin.sequences.SequencesKt.first(sequence);
    }
}
