/*
 * Restart callback that redraws a review thread. It stores every argument of
 * ReviewScreens.showReviewThread, and whenever the composer invokes it with a Composer and an int,
 * it calls that function again with the same values. The int argument is ignored apart from its
 * cast. Before each call, the stored changed mask gets its lowest bit set and passes through
 * ComposeSlots.updateChangedFlags.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ContentLambda2 implements Function2 {
    public final /* synthetic */ Function0 $onAvatarClick;
    public final /* synthetic */ Function0 $onLongPress;
    public final /* synthetic */ String $repo;
    public final /* synthetic */ Function1 $trendingContent;
    public final /* synthetic */ Function1 $trendingHeader;
    public final /* synthetic */ Function1 $trendingLoadingContent;
    public final /* synthetic */ Function1 $trendingRowContent;
    public final /* synthetic */ List $viewModel;
    public final /* synthetic */ boolean $viewerCanLike;
    /**
     * Changed-bit mask from the first call; it is reused unchanged as the base for every redraw.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ ReviewCommentEntry $state;
    public final /* synthetic */ String $owner;

    public ContentLambda2(String str, String str2, ReviewCommentEntry reviewThreadState, List list, boolean z, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.$owner = str;
        this.$repo = str2;
        this.$state = reviewThreadState;
        this.$viewModel = list;
        this.$viewerCanLike = z;
        this.$onAvatarClick = function0;
        this.$onLongPress = function02;
        this.$trendingContent = function1;
        this.$trendingHeader = function12;
        this.$trendingLoadingContent = function13;
        this.$trendingRowContent = function14;
        this.$$changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // The eleven stored values go in the same order as the constructor parameters. Nothing
        // here is modified, so the same instance can be invoked any number of times.
        ReviewScreens.showReviewThread(this.$owner, this.$repo, this.$state, this.$viewModel, this.$viewerCanLike, this.$onAvatarClick, this.$onLongPress, this.$trendingContent, this.$trendingHeader, this.$trendingLoadingContent, this.$trendingRowContent, composer, ComposeSlots.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
