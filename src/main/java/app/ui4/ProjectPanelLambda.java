/*
 * Holds the captured arguments of seven different composable panels in one Function2 class, with
 * the panel picked by kind. Each constructor fixes kind and stores its arguments in the shared
 * untyped slots primary, secondary, tertiary, flag, callback and text, and invoke switches on kind
 * and casts the slots back to the types that constructor stored. Kinds 1, 2, 3, 5 and 6 forward to
 * another composable with a changed value built from a fixed constant. Kinds 0 and 4 emit their
 * layout directly through the composer's node calls, so every started node must be matched by an
 * endNode in the same branch.
 */
package app.ui4;

import app.nav.TaskRunner;
import app.theme.ThemeColors;
import app.ui.screens.StateSetterAction;
import app.ui3.FormControls;
import app.ui3.IssueUiUtils;
import vb.AccessSettingsContent;
import com.pelbevex.data.LocalStarList;
import com.pelbevex.data.ProjectColumn;
import com.pelbevex.data.ProjectDetail;
import com.pelbevex.data.ProjectField;
import com.pelbevex.data.StarListAccount;
import app.i18n.Strings;

/**
 * Implementing Function2 lets an instance be passed as composable content; the first argument must
 * be a Composer and the second an Integer, or the casts in invoke throw ClassCastException.
 */
