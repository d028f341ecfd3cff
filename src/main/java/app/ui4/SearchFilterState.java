package app.ui4;

/**
 * Holds Compose state for one filter; enabled and expanded start false and text starts empty.
 */
public final class SearchFilterState {
    public String title;
    public final androidx.compose.runtime.MutableState enabled;
    public final androidx.compose.runtime.MutableState text;
    public final androidx.compose.runtime.MutableState expanded;
    public final androidx.compose.runtime.snapshots.SnapshotStateList items;
    public final androidx.compose.runtime.snapshots.SnapshotStateList options;

    public SearchFilterState() {
        Boolean b = Boolean.FALSE;
        enabled = g2.s_2.A(b);
        text = g2.s_2.A("");
        expanded = g2.s_2.A(b);
        items = new androidx.compose.runtime.snapshots.SnapshotStateList();
        options = new androidx.compose.runtime.snapshots.SnapshotStateList();
    }

    /**
     * The filter's typed text, under the name the search box sets it by.
     */
    public final androidx.compose.runtime.MutableState getQuery() {
        return text;
    }

    /**
     * The gist editor's names for the same holders (GistEditorScreen type 1): ready (expanded) once the loaded
     * files are in, the draft files (items), the names of the gist's files to delete (options), the description
     * (text) and public (enabled).
     */
    public final androidx.compose.runtime.MutableState getReady() {
        return expanded;
    }

    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.snapshots.SnapshotStateList<com.pelbevex.data.GistDraftFile> getFiles() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.snapshots.SnapshotStateList<String> getDeletedFiles() {
        return options;
    }

    public final androidx.compose.runtime.MutableState getDescription() {
        return text;
    }

    public final boolean isPublic() {
        return (Boolean) enabled.getValue();
    }

    /**
     * This cast throws if expanded is ever set to a non-Boolean value.
     */
    public final boolean isExpanded() {
        return (Boolean) expanded.getValue();
    }
}
