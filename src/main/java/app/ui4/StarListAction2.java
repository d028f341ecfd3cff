/*
 * Click action that forwards to LoadMoreStarsAction. Each invoke builds a new LoadMoreStarsAction
 * from the stored flag, coroutine scope, states and account, and runs it at once. This class keeps
 * nothing between calls.
 */
package app.ui4;

import kotlin.Unit;
import com.pelbevex.data.StarListAccount;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class StarListAction2 implements Function0 {
    public final /* synthetic */ CoroutineScope $coroutineScope;
    public final /* synthetic */ MutableState $deleteAccount$delegate;
    public final /* synthetic */ StarListAccount $expandedKey;
    public final /* synthetic */ MutableIntState $isExpanded$delegate;
    public final /* synthetic */ boolean $isSet;
    public final /* synthetic */ MutableState $newListName$delegate;
    public final /* synthetic */ MutableState $renameAccount$delegate;
    public final /* synthetic */ MutableState $starLists$delegate;

    /**
     * The third to fifth parameters land in the starLists, deleteAccount and renameAccount fields.
     * The account goes to $expandedKey, the int state to $isExpanded$delegate and the last state
     * to $newListName$delegate.
     */
    public StarListAction2(boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, StarListAccount starListAccount, MutableIntState mutableFilter, MutableState mutableState4) {
        this.$isSet = z;
        this.$coroutineScope = coroutineScope;
        this.$starLists$delegate = mutableState;
        this.$deleteAccount$delegate = mutableState2;
        this.$renameAccount$delegate = mutableState3;
        this.$expandedKey = starListAccount;
        this.$isExpanded$delegate = mutableFilter;
        this.$newListName$delegate = mutableState4;
    }

    @Override // functions.Function0
    public final Object invoke() {
        MutableIntState mutableFilter = this.$isExpanded$delegate;
        MutableState mutableState = this.$newListName$delegate;
        // Arguments follow this class's constructor order, so LoadMoreStarsAction receives each
        // value in the same position.
        new LoadMoreStarsAction(this.$isSet, this.$coroutineScope, this.$starLists$delegate, this.$deleteAccount$delegate, this.$renameAccount$delegate, this.$expandedKey, mutableFilter, mutableState).invoke();
        return Unit.INSTANCE;
    }
}
