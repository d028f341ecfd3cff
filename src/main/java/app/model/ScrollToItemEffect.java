package app.model;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The repository page's effect keyed on its page index (RepoListScreen): once a page is picked ([pageIndexState] holds
 * it), the list ([listState]) scrolls to the item that holds the pages ([targetIndex]), keeping a small margin above it
 * ([density] turns it into pixels). No page picked scrolls nothing.
 */
public final class ScrollToItemEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    public final int targetIndex;
    public final Density density;
    public final MutableState pageIndexState;
    private int label;

    public ScrollToItemEffect(LazyListState listState, int targetIndex, Density density, MutableState pageIndexState, Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
        this.targetIndex = targetIndex;
        this.density = density;
        this.pageIndexState = pageIndexState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollToItemEffect(this.listState, this.targetIndex, this.density, this.pageIndexState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToItemEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (this.pageIndexState.getValue() == null) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                // 8 dp above the item stay in view.
                int margin = -Math.round(8 * this.density.getDensity());
                if (this.listState.animateScrollToItem(this.targetIndex, margin, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
