/*
 * An OffsetSource that asks its SuggestionDraft for the offset on every call, passing the stored
 * reverse flag to offsetFor, with nothing cached.
 */
package app.ui.screens;

public final class DelegatingOffsetSource implements OffsetSource {
    public final SuggestionDraft state;
    public final boolean reverse;

    public DelegatingOffsetSource(SuggestionDraft selectionContainer, boolean z) {
        this.state = selectionContainer;
        this.reverse = z;
    }

    @Override
    public final long currentOffset() {
        return this.state.offsetFor(this.reverse);
    }
}
