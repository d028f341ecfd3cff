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
 * Composable body for the issue search form: a scrolling column with the title field, the length
 * row, Issues/Pull Requests tabs, repository field, optional involvement tabs, state filter,
 * keyword, query summary and search text.
 */
public final class IssueSearchScreen implements Function2 {
    public final boolean repoFormatValid;
    public final ThemeColors colors;
    public final int maxLength;
    public final IssueQuery query;
    public final g2.e1_2 pullRequestTabState;
    public final g2.e1_2 repoState;
    public final g2.e1_2 keywordState;
    public final g2.e1_2 searchTextState;
    public final g2.e1_2 selectedInvolvementState;
    public final g2.e1_2 selectedStateFilterState;
    public final g2.e1_2 titleState;
    public final String repoName;
    public final ArrayList involvements;

    public IssueSearchScreen(boolean repoFormatValid, ThemeColors colors, String repoName, ArrayList involvements, IssueQuery query, g2.e1_2 titleState, int maxLength, g2.e1_2 pullRequestTabState, g2.e1_2 searchTextState, g2.e1_2 repoState, g2.e1_2 selectedInvolvementState, g2.e1_2 selectedStateFilterState, g2.e1_2 keywordState) {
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
        g2.i0_2 composer = (g2.i0_2) obj;
        int changed = (Integer) obj2;
        // Bit 0 of the changed flags forces composition; when the low two bits equal 2 the inputs
        // are unchanged and the whole body is skipped via composer.U().
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        g2.a_2 applier = composer.a_3;
        if (composer.R(forceFlag, shouldCompose)) {
            // Scrollable column holding the whole form
            c1.c2_2 scrollState = c1.p_2.t(composer);
            x2.n_2 modifier = x2.n_2.a;
            x2.q_2 scrollModifier = c1.p_2.u(modifier, scrollState, true, true);
            i1.v_2 columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            g2.r1_2 columnLocals = composer.l();
            x2.q_2 columnModifier = x2.a_2.c(composer, scrollModifier);
            x3.f_2 nodeConstructor = x3.g_2.b;
            // The node is created on first composition (composer.S) and reused otherwise; the
            // setters that follow must run in this order: measure policy, locals, key hash,
            // modifier.
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            x3.e_2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
            x3.e_2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, columnLocals, setLocals);
            Integer columnKey = columnKeyHash;
            x3.e_2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, columnKey, setKeyHash);
            x3.d_2 applyKeyHash = x3.g_2.h;
            g2.s_2.G(composer, applyKeyHash);
            x3.e_2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, columnModifier, setModifier);
            g2.e1_2 titleState = this.titleState;
            String title = (String) titleState.getValue();
            Object titleChange = composer.O();
            g2.f_2 empty = g2.m_2.a;
            // Callbacks are remembered in the composer slot and built only when the slot is empty,
            // so recomposition reuses the same lambda instance.
            if (titleChange == empty) {
                titleChange = new StateSetter(titleState, 2);
                composer.m0(titleChange);
            }
            Function1 onTitleChange = (Function1) titleChange;
            String nameLabel = SearchUtils.localize("名称");
            g2.t2_2 titleValue = titleState;
            FormControls.TextInput(title, onTitleChange, nameLabel, null, false, 0, false, null, null, null, null, null, false, composer, 48, 0, 16376);
            // Row with the length warning and the character counter
            x2.q_2 rowWidth = i1.c2_2.c(modifier, 1.0F);
            float smallGap = 4;
            x2.q_2 rowModifier = i1.d_2.z(rowWidth, smallGap, 2);
            x2.h_2 rowAlignment = x2.b_2.b0;
            i1.y1_2 rowPolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            g2.r1_2 rowLocals = composer.l();
            x2.q_2 rowMaterialized = x2.a_2.c(composer, rowModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
            g2.s_2.K(composer, rowLocals, setLocals);
            j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g2.s_2.K(composer, rowMaterialized, setModifier);
            ThemeColors colors = this.colors;
            // maxLength is treated as an overflow flag: any positive value shows the warning and
            // turns the counter to the error colour.
            int overflow = this.maxLength;
            if (overflow > 0) {
                // The two branches use different group keys so the composer can tell the warning
                // layout from the spacer layout.
                composer.b0(-1317564358);
                String limitText = SearchUtils.localizeFormat("名称不能超过 {0} 个字符", 24);
                // The weight must be positive; a weight of zero or less reports an error instead
                // of laying out.
                if (!(1.0F > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero");
                }
                i1.f1_2 weight = new i1.f1_2(1.0F, true);
                long limitSize = u4.a_2.e(12);
                c2.ua_2.b(limitText, weight, colors.error, limitSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                composer.p(false);
            } else {
                composer.b0(96049242);
                if (!(1.0F > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero");
                }
                // With no overflow, an empty weighted spacer takes the warning's place so the
                // counter stays right-aligned.
                i1.d_2.h(composer, new i1.f1_2(1.0F, true));
                composer.p(false);
            }
            // Counts characters after uc.m_2.n0 is applied to the title, against a fixed limit of
            // 24. For example, a 7-character title shows "7/24".
            String counter = uc.m_2.n0((String) titleValue.getValue()).toString().length() + "/24";
            long counterSize = u4.a_2.e(12);
            long counterColor;
            if (overflow > 0) {
                counterColor = colors.error;
            } else {
                counterColor = colors.muted;
            }
            c2.ua_2.b(counter, null, counterColor, counterSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.p(true);
            float mediumGap = 6;
            i1.d_2.h(composer, i1.c2_2.d(modifier, mediumGap));
            List tabs = a.a_2.O(new String[]{"Issues", "Pull Requests"});
            g2.e1_2 pullRequestTab = this.pullRequestTabState;
            // The tab index comes from the boolean: true selects "Pull Requests" (1), false
            // selects "Issues" (0).
            int tabIndex = ((Boolean) pullRequestTab.getValue()).booleanValue() ? 1 : 0;
            Object tabChange = composer.O();
            g2.e1_2 searchText = this.searchTextState;
            if (tabChange == empty) {
                // The tab callback is built from both the tab state and the search text state.
                tabChange = new PairedStateUpdater(pullRequestTab, searchText, 11);
                composer.m0(tabChange);
            }
            FormControls.FormTabs(tabs, tabIndex, null, false, (Function1) tabChange, composer, 24582, 12);
            float largeGap = 10;
            g2.e1_2 repoState = this.repoState;
            String repo = (String) j6.e0_2.d(modifier, largeGap, composer, repoState);
            Object repoChange = composer.O();
            if (repoChange == empty) {
                repoChange = new StateSetter(repoState, 3);
                composer.m0(repoChange);
            }
            FormControls.TextInput(repo, (Function1) repoChange, SearchUtils.localize("仓库（可选）"), null, false, 0, false,
                    "owner/name", null, null, null, null, false, composer, 12582960, 0, 16248);
            // The format error group is always opened and closed by the shared p(false) below,
            // even when it emits nothing.
            if (!repoFormatValid) {
                composer.b0(1153795528);
                String formatError = SearchUtils.localize("格式应为 owner/name");
                long formatErrorSize = u4.a_2.e(12);
                c2.ua_2.b(formatError, null, colors.error, formatErrorSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            } else {
                composer.b0(1153856071);
            }
            composer.p(false);
            // Without a repository the search covers the user's own involvement
            if (repoName.length() == 0) {
                composer.b0(1153902261);
                i1.d_2.h(composer, i1.c2_2.d(modifier, largeGap));
                String hint = SearchUtils.localize("不填仓库时，搜索与你相关的内容");
                long hintSize = u4.a_2.e(12);
                c2.ua_2.b(hint, null, colors.muted, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                i1.d_2.h(composer, i1.c2_2.d(modifier, mediumGap));
                ArrayList involvements = this.involvements;
                ArrayList labels = new ArrayList<>(ac.p_2.j0(involvements, 10));
                int size = involvements.size();
                int index = 0;
                while (index < size) {
                    Object item = involvements.get(index);
                    index++;
                    labels.add(((Involvement) item).getLabel());
                }
                g2.e1_2 selectedInvolvement = this.selectedInvolvementState;
                // If the stored involvement is not in the list, indexOf returns -1 and the first
                // tab is selected instead.
                int selectedIndex = involvements.indexOf((Involvement) selectedInvolvement.getValue());
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                boolean involvementsChanged = composer.h(involvements);
                Object involvementChange = composer.O();
                // Unlike the other callbacks, this one is rebuilt whenever the involvements list
                // changes, because it captures that list.
                if (involvementsChanged || involvementChange == empty) {
                    involvementChange = new InvolvementListLambda(involvements, selectedInvolvement, 0);
                    composer.m0(involvementChange);
                }
                FormControls.FormTabs(labels, selectedIndex, null, false, (Function1) involvementChange, composer, 0, 12);
                composer.p(false);
            } else {
                composer.b0(1154196327);
                composer.p(false);
            }
            i1.d_2.h(composer, i1.c2_2.d(modifier, smallGap));
            Iterable stateEntries = IssueStateFilter.getEntries();
            ArrayList stateLabels = new ArrayList<>(ac.p_2.j0(stateEntries, 10));
            for (IssueStateFilter filter : (Iterable<IssueStateFilter>) stateEntries) {
                stateLabels.add(filter.getLabel());
            }
            gc.a_2 filterEntries = IssueStateFilter.getEntries();
            g2.e1_2 selectedStateFilter = this.selectedStateFilterState;
            IssueStateFilter currentFilter = (IssueStateFilter) selectedStateFilter.getValue();
            // An index of -1 is passed on unchanged if the current filter is not among the
            // entries.
            int filterIndex = ((gc.b_2) filterEntries).indexOf(currentFilter);
            Object filterChange = composer.O();
            if (filterChange == empty) {
                filterChange = new StateSetter(selectedStateFilter, 4);
                composer.m0(filterChange);
            }
            FormControls.FilterTabs(stateLabels, filterIndex, null, false, (Function1) filterChange, composer, 24576, 12);
            g2.e1_2 keywordState = this.keywordState;
            String keyword = (String) keywordState.getValue();
            Object keywordChange = composer.O();
            if (keywordChange == empty) {
                keywordChange = new StateSetter(keywordState, 5);
                composer.m0(keywordChange);
            }
            FormControls.TextInput(keyword, (Function1) keywordChange, SearchUtils.localize("关键词（可选）"), null, false, 0,
                    false, SearchUtils.localize("支持 label:bug 等搜索限定词"), null, null, null,
                    null, false, composer, 48, 0, 16248);
            i1.d_2.h(composer, i1.c2_2.d(modifier, smallGap));
            String summary = query.summary();
            long summarySize = u4.a_2.e(12);
            // The summary is limited to 3 lines.
            c2.ua_2.b(summary, null, colors.muted, summarySize, null, null, 0L, null, 0L, 0, false, 3, 0, null, composer, 24576, 24576, 245738);
            String searchTextValue = (String) j6.e0_2.d(modifier, 12, composer, searchText);
            Object searchTextChange = composer.O();
            if (searchTextChange == empty) {
                searchTextChange = new StateSetter(searchText, 6);
                composer.m0(searchTextChange);
            }
            ProfileComposables.SearchTextField(searchTextValue, (Function1) searchTextChange, composer, 48);
            composer.p(true);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
