/*
 * Returns numerator over denominator by float division: 1 and 2 give 0.5, and a zero denominator
 * gives Infinity or NaN rather than throwing.
 */
package app.ui4;

public final class FractionProvider implements kotlin.jvm.functions.Function0 {
    public final int numerator;
    public final int denominator;

    public FractionProvider(final int n, final int n2) {
        super();
        this.numerator = n;
        this.denominator = n2;
    }

    @Override
    public final Object invoke() {
        return (float) this.numerator / this.denominator;
    }
}
