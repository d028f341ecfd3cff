/*
 * Composes the issue and pull-request search form as a two-argument function of Composer and
 * changed flags. Every form value lives in a MutableState supplied by the caller, and each input
 * reads its current value from a state and writes back through a change callback that is
 * remembered once, so edits lead to recomposition rather than being held here. The form is one
 * scrollable column: a name field with a length counter row, Issues/Pull Requests tabs, an
 * optional repository field with a format error, involvement tabs when repoName is empty, state
 * filter tabs, a keyword field, the query summary and a search text field.
 */
package app.ui4;

import app.ui3.FormControls;
import app.text.SearchUtils;
import app.theme.ThemeColors;
import com.pelbevex.data.Involvement;
import com.pelbevex.data.IssueQuery;
import com.pelbevex.data.IssueStateFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs fixed values that pick branches (repoFormatValid, maxLength, repoName, involvements,
 * query, colors) with the MutableStates that the inputs edit; the fixed values stay as built for
 * the life of the instance, while the states change under it.
 */
public final class IssueSearchScreen implements Function2 {
    public final boolean repoFormatValid;
    public final ThemeColors colors;
    /**
     * Only the sign matters: a value above zero shows the limit warning in colors.error and gives
     * the counter the same color, while zero or below takes the other group and the muted counter
     * color.
     */
    public final int maxLength;
    public final IssueQuery query;
    public final androidx.compose.runtime.MutableState pullRequestTabState;
    public final androidx.compose.runtime.MutableState repoState;
    public final androidx.compose.runtime.MutableState keywordState;
    public final androidx.compose.runtime.MutableState searchTextState;
    public final androidx.compose.runtime.MutableState selectedInvolvementState;
    public final androidx.compose.runtime.MutableState selectedStateFilterState;
    public final androidx.compose.runtime.MutableState titleState;
    /**
     * Tested only for being empty, to decide whether the hint and the involvement tabs appear; it
     * is the constructor value, not the live repoState text, so typing in the repository field
     * does not flip that branch within this instance.
     */
    public final String repoName;
    public final ArrayList involvements;

