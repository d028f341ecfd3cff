/*
 * Resumption step for SuggestionDraft.process: invokeSuspend stores the result in s, sets the top
 * bit of parent and re-enters process with this continuation.
 */
package app.ui.screens;

public final class StateMachineContinuation extends suspension.ContinuationImpl {
    public SuggestionDraft saved;
    public int parent;
    public Object s;
    public final SuggestionDraft this$0;

    public StateMachineContinuation(SuggestionDraft settingsViewModel, suspension.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.s = obj;
        // The OR keeps the lower bits, so a parent of 2 becomes 0x80000002.
        this.parent |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}
