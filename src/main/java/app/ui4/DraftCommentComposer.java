/*
 * Composable body for an inline review comment draft. Inside one column it shows the anchor's file
 * path, an optional box for the start side text and a markdown editor bound to itemState.
 * Depending on the two flags, it also adds a draft-saving effect and a suggestion button row.
 * itemState is shared by the editor's remembered change callback, the DraftValue handed to
 * SaveDraftEffect and the SwitchAction behind the button. Each optional part sits in its own keyed
 * replace group, and one set of node setter lambdas is reused for every layout node emitted.
 */
package app.ui4;

import com.pelbevex.data.DraftController;
import com.pelbevex.data.DraftValue;
import androidx.compose.runtime.MutableState;
import app.i18n.Strings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.theme.ThemeColors;
import app.ui3.AvatarImage;
import app.ui3.IssueUiUtils;
import app.ui3.MarkdownEditorKt;
import kotlin.Unit;

public final class DraftCommentComposer implements Function2 {
    /**
     * When true, a row holding the insert-suggestion button and its hint is emitted below the
     * editor.
     */
    public final boolean allowAccept;
    /**
     * Supplies the path, start side text and side shown above the editor. It is also handed to the
     * SwitchAction, which is rebuilt whenever composer.changed reports a different anchor.
     */
    public final ReviewAnchor draft;
    public final DraftController draftController;
    /**
     * When false, SaveDraftEffect is called on every composition with the editor's current text.
     * When true, this body saves no draft.
     */
    public final boolean isCompact;
    /**
     * Holds the editor's TextFieldValue. It is read for the editor and the draft text, and handed
     * to StateUpdater3 and SwitchAction.
     */
    public final MutableState itemState;
    /**
     * owner and repo are used only as the arguments to a1.p0_2.g, together with "/", for the
     * editor's last text argument.
     */
    public final String owner;
    public final String repo;
    public final ThemeColors themeColors;

