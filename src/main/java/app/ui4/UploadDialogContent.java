/*
 * Composable body for an upload bar: a column on the theme's surface colour that starts with a
 * divider and holds one padded row. The row contains a weighted info column, a gap and an action
 * button. The info column summarises the usable uploads in uploadState by count and summed size,
 * adds the skipped count when there is one, and shows warning notes when items were skipped or
 * dropped. The button label follows isUploading(), and a click runs an UploadSubmitAction that is
 * remembered and rebuilt only when one of the twelve values it captures changes.
 */
package app.ui4;

import android.content.Context;

import app.actions.StringFormatKt;
import app.nav.BackStackEntry;
import app.nav.NavigationController;
import app.theme.ThemeColors;
import app.ui3.IssueUiUtils;

import com.pelbevex.data.UploadItem;
import com.pelbevex.data.WriteTarget;

import java.util.Iterator;

public final class UploadDialogContent implements kotlin.jvm.functions.Function2 {
    public final ThemeColors theme;
    public final UploadTriageState uploadState;
    public final boolean enabled;
    public final WriteTarget target;
    public final String path;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState selectionState;
    public final boolean forceUpload;
    public final BackStackEntry api;
    public final String branchName;
    public final String remoteName;
    public final Context context;
    public final androidx.compose.runtime.MutableState progressState;
    public final NavigationController navigator;

