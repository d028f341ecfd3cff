/*
 * Compose content, drawn only when visible is true, that lays out a themed column holding a
 * divider and a row. In that row a weighted inner column shows a status line and a hint line,
 * followed by an action button. Text and cursor come from the EditorState draft on each pass and
 * the CRLF marker from editorConfig. The button's action is remembered once and wraps saveState.
 * The layout nodes are emitted by hand, so each one must open and close in matching order.
 */
package app.ui4;

import com.pelbevex.data.RepoWrite;

import app.ui3.IssueUiUtils;
import app.theme.ThemeColors;
import app.widgets.EditorState;

public final class DraftEditorContent implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final ThemeColors colors;
    public final boolean canCommit;
    public final EditorState draft;
    public final FileInfo editorConfig;
    public final boolean modified;
    public final boolean localOnly;
    public final androidx.compose.runtime.MutableState saveState;

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer)object;
        int n = (Integer)object2;
        // changed is false only when the low two bits of n equal 2, so n = 2 gives false and n = 3
        // gives true. Together with bit 0 it lets shouldExecute decide whether to run the body or
        // skip through skipToGroupEnd.
        boolean changed = (n & 3) != 2;
        int changedBit = n & 1;
        androidx.compose.runtime.Applier applier = c.getApplier();
        if (c.shouldExecute(changed, changedBit)) {
            // When visible is false only an empty group is emitted, so the group open and close stay
            // balanced.
            if (this.visible) {
                // This key differs from the hidden branch's 1819862459, so switching visible
                // replaces one group with the other rather than reusing its slots.
                c.startReplaceGroup(-1603903355);
                ThemeColors themeColors = this.colors;
                long l = themeColors.background;
                androidx.compose.ui.graphics.Shape shape = e3.b0_2.b;
                androidx.compose.ui.Modifier.Companion n_22 = x2.n_2.a;
                androidx.compose.ui.Modifier columnModifier = i1.d_2.I(i1.d_2.I(c1.p_2.g(n_22, l, shape), i1.d_2.g), i1.d_2.f);
                androidx.compose.foundation.layout.Arrangement.Vertical arrangement = i1.j_2.c;
                androidx.compose.ui.Alignment.Horizontal alignment = x2.b_2.d0;
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(arrangement, alignment, c, 0);
                // Each node's hash, locals and materialized modifier are read from the composer
                // just before that node starts, since they depend on the current position in the
                // composition.
                int columnHash = Long.hashCode(c.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap columnLocals = c.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier columnMaterialized = x2.a_2.c(c, columnModifier);
                kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                // Every layout node here follows one pattern: startReusableNode, then createNode
                // with nodeFactory when the composer is inserting or useNode to reuse the existing
                // node, then its policy, locals, hash and modifier are applied.
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(nodeFactory);
                } else {
                    c.useNode();
                }
                kotlin.jvm.functions.Function2 setPolicy = x3.g_2.f;
                g2.s_2.K(c, columnPolicy, setPolicy);
                kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
                g2.s_2.K(c, columnLocals, setLocals);
                Integer columnHashBox = columnHash;
                kotlin.jvm.functions.Function2 setHash = x3.g_2.g;
                g2.s_2.K(c, columnHashBox, setHash);
                kotlin.jvm.functions.Function1 updateHash = x3.g_2.h;
                g2.s_2.G(c, updateHash);
                kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
                g2.s_2.K(c, columnMaterialized, setModifier);
                // The divider is emitted first inside the column, so it sits above the row.
                IssueUiUtils.dividerLine(0, 1, c, null);
                androidx.compose.ui.Modifier fullWidth = i1.c2_2.c(n_22, 1.0F);
                // spacing is used twice: as the second value given to i1.d_2.z for the row, and
                // again in i1.c2_2.p before the button.
                float spacing = 8;
                androidx.compose.ui.Modifier rowModifier = i1.d_2.z(fullWidth, 16, spacing);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = x2.b_2.b0;
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, verticalAlignment, c, 48);
                int rowHash = Long.hashCode(c.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap rowLocals = c.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterialized = x2.a_2.c(c, rowModifier);
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(nodeFactory);
                } else {
                    c.useNode();
                }
                g2.s_2.K(c, rowPolicy, setPolicy);
                g2.s_2.K(c, rowLocals, setLocals);
                j6.e0_2.u(rowHash, c, setHash, c, updateHash);
                g2.s_2.K(c, rowMaterialized, setModifier);
                if (!(1.0F > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero");
                }
                i1.f1_2 weight = new i1.f1_2(1.0F, true);
                androidx.compose.ui.layout.MeasurePolicy innerPolicy = i1.u_2.a(arrangement, alignment, c, 0);
                int innerHash = Long.hashCode(c.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap innerLocals = c.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier innerMaterialized = x2.a_2.c(c, weight);
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(nodeFactory);
                } else {
                    c.useNode();
                }
                g2.s_2.K(c, innerPolicy, setPolicy);
                g2.s_2.K(c, innerLocals, setLocals);
                j6.e0_2.u(innerHash, c, setHash, c, updateHash);
                g2.s_2.K(c, innerMaterialized, setModifier);
                // Text and selection are read from the draft on each pass, so the counts follow
                // edits.
                androidx.compose.ui.text.input.TextFieldValue value = this.draft.textValue();
                long selection = n4.TextFieldValueFields.b(value);
                androidx.compose.ui.text.AnnotatedString text = value.getAnnotatedString();
                int rangeConstant = i4.n0_2.c;
                String string = text.getText();
                // Line number of the cursor: count the newlines before the selection start.
                int n7 = ac.n_2.t((int)(selection >> 32), 0, string.length());
                int n8 = 1;
                for (int i = 0; i < n7; ++i) {
                    if (string.charAt(i) == '\n') {
                        ++n8;
                    }
                }
                // The three placeholders take, in order, the total line count from RepoWrite, the
                // cursor line n8 and the length text from IssueUiUtils.formatLength.
                String string4 = oc.a_2.Z("{0} 行 · 第 {1} 行 · {2}", RepoWrite.INSTANCE.lineCount(string),
                        n8, IssueUiUtils.formatLength(string.length()));
                FileInfo fileInfo = this.editorConfig;
                // A null editorConfig counts as no CRLF, so no suffix is added.
                String lineEnding = fileInfo != null && fileInfo.crlf ? " · CRLF" : "";
                boolean isModified = this.modified;
                // The modified marker is appended only when modified is true. Otherwise an empty
                // string takes its place, which keeps the three-part join.
                String status = a1.p0_2.g(string4, lineEnding, isModified ? oc.a_2.X(" · 已修改") : "");
                long l2 = u4.a_2.e(12);
                c2.ua_2.b(status, null, themeColors.textSecondary, l2, null, null, 0L, null, 0L, 2, false, 1, 0, null, c, 24576, 24960, 241642);
                // localOnly wins: its warning shows instead of the other hint even when the draft
                // is modified.
                if (this.localOnly) {
                    c.startReplaceGroup(149549189);
                    String message4 = oc.a_2.X("文件较大，草稿不会保存在本机");
                    long l3 = u4.a_2.e(11);
                    c2.ua_2.b(message4, null, themeColors.warning, l3, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24576, 0, 262122);
                    c.endReplaceGroup();
                } else {
                    // Both inner branches open a group with their own key, and the shared
                    // endReplaceGroup below closes whichever one was opened. The unmodified branch
                    // opens an empty group so the open and close still pair up.
                    if (isModified) {
                        c.startReplaceGroup(149654124);
                        String message5 = oc.a_2.X("草稿自动保存在本机");
                        long l3 = u4.a_2.e(11);
                        c2.ua_2.b(message5, null, themeColors.textSecondary, l3, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24576, 0,
                                262122);
                    } else {
                        c.startReplaceGroup(149709862);
                    }
                    c.endReplaceGroup();
                }
                // endNode closes the weighted inner column, so whatever follows is placed in the
                // row beside it.
                c.endNode();
                i1.d_2.h(c, i1.c2_2.p(n_22, spacing));
                String title = oc.a_2.X("提交更改");
                // When rememberedValue returns g2.m_2.a, a StateAction over saveState with 19 is
                // built and stored with updateRememberedValue. Later passes reuse the stored one,
                // so onCommit keeps its identity across recompositions.
                Object cached = c.rememberedValue();
                if (cached == g2.m_2.a) {
                    cached = new StateAction(this.saveState, 19);
                    c.updateRememberedValue(cached);
                }
                kotlin.jvm.functions.Function0 onCommit = (kotlin.jvm.functions.Function0)cached;
                // canCommit is the only per-instance flag passed to actionButton; apart from title
                // and onCommit, the other arguments are constants.
                IssueUiUtils.actionButton(title, null, true, false, this.canCommit, null, null, null, onCommit, c, 100663680, 234);
                a1.p0_2.u(c, true, true, false);
            } else {
                c.startReplaceGroup(1819862459);
                c.endReplaceGroup();
            }
        } else {
            // With inputs unchanged, the composer skips past this group and keeps the content
            // emitted before.
            c.skipToGroupEnd();
        }
        return zb.z_2.a;
    }

    /**
     * The four booleans are positional: bl is visible, bl2 canCommit, bl3 modified and bl4
     * localOnly. Swapping two still compiles but changes what is drawn.
     */
    public DraftEditorContent(boolean bl, ThemeColors themeColors, boolean bl2, EditorState editorState, FileInfo fileInfo, boolean bl3, boolean bl4, androidx.compose.runtime.MutableState mutableState) {
        this.visible = bl;
        this.colors = themeColors;
        this.canCommit = bl2;
        this.draft = editorState;
        this.editorConfig = fileInfo;
        this.modified = bl3;
        this.localOnly = bl4;
        this.saveState = mutableState;
    }
}
