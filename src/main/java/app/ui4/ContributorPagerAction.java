/*
 * Forwards one press to a ContributorPager, with kind choosing the call: 0 calls loadNext, 2 calls
 * stopScan, and 1 calls resume.
 */
package app.ui4;

import com.pelbevex.data.ContributorPager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContributorPagerAction implements Function0 {
    public final int kind;
    public final ContributorPager pager;

    public ContributorPagerAction(ContributorPager contributorPager, int i) {
        this.kind = i;
        this.pager = contributorPager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.pager.loadNext();
                return Unit.INSTANCE;
            case 1:
                this.pager.resume();
                return Unit.INSTANCE;
            case 2:
                this.pager.stopScan();
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, negatives included, lands here and resumes the pager
            // exactly as kind 1 does.
            default:
                this.pager.resume();
                return Unit.INSTANCE;
        }
    }
}
