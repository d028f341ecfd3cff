/*
 * Renders one row of a lazy list of diff lines. The item at the given index is drawn as a
 * DiffLineRow inside a box node, followed by the review comments filed under each label of that
 * line. Line clicks go to a FunctionEntity4 handler remembered against viewModel and the line.
 * Thread entries are passed with all callbacks and maps to ReviewScreens.showReviewThreadItem, so
 * this class only picks and orders them. The threads map in $thstate is read again on every run.
 */
package app.ui4;

import java.util.List;
import java.util.Map;

import app.actions.StringFormatKt;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.background.DispatchLambda;
import app.diff.ChangedFile;
import app.ui3.DiffHelpers;
import app.ui3.DiffLine;
import app.ui3.FunctionEntity4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import layout.Alignments;
import layout.Arrangement;
import layout.BoxLayouts;
import node.ComposeDefaults;
import node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import input.ReplyLambda;
import model.ReviewThreads;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import ui.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;

/**
 * Constructor values are captured once. invoke receives the item scope, the index, the composer
 * and the changed flags from its caller.
 */
public final class RepoListContent implements Function4 {
    public final List $items;
    public final Map $itemsByKey;
    public final Function2 $onContextMenu;
    public final StateUpdater3 $onItemClick;
    public final DispatchLambda $onLoadMore;
    public final StateUpdater3 $onReply;
    public final StateUpdater3 $onToggle;
    public final String $owner;
    public final String $repoName;
    public final ChangedFile $threadActions;
    public final ReviewThreads $thstate;
    public final String $title;
    public final ReplyLambda $uiActions;
    public final UiCallbacks $viewModel;

    public RepoListContent(List items, String title, UiCallbacks viewModel, ReviewThreads thstate, String repoName, String owner, ChangedFile threadActions, Map itemsByKey, DispatchLambda onLoadMore, StateUpdater3 onItemClick, Function2 onContextMenu, StateUpdater3 onToggle, StateUpdater3 onReply, ReplyLambda uiActions) {
        this.$items = items;
        this.$title = title;
        this.$viewModel = viewModel;
        this.$thstate = thstate;
        this.$repoName = repoName;
        this.$owner = owner;
        this.$threadActions = threadActions;
        this.$itemsByKey = itemsByKey;
        this.$onLoadMore = onLoadMore;
        this.$onItemClick = onItemClick;
        this.$onContextMenu = onContextMenu;
        this.$onToggle = onToggle;
        this.$onReply = onReply;
        this.$uiActions = uiActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        // Unless the caller already recorded them, bits 1 to 2 are filled with whether the scope
        // changed (4) or not (2). Bits 4 to 5 are filled the same way for the index (32 or 16).
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(items) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // Skipping needs (i2 & 147) == 146: scope unchanged (2), index unchanged (16), bit 128 set
        // by the caller and bit 0 clear. For example, i2 = 146 may skip, while 147 (forced) or 148
        // (scope changed) always runs.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // An index outside $items throws IndexOutOfBoundsException here, before any group or
            // node is opened.
            DiffLine line = (DiffLine) this.$items.get(i);
            composer.startReplaceGroup(-1346142811);
            androidx.compose.ui.layout.MeasurePolicy verticalArrangement = BoxLayouts.a(Alignments.c, AlignmentDefaults.d0, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ModifierHelper.c(composer, ModifierCompanion.INSTANCE);
            ComposeDefaults.N.getClass();
            Function0 setters = ComposeKeys.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(setters);
            } else {
                composer.useNode();
            }
            ComposeSlots.K(composer, verticalArrangement, ComposeKeys.f);
            ComposeSlots.K(composer, currentCompositionLocalMap, ComposeKeys.e);
            ComposeSlots.K(composer, currentCompositeKeyHash, ComposeKeys.g);
            ComposeSlots.G(composer, ComposeKeys.h);
            ComposeSlots.K(composer, modifierC, ComposeKeys.d);
            // The colours are read from the AppTheme.shapes composition local and cast to
            // ThemeColors.
            ThemeColors colors = (ThemeColors) composer.consume(AppTheme.shapes);
            UiCallbacks viewModel = this.$viewModel;
            boolean lineChanged = composer.changed(viewModel) | composer.changed(line);
            Object onLineClick = composer.rememberedValue();
            // The click handler is remembered and only rebuilt when the line or callbacks change
            if (lineChanged || onLineClick == ComposerEmpty.a) {
                onLineClick = new FunctionEntity4(13, viewModel, line);
                composer.updateRememberedValue(onLineClick);
            }
            DiffHelpers.DiffLineRow(line, colors, this.$title, (Function0) onLineClick, composer, 0, 0);
            composer.startReplaceGroup(1506017292);
            // Each label of the line is looked up in the thread map. A label with no entry opens
            // an empty group under its own key, so the present and absent cases keep distinct
            // group structure.
            for (String label : (List<String>) ReviewScreens.diffLineLabels(line)) {
                List list = (List) ((Map) this.$thstate.threads).get(label);
                if (list == null) {
                    composer.startReplaceGroup(1957678857);
                    composer.endReplaceGroup();
                    continue;
                }
                composer.startReplaceGroup(1957678858);
                // Entries are drawn in the list's order, each with the same set of callbacks and
                // maps.
                for (ReviewCommentEntry entry : (Iterable<ReviewCommentEntry>) list) {
                    ReviewScreens.showReviewThreadItem(this.$repoName, this.$owner, this.$threadActions, this.$itemsByKey, this.$onLoadMore, this.$onItemClick, this.$onContextMenu, this.$onToggle, this.$onReply, this.$uiActions, entry, composer);
                }
                composer.endReplaceGroup();
            }
            // Nothing else in this method closes the label loop group, the box node or the item
            // group opened above, so they are left open for this call.
            StringFormatKt.endGroups(composer, false, true, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
