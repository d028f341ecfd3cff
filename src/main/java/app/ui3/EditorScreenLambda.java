/*
 * Captures the full argument list of one IssueUiUtils.PagedListContent call and replays it when
 * invoked with a Composer. Twenty-one stored values are forwarded unchanged, followed by three
 * changed ints and one defaults int. Only the first changed int gets its lowest bit set; the other
 * two go through updateChangedFlags as stored, and defaultFlags is passed as is.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.PaddingValues;
import app.nav.PagedSource;
import app.runtime.ComposeSlots;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.Comparator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorScreenLambda implements Function2 {
    public final PagedSource pagedSource;
    public final Modifier fileEntry;
    /**
     * This field is typed LazyListState, and modifier below is typed PaddingValues. Match fields
     * to PagedListContent parameters by type and position.
     */
    public final LazyListState viewModel;
    public final String filePath;
    public final int sourceIndex;
    public final String fileName;
    public final Function0 onSave;
    public final boolean isEditable;
    public final boolean isReadOnly;
    public final PaddingValues modifier;
    public final Function0 onDismiss;
    public final boolean isEnabled;
    public final Function1 onTextChange;
    public final Comparator sortOrder;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final String subtitle;
    public final List items;
    public final Function1 onItemClick;
    public final Function4 content;
    public final Function4 trailing;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    /**
     * Stores each argument as given, with no null checks or copies, so the list and callbacks are
     * the caller's own objects.
     */
    public EditorScreenLambda(PagedSource pagedSource, Modifier fileEntry, LazyListState viewModel, String filePath, int sourceIndex, String fileName, Function0 onSave, boolean isEditable, boolean isReadOnly, PaddingValues modifier, Function0 onDismiss, boolean isEnabled, Function1 onTextChange, Comparator sortOrder, Function1 onSelect, Function1 onLongPress, String subtitle, List items, Function1 onItemClick, Function4 content, Function4 trailing, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.pagedSource = pagedSource;
        this.fileEntry = fileEntry;
        this.viewModel = viewModel;
        this.filePath = filePath;
        this.sourceIndex = sourceIndex;
        this.fileName = fileName;
        this.onSave = onSave;
        this.isEditable = isEditable;
        this.isReadOnly = isReadOnly;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.isEnabled = isEnabled;
        this.onTextChange = onTextChange;
        this.sortOrder = sortOrder;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.subtitle = subtitle;
        this.items = items;
        this.onItemClick = onItemClick;
        this.content = content;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Example: a stored changedFlags of 4 reaches updateChangedFlags as 5, while changedFlags2
        // and changedFlags3 get no OR.
        int updatedChanged = ComposeSlots.updateChangedFlags(this.changedFlags | 1);
        int updatedChanged2 = ComposeSlots.updateChangedFlags(this.changedFlags2);
        int updatedChanged3 = ComposeSlots.updateChangedFlags(this.changedFlags3);
        // Arguments go in field-declaration order. Several neighbours share a type (the Function1
        // callbacks, the booleans, the two Function4 slots), so a swap would still compile while
        // handing values to the wrong parameter.
        IssueUiUtils.PagedListContent(this.pagedSource, this.fileEntry, this.viewModel, this.filePath, this.sourceIndex, this.fileName, this.onSave, this.isEditable, this.isReadOnly, this.modifier, this.onDismiss, this.isEnabled, this.onTextChange, this.sortOrder, this.onSelect, this.onLongPress, this.subtitle, this.items, this.onItemClick, this.content, this.trailing, composer, updatedChanged, updatedChanged2, updatedChanged3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
