/*
 * Captures all arguments of a contribution list item so the item can be run later as two-argument
 * composable content. invoke forwards the stored values, the composer and a changed value from
 * g2.s_2.M(1) to ContributionItems.contributionItem.
 */
package app.ui4;

import com.pelbevex.data.ContributionRange;
import com.pelbevex.data.ContributorContribution;

public final class ContributionItemLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ContributorContribution contribution;
    public final ContributionRange range;
    public final boolean highlighted;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onClick;

    public ContributionItemLambda(int kind, ContributorContribution contributorContribution, ContributionRange contributionRange, boolean highlighted, String title, String subtitle, boolean enabled, boolean visible, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.kind = kind;
        this.contribution = contributorContribution;
        this.range = contributionRange;
        this.highlighted = highlighted;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).getClass();
        int changed = g2.s_2.M(1);
        ContributionItems.contributionItem(this.kind, this.contribution, this.range, this.highlighted, this.title, this.subtitle, this.enabled, this.visible, this.onClick, composer, changed);
        // The shared value zb.z_2.a is returned as the lambda's result.
        return zb.z_2.a;
    }
}