    public DraftCommentComposer(ReviewAnchor reviewAnchor, ThemeColors themeColors, String owner, String repo, boolean isCompact, DraftController draftController, boolean allowAccept, MutableState itemState) {
        this.draft = reviewAnchor;
        this.themeColors = themeColors;
        this.owner = owner;
        this.repo = repo;
        this.isCompact = isCompact;
        this.draftController = draftController;
        this.allowAccept = allowAccept;
        this.itemState = itemState;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Applier applier = composer.getApplier();
        // Bit 0 of the changed flags forces a recompose, and (flags & 3) == 2 means nothing
        // changed, so the whole body is skipped through composer.skipToGroupEnd().
        if (composer.shouldExecute((intValue & 3) != 2, (intValue & 1))) {
            androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
            androidx.compose.ui.Modifier scrollable = c1.p_2.u(i1.c2_2.f(modifier, 0.0F, 480, 1), c1.p_2.t(composer), true, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            // The key hash is read before the node opens, because it is written into the node
            // through setKeyHash after createNode or useNode.
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = x2.a_2.c(composer, scrollable);
            // This one factory creates all three nodes: the column, the start side box and the
            // button row.
            kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
            // The node is created only while inserting (composer.getInserting()) and reused on recomposition;
            // the setters after it must run in this order for both paths.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setter lambdas are fetched once here. The nested box and row apply them again in
            // the same order: measure policy, locals, key hash, modifier.
            kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, compositionLocals, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, Integer.valueOf(compoundKeyHash), setKeyHash);
            kotlin.jvm.functions.Function1 updateKeyHash = x3.g_2.h;
            g2.s_2.G(composer, updateKeyHash);
            kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, materialized, setModifier);
            ReviewAnchor reviewAnchor = this.draft;
            ThemeColors colors = this.themeColors;
            androidx.compose.ui.text.font.GenericFontFamily fontFamily = m4.p_2.c;
            // The anchor path is the first child of the column, drawn at size 12 in textSecondary
            // with fontFamily.
            c2.ua_2.b(reviewAnchor.getPath(), null, colors.textSecondary, u4.a_2.e(12), null, fontFamily, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241514);
            // A start side value that is null, or for which uc.m_2.P returns true, becomes null,
            // so a single null check decides whether the box is drawn. For example, a null
            // getStartSide() leaves only an empty group.
            String text = reviewAnchor.getStartSide();
            if (text == null || uc.m_2.P(text)) {
                text = null;
            }
            // The empty and filled cases open groups with different keys, so the composer treats
            // them as distinct shapes when the start side appears or disappears between
            // compositions.
            if (text == null) {
                composer.startReplaceGroup(365578073);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(365578074);
                i1.d_2.h(composer, i1.c2_2.d(modifier, 6));
                androidx.compose.ui.Modifier modifier2 = i1.c2_2.c(modifier, 1.0F);
                long color;
                // Only the exact string "LEFT" picks deletionBackground. Any other side, such as
                // "RIGHT", uses surface.
                if (reviewAnchor.getSide().equals("LEFT")) {
                    color = colors.deletionBackground;
                } else {
                    color = colors.surface;
                }
                // The same radius 4 is used for the background shape and the border shape, and it
                // is also passed with 8 to i1.d_2.z.
                float radius = 4;
                androidx.compose.ui.Modifier modifier3 = i1.d_2.z(c1.p_2.h(c1.p_2.g(modifier2, color, o1.e_2.b(radius)), 1, colors.border, o1.e_2.b(radius)), 8, radius);
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = i1.o_2.d(x2.b_2.R, false);
                int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionLocals3 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier4 = x2.a_2.c(composer, modifier3);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                g2.s_2.K(composer, boxPolicy, setMeasurePolicy);
                g2.s_2.K(composer, compositionLocals3, setLocals);
                // j6.e0_2.u receives the box key hash together with setKeyHash and updateKeyHash.
                // It stands where the column used two separate g2.s_2 calls.
                j6.e0_2.u(boxKeyHash, composer, setKeyHash, composer, updateKeyHash);
                g2.s_2.K(composer, modifier4, setModifier);
                c2.ua_2.b(text, null, colors.textPrimary, u4.a_2.e(12), null, fontFamily, 0L, null, 0L, 2, false, 3, 0, null, composer, 24576, 24960, 241514);
                // endNode closes the box before endReplaceGroup closes its group. This nesting
                // must match the start calls, or the composer's groups go out of balance.
                composer.endNode();
                composer.endReplaceGroup();
            }
            float spacing = 8;
            MutableState mutableState = this.itemState;
            // j6.e0_2.d receives the plain modifier, the spacing and itemState, and its result is
            // cast to the TextFieldValue shown in the editor.
            androidx.compose.ui.text.input.TextFieldValue fieldValue = (androidx.compose.ui.text.input.TextFieldValue) j6.e0_2.d(modifier, spacing, composer, mutableState);
            // The change callback is built only while the slot still holds the empty marker
            // g2.m_2.a. Later compositions reuse the same StateUpdater3 over itemState.
            Object obj4 = composer.rememberedValue();
            Object empty = g2.m_2.a;
            if (obj4 == empty) {
                obj4 = new StateUpdater3(mutableState, 10);
                composer.updateRememberedValue(obj4);
            }
            // The placeholder passes through Strings.translate before it reaches MarkdownEditor,
            // together with the value built from owner and repo.
            MarkdownEditorKt.MarkdownEditor(fieldValue, (Function1) obj4, null, Strings.translate("\u53d1\u8868\u8bc4\u8bba\uff08\u652f\u6301 Markdown\uff09"), a1.p0_2.g(this.owner, "/", this.repo), 4, composer, 196656, 4);
            if (!this.isCompact) {
                composer.startReplaceGroup(-1096562814);
                // The draft is rebuilt from itemState's current text on each non-compact
                // composition, so SaveDraftEffect gets the latest editor text. All its other
                // fields are null.
                DraftValue draftValue = new DraftValue(null, ((androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue()).getText(), null, null, null, null, 61, null);
                AvatarImage.SaveDraftEffect(this.draftController, draftValue, composer, 0);
            } else {
                // The compact case gets its own empty group key, so toggling isCompact swaps
                // groups instead of reusing the draft effect's slots.
                composer.startReplaceGroup(366338225);
            }
            composer.endReplaceGroup();
            if (this.allowAccept) {
                composer.startReplaceGroup(366387019);
                i1.d_2.h(composer, i1.c2_2.d(modifier, 6));
                androidx.compose.ui.layout.MeasurePolicy center = i1.x1_2.a(i1.j_2.a, x2.b_2.b0, composer, 48);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionLocals4 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier5 = x2.a_2.c(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                g2.s_2.K(composer, center, setMeasurePolicy);
                g2.s_2.K(composer, compositionLocals4, setLocals);
                j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                g2.s_2.K(composer, modifier5, setModifier);
                String insertLabel = Strings.translate("\u63d2\u5165\u4ee3\u7801\u5efa\u8bae");
                // The SwitchAction is rebuilt when the anchor changed or nothing is remembered
                // yet, so the button acts on the anchor being shown. itemState takes no part in
                // this check.
                boolean anchorChanged = composer.changed(reviewAnchor);
                Object obj5 = composer.rememberedValue();
                if (anchorChanged || obj5 == empty) {
                    obj5 = new SwitchAction(25, reviewAnchor, mutableState);
                    composer.updateRememberedValue(obj5);
                }
                IssueUiUtils.TextButton(insertLabel, 0L, (Function0) obj5, composer, 0, 2);
                String hint = Strings.translate("\u53ef\u8ba9\u4f5c\u8005\u4e00\u952e\u91c7\u7eb3\u8fd9\u4e00\u884c");
                long fontSize = u4.a_2.e(11);
                // The hint shares the row with the button and is drawn at size 11 in
                // textSecondary.
                c2.ua_2.b(hint, null, colors.textSecondary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                // Closes the row node before its group, in the same order as the box above.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(367007825);
                composer.endReplaceGroup();
            }
            // Closes the column opened near the top. Every optional part above must already have
            // closed its own node and group.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
