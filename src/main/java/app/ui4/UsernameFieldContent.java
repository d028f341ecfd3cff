/*
 * A composable lambda that lays out a user picker inside one layout node: an optional text field,
 * an optional helper text line, and then either the candidate list or an error message. The text
 * field appears in username mode or when more than eight candidates are loaded, and it edits a
 * shared value state through a remembered change handler. The error message replaces the candidate
 * list only in username mode when the candidates report an error.
 */
package app.ui4;

import java.util.List;

import app.i18n.Strings;
import app.model.ReviewItems;
import app.theme.ThemeColors;
import app.ui3.FormControls;

public final class UsernameFieldContent implements kotlin.jvm.functions.Function2 {
    public final ReviewItems candidates;
    public final boolean usernameMode;
    public final boolean allowCustomInput;
    public final Integer maxLength;
    public final String helperText;
    public final ThemeColors textStyle;
    public final String label;
    public final androidx.compose.runtime.snapshots.SnapshotStateList sourceRepo;
    public final String tag;
    public final androidx.compose.runtime.MutableState valueState;

    public UsernameFieldContent(ReviewItems candidates, boolean usernameMode, boolean allowCustomInput,
                                Integer maxLength, String helperText, ThemeColors textStyle,
                                String label, androidx.compose.runtime.snapshots.SnapshotStateList sourceRepo, String tag,
                                androidx.compose.runtime.MutableState valueState) {
        this.candidates   = candidates;
        this.usernameMode = usernameMode;
        this.allowCustomInput = allowCustomInput;
        this.maxLength    = maxLength;
        this.helperText   = helperText;
        this.textStyle    = textStyle;
        this.label        = label;
        this.sourceRepo   = sourceRepo;
        this.tag          = tag;
        this.valueState   = valueState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // When the low two bits of the changed flags equal 2, no input has changed. If the
        // composer then allows skipping, the whole body is jumped over with skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = x2.a_2.c(composer, x2.n_2.a);
            x3.h_2.N.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the measure policy, composition locals, key hash and
            // modifier are written to it again.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, measurePolicy, x3.g_2.f);
            g2.s_2.K(composer, localMap, x3.g_2.e);
            g2.s_2.K(composer, compoundKeyHash, x3.g_2.g);
            g2.s_2.G(composer, x3.g_2.h);
            g2.s_2.K(composer, modifier, x3.g_2.d);

            List<?> list = (List<?>) this.candidates.items;
            // A null item list counts as not many, so with username mode off and no list, no text
            // field is shown.
            boolean manyCandidates = list != null && list.size() > 8;
            boolean customInput = this.allowCustomInput;
            boolean username = this.usernameMode;
            if (username || manyCandidates) {
                composer.startReplaceGroup(370169331); // Text field, shown in username mode or when there are many candidates
                String value = (String) this.valueState.getValue();
                // The change handler is rebuilt only when the username or custom-input flags
                // change, or when nothing has been remembered yet. The source list and value state
                // it captures are not part of this check.
                boolean changed = composer.changed(username) | composer.changed(customInput);
                Object cached = composer.rememberedValue();
                if (changed || cached == g2.m_2.a) {
                    cached = new UsernameInputChange(username, customInput, this.sourceRepo, this.valueState);
                    composer.updateRememberedValue(cached);
                }
                kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) cached;
                // In username mode the field shows a username label and a hint to type or pick
                // below. In filter mode it shows a filter label and no placeholder.
                String fieldLabel = Strings.localize(username ? "用户名" : "筛选");
                String placeholder = username ? Strings.localize("输入用户名或从下方选择") : null;
                FormControls.textField(
                        value,
                        onValueChange,
                        fieldLabel,
                        null, false, 0, false, placeholder,
                        null, null, null, null, false,
                        composer,
                        0, 0,
                        16248);
                i1.d_2.h(composer, i1.c2_2.d(x2.n_2.a, 8));
                composer.endReplaceGroup();
            } else {
                // The empty groups in the else branches give each branch its own group key, so
                // switching branches replaces that group instead of shifting later slots.
                composer.startReplaceGroup(370497993);
                composer.endReplaceGroup();
            }
            // The helper text is shown only when a maximum length is set. A null maxLength hides
            // it even if helperText is set, and a null helperText hides it in any case.
            String counter = this.maxLength != null ? this.helperText : null;
            if (counter != null) {
                composer.startReplaceGroup(370575369);
                ThemeColors colors = this.textStyle;
                c2.ua_2.b(
                        counter,
                        i1.d_2.C(x2.n_2.a, 0.0f, 0.0f, 0.0f, 6, 7),
                        colors.mutedText,
                        u4.a_2.e(12),
                        null,
                        null,
                        0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24624, 0, 262120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(370681513);
                composer.endReplaceGroup();
            }
            // The list shows whenever there is no error, and also on error outside username mode.
            // Only username mode with an error swaps it for a message saying a name can still be
            // typed directly.
            if (((String) this.candidates.error) == null || !username) {
                composer.startReplaceGroup(981793216);
                String query = uc.m_2.X((String) this.valueState.getValue(), "@");
                ReviewDialogs.candidateList(this.label, this.candidates, this.sourceRepo, this.allowCustomInput, this.tag, query, false, this.maxLength, composer, 384, 64);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(981790460);
                String errMsg = Strings.localize("候选列表读取失败，仍可直接输入用户名");
                ThemeColors errColors = this.textStyle;
                c2.ua_2.b(
                        errMsg,
                        null,
                        errColors.mutedText,
                        u4.a_2.e(12),
                        null,
                        null,
                        0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122);
                composer.endReplaceGroup();
            }
            // endNode closes the node opened by startReusableNode, and the two must pair on every
            // path that runs the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