    public IssueSearchScreen(boolean repoFormatValid, ThemeColors colors, String repoName, ArrayList involvements, IssueQuery query, androidx.compose.runtime.MutableState titleState, int maxLength, androidx.compose.runtime.MutableState pullRequestTabState, androidx.compose.runtime.MutableState searchTextState, androidx.compose.runtime.MutableState repoState, androidx.compose.runtime.MutableState selectedInvolvementState, androidx.compose.runtime.MutableState selectedStateFilterState, androidx.compose.runtime.MutableState keywordState) {
        this.repoFormatValid = repoFormatValid;
        this.colors = colors;
        this.repoName = repoName;
        this.involvements = involvements;
        this.query = query;
        this.titleState = titleState;
        this.maxLength = maxLength;
        this.pullRequestTabState = pullRequestTabState;
        this.searchTextState = searchTextState;
        this.repoState = repoState;
        this.selectedInvolvementState = selectedInvolvementState;
        this.selectedStateFilterState = selectedStateFilterState;
        this.keywordState = keywordState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // Bit 0 of the changed flags forces composition; when the low two bits equal 2 the inputs
        // are unchanged and the whole body is skipped via composer.skipToGroupEnd().
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Applier applier = composer.getApplier();
        if (composer.shouldExecute(shouldCompose, forceFlag)) {
            // Scrollable column holding the whole form
            androidx.compose.foundation.ScrollState scrollState = c1.p_2.t(composer);
            androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
            androidx.compose.ui.Modifier scrollModifier = c1.p_2.u(modifier, scrollState, true, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = x2.a_2.c(composer, scrollModifier);
            kotlin.jvm.functions.Function0 nodeConstructor = x3.g_2.b;
            // The node is created on first composition (composer.getInserting()) and reused otherwise; the
            // setters that follow must run in this order: measure policy, locals, key hash,
            // modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, columnLocals, setLocals);
            Integer columnKey = columnKeyHash;
            kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, columnKey, setKeyHash);
            kotlin.jvm.functions.Function1 applyKeyHash = x3.g_2.h;
            g2.s_2.G(composer, applyKeyHash);
            kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, columnModifier, setModifier);
            // The name field shows titleState's value and sends edits through a StateSetter built
            // with kind 2; titleValue below is the same state, read again for the counter.
            androidx.compose.runtime.MutableState titleState = this.titleState;
            String title = (String) titleState.getValue();
            // Each callback has its own remembered slot: it is built only while the slot still
            // equals empty and is then stored, so later compositions pass the same instance. This
            // relies on the rememberedValue calls below running in the same order on every
            // composition.
            Object titleChange = composer.rememberedValue();
            Object empty = g2.m_2.a;
            if (titleChange == empty) {
                titleChange = new StateSetter(titleState, 2);
                composer.updateRememberedValue(titleChange);
            }
            Function1 onTitleChange = (Function1) titleChange;
            String nameLabel = SearchUtils.localize("名称");
            androidx.compose.runtime.State titleValue = titleState;
            FormControls.TextInput(title, onTitleChange, nameLabel, null, false, 0, false, null, null, null, null, null, false, composer, 48, 0, 16376);
            // Row with the length warning and the character counter
            androidx.compose.ui.Modifier rowWidth = i1.c2_2.c(modifier, 1.0F);
            float smallGap = 4;
            androidx.compose.ui.Modifier rowModifier = i1.d_2.z(rowWidth, smallGap, 2);
            androidx.compose.ui.Alignment.Vertical rowAlignment = x2.b_2.b0;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = x2.a_2.c(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
            g2.s_2.K(composer, rowLocals, setLocals);
            j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g2.s_2.K(composer, rowMaterialized, setModifier);
            ThemeColors colors = this.colors;
            int overflow = this.maxLength;
            // For example, maxLength 3 shows the warning formatted with 24, and maxLength 0 runs
            // the other group; the two groups use different keys, so switching between them
            // replaces the content instead of reusing it.
            if (overflow > 0) {
                composer.startReplaceGroup(-1317564358);
                String limitText = SearchUtils.localizeFormat("名称不能超过 {0} 个字符", 24);
                if (!(1.0F > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero");
                }
                i1.f1_2 weight = new i1.f1_2(1.0F, true);
                long limitSize = u4.a_2.e(12);
                c2.ua_2.b(limitText, weight, colors.error, limitSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(96049242);
                if (!(1.0F > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero");
                }
                i1.d_2.h(composer, new i1.f1_2(1.0F, true));
                composer.endReplaceGroup();
            }
            // The counter is the length of the text that uc.m_2.n0 returns for the current title,
            // followed by the fixed /24, so a 5-character result reads 5/24. It is never compared
            // with 24 here, so its color follows maxLength only.
            String counter = uc.m_2.n0((String) titleValue.getValue()).toString().length() + "/24";
            long counterSize = u4.a_2.e(12);
            long counterColor;
            if (overflow > 0) {
                counterColor = colors.error;
            } else {
                counterColor = colors.muted;
            }
            c2.ua_2.b(counter, null, counterColor, counterSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the row node, so the items that follow are placed back in the column; this
            // endNode must stay between the row's content and the tabs.
            composer.endNode();
            float mediumGap = 6;
            i1.d_2.h(composer, i1.c2_2.d(modifier, mediumGap));
            List tabs = a.a_2.O(new String[]{"Issues", "Pull Requests"});
            androidx.compose.runtime.MutableState pullRequestTab = this.pullRequestTabState;
            // Tab 0 is Issues and tab 1 is Pull Requests, so a true pullRequestTabState selects
            // index 1.
            int tabIndex = ((Boolean) pullRequestTab.getValue()).booleanValue() ? 1 : 0;
            Object tabChange = composer.rememberedValue();
            androidx.compose.runtime.MutableState searchText = this.searchTextState;
            if (tabChange == empty) {
                // Unlike the other callbacks, this one is built with two states, the tab flag and
                // the search text, so a tab change has access to both; it is still remembered only
                // once.
                tabChange = new PairedStateUpdater(pullRequestTab, searchText, 11);
                composer.updateRememberedValue(tabChange);
            }
            FormControls.FormTabs(tabs, tabIndex, null, false, (Function1) tabChange, composer, 24582, 12);
            float largeGap = 10;
            androidx.compose.runtime.MutableState repoState = this.repoState;
            String repo = (String) j6.e0_2.d(modifier, largeGap, composer, repoState);
            Object repoChange = composer.rememberedValue();
            if (repoChange == empty) {
                repoChange = new StateSetter(repoState, 3);
                composer.updateRememberedValue(repoChange);
            }
            FormControls.TextInput(repo, (Function1) repoChange, SearchUtils.localize("仓库（可选）"), null, false, 0, false,
                    "owner/name", null, null, null, null, false, composer, 12582960, 0, 16248);
            // When repoFormatValid is false, a small error line in colors.error follows the
            // repository field. Each branch opens a group with its own key, and the single
            // endReplaceGroup after the if closes whichever one was opened.
            if (!repoFormatValid) {
                composer.startReplaceGroup(1153795528);
                String formatError = SearchUtils.localize("格式应为 owner/name");
                long formatErrorSize = u4.a_2.e(12);
                c2.ua_2.b(formatError, null, colors.error, formatErrorSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            } else {
                composer.startReplaceGroup(1153856071);
            }
            composer.endReplaceGroup();
            // Without a repository the search covers the user's own involvement
            if (repoName.length() == 0) {
                // Only this branch composes the hint and the involvement tabs; the else branch
                // opens and closes an empty group of its own, so both outcomes leave a group at
                // this spot.
                composer.startReplaceGroup(1153902261);
                i1.d_2.h(composer, i1.c2_2.d(modifier, largeGap));
                String hint = SearchUtils.localize("不填仓库时，搜索与你相关的内容");
                long hintSize = u4.a_2.e(12);
                c2.ua_2.b(hint, null, colors.muted, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                i1.d_2.h(composer, i1.c2_2.d(modifier, mediumGap));
                ArrayList involvements = this.involvements;
                ArrayList labels = new ArrayList<>(ac.p_2.j0(involvements, 10));
                // Labels are collected in list order, so each label's position equals its
                // involvement's position in involvements.
                int size = involvements.size();
                int index = 0;
                while (index < size) {
                    Object item = involvements.get(index);
                    index++;
                    labels.add(((Involvement) item).getLabel());
                }
                androidx.compose.runtime.MutableState selectedInvolvement = this.selectedInvolvementState;
                // When the stored Involvement is not in the list, indexOf returns -1 and the first
                // tab is shown as selected instead; with three involvements and an absent value,
                // index 0 is passed and the state itself is left as it is.
                int selectedIndex = involvements.indexOf((Involvement) selectedInvolvement.getValue());
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                // This callback captures the involvements list, so besides the empty-slot case it
                // is rebuilt whenever changedInstance sees a different list; without that check it
                // would keep working on the list from an earlier composition.
                boolean involvementsChanged = composer.changedInstance(involvements);
                Object involvementChange = composer.rememberedValue();
                if (involvementsChanged || involvementChange == empty) {
                    involvementChange = new InvolvementListLambda(involvements, selectedInvolvement, 0);
                    composer.updateRememberedValue(involvementChange);
                }
                FormControls.FormTabs(labels, selectedIndex, null, false, (Function1) involvementChange, composer, 0, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1154196327);
                composer.endReplaceGroup();
            }
            i1.d_2.h(composer, i1.c2_2.d(modifier, smallGap));
            // The labels and the selection index both come from IssueStateFilter.getEntries() in
            // the same order, so label positions and filter positions match.
            Iterable stateEntries = IssueStateFilter.getEntries();
            ArrayList stateLabels = new ArrayList<>(ac.p_2.j0(stateEntries, 10));
            for (IssueStateFilter filter : (Iterable<IssueStateFilter>) stateEntries) {
                stateLabels.add(filter.getLabel());
            }
            kotlin.enums.EnumEntries filterEntries = IssueStateFilter.getEntries();
            androidx.compose.runtime.MutableState selectedStateFilter = this.selectedStateFilterState;
            IssueStateFilter currentFilter = (IssueStateFilter) selectedStateFilter.getValue();
            // There is no fallback here as there is for involvements: a value that is not among
            // the entries, such as null, gives -1, which goes to FilterTabs as it is.
            int filterIndex = ((kotlin.enums.EnumEntries) filterEntries).indexOf(currentFilter);
            Object filterChange = composer.rememberedValue();
            if (filterChange == empty) {
                filterChange = new StateSetter(selectedStateFilter, 4);
                composer.updateRememberedValue(filterChange);
            }
            FormControls.FilterTabs(stateLabels, filterIndex, null, false, (Function1) filterChange, composer, 24576, 12);
            androidx.compose.runtime.MutableState keywordState = this.keywordState;
            String keyword = (String) keywordState.getValue();
            Object keywordChange = composer.rememberedValue();
            if (keywordChange == empty) {
                keywordChange = new StateSetter(keywordState, 5);
                composer.updateRememberedValue(keywordChange);
            }
            FormControls.TextInput(keyword, (Function1) keywordChange, SearchUtils.localize("关键词（可选）"), null, false, 0,
                    false, SearchUtils.localize("支持 label:bug 等搜索限定词"), null, null, null,
                    null, false, composer, 48, 0, 16248);
            i1.d_2.h(composer, i1.c2_2.d(modifier, smallGap));
            // The summary comes from the IssueQuery given at construction, not from the states
            // edited above, so it shows whatever query the caller supplied.
            String summary = query.summary();
            long summarySize = u4.a_2.e(12);
            c2.ua_2.b(summary, null, colors.muted, summarySize, null, null, 0L, null, 0L, 0, false, 3, 0, null, composer, 24576, 24576, 245738);
            // searchText is the same state handed to the tab callback above, so this field and the
            // tab change act on one value; its setter is built with kind 6.
            String searchTextValue = (String) j6.e0_2.d(modifier, 12, composer, searchText);
            Object searchTextChange = composer.rememberedValue();
            if (searchTextChange == empty) {
                searchTextChange = new StateSetter(searchText, 6);
                composer.updateRememberedValue(searchTextChange);
            }
            ProfileComposables.SearchTextField(searchTextValue, (Function1) searchTextChange, composer, 48);
            // Closes the column node opened at the top; it must follow the row's endNode so that
            // the two nodes nest correctly.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
