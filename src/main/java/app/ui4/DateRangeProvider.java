/*
 * Supplies one end of a date range that ends today, as the ISO text of a LocalDate passed to
 * g2.s_2.A.
 */
package app.ui4;

import java.time.LocalDate;

public final class DateRangeProvider implements kotlin.jvm.functions.Function0 {
    // 0 yields the start of the 30-day range, anything else its end.
    public final int variant;
    public final LocalDate today;

    public DateRangeProvider(LocalDate today, int variant) {
        this.variant = variant;
        this.today = today;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Going back 29 days gives 30 days when today itself is counted.
                return g2.s_2.A(this.today.minusDays(29L).toString());
            default:
                return g2.s_2.A(this.today.toString());
        }
    }
}
