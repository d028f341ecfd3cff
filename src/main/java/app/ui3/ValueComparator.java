package app.ui3;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparator whose ordering rule is chosen by kind.
 */
public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Map entries by their Long value, largest first.
                return a.a_2.o((Long) ((Map.Entry) obj2).getValue(), (Long) ((Map.Entry) obj).getValue());
            default:
                // Pairs by their Integer first component, smallest first.
                return a.a_2.o((Integer) ((kotlin.Triple) obj).getFirst(), (Integer) ((kotlin.Triple) obj2).getFirst());
        }
    }
}
