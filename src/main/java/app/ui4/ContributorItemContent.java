/*
 * Renders one row of a lazy contributor list. The item lambda takes the IndexedValue at the
 * requested position, works out the author's login, and passes the contribution to
 * ContributorRows.contributionRow together with the shared range, the snapshot flags and both
 * dates. All seven fields are fixed at construction and shared by every row this lambda draws;
 * only the position changes per call. A navigation click handler is built and remembered only for
 * rows that may navigate, and null is passed otherwise.
 */
package app.ui4;

import com.pelbevex.data.ContributionDateValidation;
import com.pelbevex.data.ContributionRange;
import com.pelbevex.data.ContributionSnapshot;
import com.pelbevex.data.ContributionSource;
import com.pelbevex.data.ContributionSummary;
import com.pelbevex.data.ContributorContribution;
import com.pelbevex.data.User;
import app.nav.NavKt;
import app.nav.NavigationController;

import java.util.ArrayList;

public final class ContributorItemContent implements kotlin.jvm.functions.Function4 {
    /**
     * Holds IndexedValue entries that wrap ContributorContribution objects. The lazy position
     * selects the entry, while the entry's own stored index sets the rank shown.
     */
    public final ArrayList contributions;
    public final ContributionRange range;
    public final ContributionSnapshot snapshot;
    public final String startDate;
    public final String endDate;
    public final ContributionDateValidation validation;
    public final ContributionSummary summary;

    public ContributorItemContent(ArrayList arrayList, ContributionRange contributionRange, ContributionSnapshot contributionSnapshot, String str, String str2, ContributionDateValidation contributionDateValidation, ContributionSummary contributionSummary) {
        this.contributions = arrayList;
        this.range = contributionRange;
        this.snapshot = contributionSnapshot;
        this.startDate = str;
        this.endDate = str2;
        this.validation = contributionDateValidation;
        this.summary = contributionSummary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // Flag values 4 and 2 mark the item scope as changed or unchanged, and 32 and 16 do the
        // same for the index. Each pair is filled in only when the caller left that slot at zero.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146, that is with 2, 16 and 128 set
        // and 1 clear. For example, 2 | 16 | 128 = 146 means neither argument changed and
        // recomposition is not forced, so the composer skips to the group end.
        if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
            kotlin.collections.IndexedValue indexedItem = (kotlin.collections.IndexedValue) this.contributions.get(index);
            composer.startReplaceGroup(-1577438691);
            int i = indexedItem.getIndex();
            ContributorContribution contributorContribution = (ContributorContribution) indexedItem.getValue();
            User author = contributorContribution.getAuthor();
            // A missing author gives a null login. A login for which uc.m_2.P returns true is also
            // reset to null, which then removes the click handler.
            String login = author == null ? null : author.getLogin();
            if (login != null && uc.m_2.P(login)) {
                login = null;
            }
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.localNavigator);
            ContributionRange contributionRange = this.range;
            ContributionSnapshot contributionSnapshot = this.snapshot;
            // The rank comes from the index stored in the IndexedValue, not from the lazy
            // position. An entry wrapping original index 4 shows as rank 5 wherever it sits in
            // this list.
            int i2 = i + 1;
            boolean truncated = contributionSnapshot.getTruncated();
            boolean z = contributionSnapshot.getSource() == ContributionSource.ContributorList;
            boolean personDetails = contributionSnapshot.getPersonDetails();
            ContributionDateValidation contributionDateValidation = this.validation;
            kotlin.jvm.functions.Function0 function0 = null;
            // Rows are only clickable with a login and a valid date range
            if (login == null || (contributionRange == ContributionRange.Custom && contributionDateValidation.getError() != null)) {
                // The empty group matches the group the other branch opens. Its different key lets
                // the composer tell which branch ran last time.
                composer.startReplaceGroup(-1576335589);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1576820273);
                String str = this.startDate;
                // The remembered handler is rebuilt whenever the summary, the navigator, either
                // date or the login changes, so the click always carries the current values.
                boolean h = composer.changedInstance(this.summary) | composer.changedInstance(navigationController) | composer.changed(str) | composer.changed(this.endDate) | composer.changed(login);
                ContributionSummary contributionSummary = this.summary;
                String str2 = this.endDate;
                Object O = composer.rememberedValue();
                if (h || O == g2.m_2.a) {
                    O = new EventEmitter(contributionSummary, navigationController, str, str2, login);
                    composer.updateRememberedValue(O);
                }
                function0 = (kotlin.jvm.functions.Function0) O;
                composer.endReplaceGroup();
            }
            ContributorRows.contributionRow(i2, contributorContribution, contributionRange, truncated, this.startDate, this.endDate, z, personDetails, function0, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