    public UploadDialogContent(final ThemeColors theme, final UploadTriageState uploadState, final boolean enabled, final WriteTarget target, final String path, final androidx.compose.runtime.MutableState nameState, final androidx.compose.runtime.MutableState selectionState, final boolean forceUpload, final BackStackEntry api, final String branchName, final String remoteName, final Context context, final androidx.compose.runtime.MutableState progressState, final NavigationController navigator) {
        super();
        this.theme = theme;
        this.uploadState = uploadState;
        this.enabled = enabled;
        this.target = target;
        this.path = path;
        this.nameState = nameState;
        this.selectionState = selectionState;
        this.forceUpload = forceUpload;
        this.api = api;
        this.branchName = branchName;
        this.remoteName = remoteName;
        this.context = context;
        this.progressState = progressState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UploadTriageState uploadState = this.uploadState;
        // droppedCount is read through getValue during composition, so a new count causes this
        // body to recompose.
        final androidx.compose.runtime.MutableState droppedCount = uploadState.droppedCount;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        final int changed = (Integer) o2;
        // The body skips only when the low two bits of changed equal 2. Values of 0, 1 or 3
        // execute, and bit 0 also goes in as the force flag.
        final boolean shouldRecompose = (changed & 3) != 2;
        final int forceFlag = changed & 1;
        final androidx.compose.runtime.Applier applier = composer.getApplier();
        if (composer.shouldExecute(shouldRecompose, forceFlag)) {
            final ThemeColors theme = this.theme;
            final long background = theme.surfaceColor;
            final androidx.compose.ui.graphics.Shape shape = e3.b0_2.b;
            final androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
            final androidx.compose.ui.Modifier barModifier = i1.d_2.I(i1.d_2.I(c1.p_2.g(modifier, background, shape), i1.d_2.g), i1.d_2.f);
            final androidx.compose.foundation.layout.Arrangement.Vertical top = i1.j_2.c;
            final androidx.compose.ui.Alignment.Horizontal start = x2.b_2.d0;
            final androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(top, start, composer, 0);
            final int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final androidx.compose.ui.Modifier materialized = x2.a_2.c(composer, barModifier);
            x3.h_2.N.getClass();
            final kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
            composer.startReusableNode();
            // On first composition the outer column node is created from the constructor.
            // Afterwards it is reused, and only its policy, locals, key hash and modifier are set
            // again through the setters.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            final kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
            final kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, locals, setLocals);
            final Integer keyHashBoxed = keyHash;
            final kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, keyHashBoxed, setKeyHash);
            final kotlin.jvm.functions.Function1 setKeyHashIfChanged = x3.g_2.h;
            g2.s_2.G(composer, setKeyHashIfChanged);
            final kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, materialized, setModifier);
            IssueUiUtils.divider(0, 1, composer, null);
            final androidx.compose.ui.Modifier fillWidth = i1.c2_2.c(modifier, 1.0F);
            // gap is passed into the row's padded modifier and again into the call after the info
            // column, so one edit changes both.
            final float gap = 8;
            final androidx.compose.ui.Modifier padded = i1.d_2.z(fillWidth, 16, gap);
            final androidx.compose.ui.Alignment.Vertical centerVertically = x2.b_2.b0;
            final androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
            final int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            final androidx.compose.ui.Modifier rowMaterialized = x2.a_2.c(composer, padded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
            g2.s_2.K(composer, rowLocals, setLocals);
            j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged);
            g2.s_2.K(composer, rowMaterialized, setModifier);
            if (!(1.0F > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero");
            }
            // The info column is materialized from weight alone, with no padding or click modifier
            // of its own.
            final i1.f1_2 weight = new i1.f1_2(1.0F, true);
            final androidx.compose.ui.layout.MeasurePolicy infoPolicy = i1.u_2.a(top, start, composer, 0);
            final int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            final androidx.compose.ui.Modifier infoMaterialized = x2.a_2.c(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, infoPolicy, setMeasurePolicy);
            g2.s_2.K(composer, infoLocals, setLocals);
            j6.e0_2.u(infoKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged);
            g2.s_2.K(composer, infoMaterialized, setModifier);
            // With no usable uploads, sizeSuffix stays empty and the loop is skipped. Otherwise
            // every item's getSize() is summed into a long, so items of 1000, 2000 and 500 bytes
            // give 3500 for IssueUiUtils.formatBytes.
            final boolean empty = uploadState.usableUploads().isEmpty();
            String droppedText = "";
            final String sizeSuffix;
            if (empty) {
                sizeSuffix = "";
            } else {
                final Iterator iterator = uploadState.usableUploads().iterator();
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    totalSize += ((UploadItem) iterator.next()).getSize();
                }
                // The separator string and the formatted total are passed to w.r_2.d, and its
                // result fills the {1} placeholder of the summary.
                sizeSuffix = w.r_2.d(" \u00b7 ", IssueUiUtils.formatBytes(totalSize));
            }
            // {0} receives the usable count and {1} the size suffix. The skipped part is appended
            // only when skippedCount() > 0, with that count as its own {0}. With 3 usable and 2
            // skipped items both parts appear; with 0 skipped, only the first does.
            final String summary = StringFormatKt.trFormat("{0} \u4e2a\u6587\u4ef6{1}", uploadState.usableUploads().size(), sizeSuffix)
                    .concat(uploadState.skippedCount() > 0 ? StringFormatKt.trFormat(" \u00b7 {0} \u9879\u4e0d\u4e0a\u4f20", Integer.valueOf(uploadState.skippedCount()))
                    : "");
            final long summarySize = u4.a_2.e(12);
            c2.ua_2.b(summary, null, theme.mutedColor, summarySize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241642);
            // Notes appear when either the skipped count or droppedCount is above zero. The two
            // branches open replace groups under different keys, so the notes' slots do not
            // collide with those of the empty case.
            if (uploadState.skippedCount() <= 0 && ((Number) droppedCount.getValue()).intValue() <= 0) {
                composer.startReplaceGroup(2110527446);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(2110182447);
                // skippedHint stays empty unless items were skipped, so when only dropped items
                // exist the notes carry just the dropped message.
                final String skippedHint = uploadState.skippedCount() > 0
                        ? StringFormatKt.tr("\u4e0d\u4e0a\u4f20\u7684\u9879\u5728\u5217\u8868\u91cc\u6807\u4e86\u539f\u56e0")
                        : "";
                if (((Number) droppedCount.getValue()).intValue() > 0) {
                    // The separator string comes first only when a skipped hint precedes the
                    // dropped message, so a lone dropped message has no leading separator.
                    if (uploadState.skippedCount() > 0) {
                        droppedText = "\uff1b";
                    }
                    // The dropped count fills {0} of the translated message, which is appended
                    // after any separator.
                    droppedText = droppedText.concat(StringFormatKt.trFormat("{0} \u9879\u8def\u5f84\u91cd\u590d\u6216\u65e0\u6548\uff0c\u5df2\u53bb\u6389",
                            ((Number) droppedCount.getValue()).intValue()));
                }
                // skippedHint and droppedText go to a1.p0_2.f, and the result is drawn in
                // warningColor at a smaller size than the summary above it.
                final String notes = a1.p0_2.f(skippedHint, droppedText);
                final long notesSize = u4.a_2.e(11);
                c2.ua_2.b(notes, null, theme.warningColor, notesSize, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241642);
                composer.endReplaceGroup();
            }
            // This endNode closes the info column; the row stays open for the gap call and the
            // button.
            composer.endNode();
            i1.d_2.h(composer, i1.c2_2.p(modifier, gap));
            final String buttonLabel = StringFormatKt.tr(uploadState.isUploading() ? "\u4e0a\u4f20\u4e2d\u2026" : "\u4e0a\u4f20\u5e76\u63d0\u4ea4");
            // The order of these change checks is significant for the composer's slot tracking.
            boolean anyChanged = composer.changedInstance(uploadState);
            // Every changed call is joined with a single |, so all twelve run on each pass, even
            // after one of them has reported a change.
            final WriteTarget target = this.target;
            anyChanged = anyChanged | composer.changedInstance(target);
            final String path = this.path;
            anyChanged = anyChanged | composer.changed(path);
            final androidx.compose.runtime.MutableState nameState = this.nameState;
            anyChanged = anyChanged | composer.changed(nameState);
            final androidx.compose.runtime.MutableState selectionState = this.selectionState;
            anyChanged = anyChanged | composer.changed(selectionState);
            final boolean forceUpload = this.forceUpload;
            anyChanged = anyChanged | composer.changed(forceUpload);
            final BackStackEntry api = this.api;
            anyChanged = anyChanged | composer.changedInstance(api);
            final String branchName = this.branchName;
            anyChanged = anyChanged | composer.changed(branchName);
            final String remoteName = this.remoteName;
            anyChanged = anyChanged | composer.changed(remoteName);
            final Context context = this.context;
            anyChanged = anyChanged | composer.changedInstance(context);
            final androidx.compose.runtime.MutableState progressState = this.progressState;
            anyChanged = anyChanged | composer.changed(progressState);
            final NavigationController navigator = this.navigator;
            anyChanged = anyChanged | composer.changedInstance(navigator);
            // The twelve keys are exactly the values captured by UploadSubmitAction, so a change
            // to any one of them rebuilds it. theme and enabled are not captured and are not keys.
            Object submitAction = composer.rememberedValue();
            if (anyChanged || submitAction == g2.m_2.a) {
                // The constructor's order differs from the key order, and its arguments are
                // positional, so each value must stay in its own UploadSubmitAction slot.
                submitAction = new UploadSubmitAction(uploadState, target, path, forceUpload, api, nameState, selectionState, branchName, remoteName, navigator, context, progressState);
                composer.updateRememberedValue(submitAction);
            }
            final kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) submitAction;
            // enabled goes straight to the button rather than through the remembered action, so
            // toggling it needs no rebuild.
            IssueUiUtils.actionButton(buttonLabel, null, true, false, this.enabled, null, null, null, onClick, composer, 384, 234);
            // The first endNode closes the row and the second the outer column, matching the two
            // node starts still open.
            composer.endNode();
            composer.endNode();
        }
        else {
            // When skipping, the composer moves past this group, and the bar drawn last time
            // remains.
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
