package app.ui4;

import app.ui3.StarListToggle;
import com.pelbevex.data.GitHubStarList;

import java.util.List;

/**
 * Draws one star-list row per index, with a remembered toggle for selecting that list.
 */
public final class StarListItemContent implements mc.g_2 {
    public final List items;
    public final boolean isBusy;
    public final g2.e1_2 selectedState;
    public final g2.e1_2 nameState;
    public final g2.e1_2 loadingState;

    public StarListItemContent(List list, boolean isBusy, g2.e1_2 selectedState, g2.e1_2 nameState, g2.e1_2 loadingState) {
        this.items = list;
        this.isBusy = isBusy;
        this.selectedState = selectedState;
        this.nameState = nameState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        k1.b_2 itemScope = (k1.b_2) obj;
        int intValue = ((Number) obj2).intValue();
        g2.i0_2 composer = (g2.i0_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        if (!composer.R(intValue2 & 1, (intValue2 & 147) != 146)) {
            composer.U();
            return zb.z_2.a;
        }
        GitHubStarList starList = (GitHubStarList) this.items.get(intValue);
        composer.b0(1649774574);
        // The row is disabled while loading is set or the whole list is busy.
        boolean z = (StarListBatch.isSet(this.loadingState) || this.isBusy) ? false : true;
        boolean f = composer.f(this.selectedState) | composer.f(starList) | composer.f(this.nameState);
        g2.e1_2 mutableState = this.nameState;
        g2.e1_2 mutableState2 = this.selectedState;
        Object remembered = composer.O();
        // The toggle is rebuilt only when the selection, the list or the name state changes;
        // otherwise the stored instance is reused.
        if (f || remembered == g2.m_2.a) {
            remembered = new StarListToggle(starList, mutableState2, mutableState, 1);
            composer.m0(remembered);
        }
        ProfileComposables.StarListItem(starList, z, (mc.a_2) remembered, composer, 0, 0);
        composer.p(false);
        return zb.z_2.a;
    }
}
