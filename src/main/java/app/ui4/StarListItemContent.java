/*
 * Renders one row of a lazy list of star lists. The list at the row index is drawn with
 * ProfileComposables.StarListItem, enabled only when loadingState is not set and isBusy is false.
 * Clicking the row runs a remembered ClickAction bound to that list, selectedState and nameState.
 */
package app.ui4;

import app.ui3.ClickAction;
import com.pelbevex.data.GitHubStarList;

import java.util.List;

public final class StarListItemContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final boolean isBusy;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState loadingState;

    public StarListItemContent(List list, boolean isBusy, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState loadingState) {
        this.items = list;
        this.isBusy = isBusy;
        this.selectedState = selectedState;
        this.nameState = nameState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Same scheme as the other lazy rows: mask 6 covers the scope and mask 48 the index, each
        // filled from composer.changed when the caller left it zero.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        if (!composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            composer.skipToGroupEnd();
            return zb.z_2.a;
        }
        GitHubStarList starList = (GitHubStarList) this.items.get(intValue);
        composer.startReplaceGroup(1649774574);
        // The row is enabled only when both checks are false; with isBusy true it is disabled
        // whatever loadingState holds.
        boolean z = (StarListBatch.isSet(this.loadingState) || this.isBusy) ? false : true;
        // Uses | instead of || so every composer.changed call runs on each pass, keeping the
        // values the composer compares against up to date.
        boolean f = composer.changed(this.selectedState) | composer.changed(starList) | composer.changed(this.nameState);
        androidx.compose.runtime.MutableState mutableState = this.nameState;
        androidx.compose.runtime.MutableState mutableState2 = this.selectedState;
        Object remembered = composer.rememberedValue();
        // A new ClickAction is built when any of the three inputs changed or the remembered slot
        // holds g2.m_2.a; otherwise the earlier one is reused.
        if (f || remembered == g2.m_2.a) {
            // Argument order here is starList, selectedState, then nameState.
            remembered = new ClickAction(starList, mutableState2, mutableState, 1);
            composer.updateRememberedValue(remembered);
        }
        ProfileComposables.StarListItem(starList, z, (kotlin.jvm.functions.Function0) remembered, composer, 0, 0);
        composer.endReplaceGroup();
        return zb.z_2.a;
    }
}