public final class ProjectPanelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Every constructor sets a fixed value from 0 to 6; invoke has explicit cases for 0 to 5 and
     * sends 6 to its default branch.
     */
    public final int kind;
    /**
     * Slot whose type depends on kind: a MutableState for kind 0, a StarListAccount for 1, a
     * String for 2, 4 and 5, a ProjectColumn for 3 and a TaskRunner for 6.
     */
    public final Object primary;
    /**
     * Holds the description MutableState for kind 0, a LocalStarList for 1, an IssueBundle for 2,
     * a ProjectField for 3, a title String for 4, a detail String for 5 and a StarListAccount for
     * 6.
     */
    public final Object secondary;
    /**
     * Holds the private-visibility MutableState for kind 0, a Function0 for kinds 1 and 2, a
     * ProjectDetail for 3 and a String for 4, 5 and 6.
     */
    public final Object tertiary;
    /**
     * For kind 0 it is the loading flag and disables the inputs; for kind 4 it picks the locked
     * styling; for the forwarding kinds it is passed through unchanged.
     */
    public final boolean flag;
    /**
     * Holds ThemeColors for kinds 0 and 4, a Function0 for 2 and 3, a Function1 for 1 and 6 and a
     * Modifier for 5.
     */
    public final Object callback;
    /**
     * Holds the error text for kind 0, the title for 2 and 5, the description for 4, the label for
     * 1 and 6 and, for kind 3, the composable content.
     */
    public final Object text;

    /**
     * Kind 0, the create form: a name field, a description field with a counter, two visibility
     * options and an optional error line.
     */
    public ProjectPanelLambda(androidx.compose.runtime.MutableState nameState, boolean loading, ThemeColors colors, String errorText, androidx.compose.runtime.MutableState descriptionState, androidx.compose.runtime.MutableState privateState) {
        this.kind = 0;
        this.primary = nameState;
        this.flag = loading;
        this.callback = colors;
        this.text = errorText;
        this.secondary = descriptionState;
        this.tertiary = privateState;
    }

    /**
     * Kind 3: the composable content is stored in the text slot, and invoke reads it from there.
     */
    public ProjectPanelLambda(ProjectColumn projectColumn, ProjectField projectField, ProjectDetail projectDetail, boolean active, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.kind = 3;
        this.primary = projectColumn;
        this.secondary = projectField;
        this.tertiary = projectDetail;
        this.flag = active;
        this.callback = onDismiss;
        this.text = content;
    }

    /**
     * Kind 1: onDismiss goes to tertiary and onConfirm to callback; the casts in invoke rely on
     * exactly this placement.
     */
    public ProjectPanelLambda(StarListAccount starListAccount, LocalStarList localStarList, boolean active, String label, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onConfirm, int flags) {
        this.kind = 1;
        this.primary = starListAccount;
        this.secondary = localStarList;
        this.flag = active;
        this.text = label;
        this.tertiary = onDismiss;
        this.callback = onConfirm;
    }

    /**
     * Kind 6 has no case of its own and is handled by the default branch of invoke.
     */
    public ProjectPanelLambda(TaskRunner taskRunner, boolean active, String label, StarListAccount starListAccount, String value, kotlin.jvm.functions.Function1 onChange, int flags) {
        this.kind = 6;
        this.primary = taskRunner;
        this.flag = active;
        this.text = label;
        this.secondary = starListAccount;
        this.tertiary = value;
        this.callback = onChange;
    }

    /**
     * Kind 2: both callbacks are Function0, so swapping the tertiary and callback slots would not
     * fail a cast but would swap confirm and dismiss behaviour.
     */
    public ProjectPanelLambda(String title, String subtitle, IssueBundle pullDetailHolder, boolean active, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.kind = 2;
        this.text = title;
        this.primary = subtitle;
        this.secondary = pullDetailHolder;
        this.flag = active;
        this.tertiary = onConfirm;
        this.callback = onDismiss;
    }

    /**
     * Kind 5: all three extra texts and the Modifier are forwarded to ProjectPanelKt.headerRow.
     */
    public ProjectPanelLambda(String title, String subtitle, boolean active, String detail, String extra, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 5;
        this.text = title;
        this.primary = subtitle;
        this.flag = active;
        this.secondary = detail;
        this.tertiary = extra;
        this.callback = modifier;
    }

    /**
     * Kind 4, the project summary card: locked decides its icon and colors, and note and
     * description are shown only when they have text.
     */
    public ProjectPanelLambda(String description, ThemeColors themeColors, String note, boolean locked, String title, String badge) {
        this.kind = 4;
        this.text = description;
        this.callback = themeColors;
        this.primary = note;
        this.flag = locked;
        this.secondary = title;
        this.tertiary = badge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // Slots are cast back to the types the kind 0 constructor stored; a mismatch
                    // here throws ClassCastException at composition time.
                    androidx.compose.runtime.MutableState nameState = (androidx.compose.runtime.MutableState) this.primary;
                    ThemeColors colors = (ThemeColors) this.callback;
                    String errorText = (String) this.text;
                    androidx.compose.runtime.MutableState descriptionState = (androidx.compose.runtime.MutableState) this.secondary;
                    androidx.compose.runtime.MutableState privateState = (androidx.compose.runtime.MutableState) this.tertiary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    // When the low two bits of changed equal 2 and the composer can skip,
                    // shouldExecute returns false and the group is skipped; for example changed 2
                    // gives shouldRun false and forced 0, while changed 1 gives forced 1.
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    androidx.compose.runtime.Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldRun, forced)) {
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = i1.j_2.g(14);
                        androidx.compose.ui.Alignment.Horizontal start = x2.b_2.d0;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(spacing, start, composer, 6);
                        // The key hash, the current composition locals and the modifier from
                        // x2.a_2.c are read before the node starts, then written into it by the
                        // setters below.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
                        androidx.compose.ui.Modifier columnModifier = x2.a_2.c(composer, modifier);
                        x3.h_2.N.getClass();
                        kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
                        // Each node follows the same order: start, create or reuse, set measure
                        // policy, locals, key hash and modifier, emit children, then endNode;
                        // changing that order breaks the composer's node bookkeeping.
                        composer.startReusableNode();
                        // On first composition the composer is inserting and builds the node from
                        // constructor; on recomposition it reuses the node already in place.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
                        g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
                        g2.s_2.K(composer, locals, setLocals);
                        Integer keyHashValue = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
                        g2.s_2.K(composer, keyHashValue, setKeyHash);
                        kotlin.jvm.functions.Function1 applyKeyHash = x3.g_2.h;
                        g2.s_2.G(composer, applyKeyHash);
                        kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
                        g2.s_2.K(composer, columnModifier, setModifier);
                        String name = (String) nameState.getValue();
                        // The setter is rebuilt only when nameState changes or nothing is
                        // remembered yet, so recompositions keep the same callback instance.
                        boolean nameChanged = composer.changed(nameState);
                        Object onNameChange = composer.rememberedValue();
                        Object empty = g2.m_2.a;
                        if (nameChanged || onNameChange == empty) {
                            onNameChange = new StateSetterAction(nameState, 25);
                            composer.updateRememberedValue(onNameChange);
                        }
                        kotlin.jvm.functions.Function1 nameCallback = (kotlin.jvm.functions.Function1) onNameChange;
                        String nameLabel = Strings.localize("\u540d\u79f0");
                        // Inputs stay editable only while not loading; the same enabled value also
                        // governs the description field and both visibility options.
                        boolean enabled = !this.flag;
                        // The trailing slot is a remembered composable built from colors and
                        // nameState under a fixed key.
                        FormControls.showTextField(name, nameCallback, nameLabel, null, false, 0, enabled, null, null, null, null,
                                (kotlin.jvm.functions.Function2) r2.i.d(1176293545, new AccessSettingsContent(colors, nameState, 2), composer), false, composer, 0, 48, 14264);
                        // A nested column groups the description field and its counter; the first
                        // endNode below closes it.
                        androidx.compose.ui.layout.MeasurePolicy fieldPolicy = i1.u_2.a(i1.j_2.g(4), start, composer, 6);
                        int fieldKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap fieldLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier fieldModifier = x2.a_2.c(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, fieldPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, fieldLocals, setLocals);
                        // Takes the key hash together with both key-hash setters, where the outer
                        // column made two separate calls with them.
                        j6.e0_2.u(fieldKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        g2.s_2.K(composer, fieldModifier, setModifier);
                        String description = (String) descriptionState.getValue();
                        boolean descriptionChanged = composer.changed(descriptionState);
                        Object onDescriptionChange = composer.rememberedValue();
                        // Remembered the same way as the name setter, keyed on descriptionState.
                        if (descriptionChanged || onDescriptionChange == empty) {
                            onDescriptionChange = new StateSetterAction(descriptionState, 26);
                            composer.updateRememberedValue(onDescriptionChange);
                        }
                        FormControls.showTextField(description, (kotlin.jvm.functions.Function1) onDescriptionChange, Strings.localize("\u63cf\u8ff0\uff08\u53ef\u9009\uff09"), null, false, 2,
                                enabled, null, null, null, null, null, false, composer, 221184, 0, 16264);
                        // The counter is the current description length over a fixed 280; a
                        // 45-character description shows 45/280.
                        String counter = ((String) descriptionState.getValue()).length() + "/280";
                        androidx.compose.ui.Modifier counterModifier = i1.c2_2.c(modifier, 1.0F);
                        long counterSize = u4.a_2.e(12);
                        c2.ua_2.b(counter, counterModifier, colors.secondaryText, counterSize, null, null, 0L, t4.k_2.INSTANCE.invoke(6), 0L, 0, false, 0, 0, null, composer,
                                24624, 0, 261096);
                        // Closes the description column, so the visibility label and row that
                        // follow are children of the outer column.
                        composer.endNode();
                        String visibilityLabel = Strings.localize("\u53ef\u89c1\u6027");
                        long labelSize = u4.a_2.e(13);
                        androidx.compose.ui.text.font.FontWeight labelWeight = m4.k_2.V;
                        c2.ua_2.b(visibilityLabel, null, colors.primaryText, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                                262058);
                        // A row holds the two visibility options side by side, 10 apart.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.g(10), x2.b_2.a0, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = x2.a_2.c(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, rowLocals, setLocals);
                        j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        g2.s_2.K(composer, rowModifier, setModifier);
                        String publicTitle = Strings.localize("\u516c\u5f00");
                        String publicSubtitle = Strings.localize("\u6240\u6709\u4eba\u90fd\u53ef\u4ee5\u770b\u5230");
                        // Public is shown selected when privateState is false and private when it
                        // is true, so during a pass only one of the two is selected.
                        boolean isPublic = !(Boolean) privateState.getValue();
                        if (!(1.0F > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Both options get a weight object built from 1.0, identical for public
                        // and private.
                        i1.f1_2 publicWeight = new i1.f1_2(1.0F, true);
                        boolean publicChanged = composer.changed(privateState);
                        Object onPublic = composer.rememberedValue();
                        if (publicChanged || onPublic == empty) {
                            // The public and private handlers are both StateUpdater on
                            // privateState, told apart only by the codes 11 and 12; each is
                            // remembered on its own so the two stay distinct instances.
                            onPublic = new StateUpdater(privateState, 11);
                            composer.updateRememberedValue(onPublic);
                        }
                        DialogComponents.visibilityOption(com.pelbevex.R.drawable.oc_globe, publicTitle, publicSubtitle, isPublic, enabled, publicWeight, (kotlin.jvm.functions.Function0) onPublic, composer, 0);
                        String privateTitle = Strings.localize("\u79c1\u6709");
                        String privateSubtitle = Strings.localize("\u4ec5\u81ea\u5df1\u53ef\u4ee5\u770b\u5230");
                        boolean isPrivate = (Boolean) privateState.getValue();
                        if (!(1.0F > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero");
                        }
                        i1.f1_2 privateWeight = new i1.f1_2(1.0F, true);
                        boolean privateChanged = composer.changed(privateState);
                        Object onPrivate = composer.rememberedValue();
                        if (privateChanged || onPrivate == empty) {
                            onPrivate = new StateUpdater(privateState, 12);
                            composer.updateRememberedValue(onPrivate);
                        }
                        DialogComponents.visibilityOption(com.pelbevex.R.drawable.oc_lock, privateTitle, privateSubtitle, isPrivate, enabled, privateWeight, (kotlin.jvm.functions.Function0) onPrivate, composer, 0);
                        // Closes the visibility row.
                        composer.endNode();
                        // The error line is drawn only for non-null text; the two replace groups
                        // have different keys so the composer can tell the branches apart across
                        // recompositions.
                        if (errorText != null) {
                            composer.startReplaceGroup(1820840910);
                            c2.ua_2.b(errorText, null, colors.error, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    24576, 0, 262122);
                        } else {
                            composer.startReplaceGroup(611538531);
                        }
                        composer.endReplaceGroup();
                        // Closes the outer column, which balances the three nodes started in this
                        // branch.
                        composer.endNode();
                    } else {
                        // Nothing is emitted in this case and the group's earlier output is kept.
                        composer.skipToGroupEnd();
                    }
                    return zb.z_2.a;
                }
            case 1:
                {
                    // Casts follow the kind 1 constructor: tertiary is the Function0 dismiss
                    // handler and callback the Function1 confirm handler.
                    StarListAccount account = (StarListAccount) this.primary;
                    LocalStarList list = (LocalStarList) this.secondary;
                    String label = (String) this.text;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.tertiary;
                    kotlin.jvm.functions.Function1 onConfirm = (kotlin.jvm.functions.Function1) this.callback;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming integer is only type-checked; the changed value is built from
                    // the constant 24583.
                    int changed = g2.s_2.M(24583);
                    DialogComponents.starListEditor(account, list, this.flag, label, onDismiss, onConfirm, composer, changed);
                    break;
                }
            case 2:
                {
                    String title = (String) this.text;
                    String subtitle = (String) this.primary;
                    // The holder slot is cast to IssueBundle, matching the kind 2 constructor's
                    // argument type.
                    IssueBundle holder = (IssueBundle) this.secondary;
                    kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) this.tertiary;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.callback;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = g2.s_2.M(1);
                    // The changed value from g2.s_2.M(1) is used here, as for kinds 5 and the
                    // contribution item.
                    PullDetailPanels.pullDetailSheet(title, subtitle, holder, this.flag, onConfirm, onDismiss, composer, changed);
                    break;
                }
            case 3:
                {
                    ProjectColumn column = (ProjectColumn) this.primary;
                    ProjectField field = (ProjectField) this.secondary;
                    ProjectDetail detail = (ProjectDetail) this.tertiary;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.callback;
                    // The content comes from the text slot because the kind 3 constructor stored
                    // it there.
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.text;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Forwarded with a changed value built from the constant 196609.
                    int changed = g2.s_2.M(196609);
                    ProjectPanelKt.projectFieldDialog(column, field, detail, this.flag, onDismiss, content, composer, changed);
                    break;
                }
            case 4:
                {
                    String description = (String) this.text;
                    ThemeColors colors = (ThemeColors) this.callback;
                    String note = (String) this.primary;
                    String title = (String) this.secondary;
                    String badge = (String) this.tertiary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    androidx.compose.runtime.Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldRun, forced)) {
                        // The inset of 14 pads the card and is also passed to tintedIcon for the
                        // info icon.
                        float inset = 14;
                        androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
                        androidx.compose.ui.Modifier paddedModifier = i1.d_2.y(modifier, inset);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.g(10), x2.b_2.d0, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = x2.a_2.c(composer, paddedModifier);
                        x3.h_2.N.getClass();
                        kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
                        g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
                        g2.s_2.K(composer, locals, setLocals);
                        Integer keyHashValue = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
                        g2.s_2.K(composer, keyHashValue, setKeyHash);
                        kotlin.jvm.functions.Function1 applyKeyHash = x3.g_2.h;
                        g2.s_2.G(composer, applyKeyHash);
                        kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
                        g2.s_2.K(composer, columnModifier, setModifier);
                        // A header row, vertically centered, holds the icon badge, a gap and the
                        // title.
                        androidx.compose.ui.Alignment.Vertical centerVertically = x2.b_2.b0;
                        androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = i1.j_2.a;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(startArrangement, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = x2.a_2.c(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, rowLocals, setLocals);
                        j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        g2.s_2.K(composer, rowModifier, setModifier);
                        boolean locked = this.flag;
                        // Locked cards show the lock icon in secondary text color on the muted
                        // background; unlocked cards show the checklist icon in accent color on
                        // the accent background.
                        int icon = locked ? com.pelbevex.R.drawable.oc_lock : com.pelbevex.R.drawable.oc_checklist;
                        long tint = locked ? colors.secondaryText : colors.accent;
                        long background;
                        if (locked) {
                            background = colors.mutedBackground;
                        } else {
                            background = colors.accentBackground;
                        }
                        // The badge takes 44 as its size argument.
                        ProjectPanelKt.iconBadge(icon, tint, background, 44, composer, 3072);
                        i1.d_2.h(composer, i1.c2_2.p(modifier, 12));
                        if (!(1.0F > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The title gets its own weight object built from 1.0.
                        i1.f1_2 titleWeight = new i1.f1_2(1.0F, true);
                        long titleSize = u4.a_2.e(17);
                        androidx.compose.ui.text.font.FontWeight titleFontWeight = m4.k_2.V;
                        c2.ua_2.b(title, titleWeight, colors.primaryText, titleSize, titleFontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 1597440, 24960,
                                241576);
                        // Closes the header row; the following items are children of the padded
                        // column.
                        composer.endNode();
                        // The description must not be null because length is called on it
                        // directly; an empty string emits an empty replace group instead of text.
                        if (description.length() > 0) {
                            composer.startReplaceGroup(2070488507);
                            long descriptionSize = u4.a_2.e(13);
                            long descriptionLineHeight = u4.a_2.e(18);
                            c2.ua_2.b(description, null, colors.secondaryText, descriptionSize, null, null, 0L, null, descriptionLineHeight, 0, false, 0, 0, null, composer, 24576, 48,
                                    260074);
                        } else {
                            composer.startReplaceGroup(2070559621);
                        }
                        composer.endReplaceGroup();
                        // A spacing of 6 is used for both chip gaps and for the space after the
                        // info icon.
                        float chipSpacing = 6;
                        // The chip content is a remembered VisibilityBadge built from locked and
                        // badge under a fixed key.
                        i1.d_2.b(null, i1.j_2.g(chipSpacing), i1.j_2.g(chipSpacing), null, 0, 0, r2.i.d(-1124088126, new VisibilityBadge(locked, badge), composer),
                                composer, 1573296, 57);
                        // The note row appears only when the note has text; both null and an empty
                        // string take the else branch.
                        if (note != null && note.length() != 0) {
                            composer.startReplaceGroup(-764482566);
                            androidx.compose.ui.layout.MeasurePolicy noteRowPolicy = i1.x1_2.a(startArrangement, centerVertically, composer, 48);
                            int noteKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap noteLocals = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier noteModifier = x2.a_2.c(composer, modifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            g2.s_2.K(composer, noteRowPolicy, setMeasurePolicy);
                            g2.s_2.K(composer, noteLocals, setLocals);
                            j6.e0_2.u(noteKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            g2.s_2.K(composer, noteModifier, setModifier);
                            IssueUiUtils.tintedIcon(com.pelbevex.R.drawable.oc_info, colors.secondaryText, inset, null, null, composer, 384, 24);
                            i1.d_2.h(composer, i1.c2_2.p(modifier, chipSpacing));
                            long noteSize = u4.a_2.e(12);
                            long noteLineHeight = u4.a_2.e(17);
                            c2.ua_2.b(note, null, colors.secondaryText, noteSize, null, null, 0L, null, noteLineHeight, 0, false, 0, 0, null, composer, 24576,
                                    48, 260074);
                            // This row is closed inside the branch, so the node count stays
                            // balanced whether or not the note is shown.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // An empty group with its own key keeps the group structure stable
                            // when no note is shown.
                            composer.startReplaceGroup(2071087365);
                            composer.endReplaceGroup();
                        }
                        // Closes the padded column that wraps the whole card.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return zb.z_2.a;
                }
            case 5:
                {
                    // Kind 5 stores its title in text and its subtitle in primary, the same
                    // placement as kind 2.
                    String title = (String) this.text;
                    String subtitle = (String) this.primary;
                    String detail = (String) this.secondary;
                    String extra = (String) this.tertiary;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.callback;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = g2.s_2.M(1);
                    // Forwarded with the changed value from g2.s_2.M(1).
                    ProjectPanelKt.headerRow(title, subtitle, this.flag, detail, extra, modifier, composer, changed);
                    break;
                }
            default:
                {
                    // Every constructor sets kind between 0 and 6, so only kind 6 reaches this
                    // branch.
                    TaskRunner runner = (TaskRunner) this.primary;
                    String label = (String) this.text;
                    StarListAccount account = (StarListAccount) this.secondary;
                    String value = (String) this.tertiary;
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.callback;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The changed value passed to StarListContent is built from the constant 3073.
                    int changed = g2.s_2.M(3073);
                    StarredRepoListKt.StarListContent(runner, this.flag, label, account, value, onChange, composer, changed);
                    break;
                }
        }
        // The forwarding cases break to this shared return; kinds 0 and 4 return from inside their
        // cases.
        return zb.z_2.a;
    }
}
