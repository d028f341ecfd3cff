/*
 * Builds composable content for two screens from one Function2 whose behaviour is fixed by the
 * constructor used: the preview constructor sets variant 0 and the gist constructor sets variant
 * 1. Several Object fields hold a different type per variant, and invoke casts them back, so each
 * cast relies on the field having been filled by the matching constructor. Variant 0 emits a
 * column with a toolbar row, a separator and either a scrollable source view or a WebView area,
 * switching on the shared Boolean state. Variant 1 shows a DraftEditor wired to remembered
 * callbacks when a gist is present and editing is enabled.
 */
package app.ui3;

import android.content.Context;
import android.webkit.WebView;

import app.i18n.Strings;
import app.nav.Api2;
import app.nav.NavigationController;
import app.nav.TaskRunner;
import app.theme.ThemeColors;
import app.ui.ContentCard;
import app.ui.ScreenLambda;
import app.ui.StateSetterAction;
import app.ui.WebViewBuilder;
import app.ui4.DraftComposables;
import app.ui4.ReviewLambda;
import app.navigation.DataClassHelper;
import app.navigation.LinkOpener;

import com.pelbevex.data.DraftController;
import com.pelbevex.data.Gist;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

public final class GistScreenLambda implements kotlin.jvm.functions.Function2 {
    // 0: source/preview screen body, 1: gist editor body
    public final int variant;
    /**
     * Holds ThemeColors in variant 0 and the Gist in variant 1. The other Object fields below pair
     * their types the same way, as the two constructors show.
     */
    public final Object themeOrGist;
    public final Object contentOrController;
    public final Object viewsOrApi;
    public final Object closeOrRunner;
    public final Object primaryState;
    public final Object secondaryState;
    /**
     * Gates the editor in variant 1 and, in variant 0, is one of the inputs that rebuild the
     * WebViewBuilder.
     */
    public final boolean enabled;
    /**
     * In variant 0 a Boolean that chooses the source view over the rendered view. In variant 1 it
     * holds the editor's TextFieldValue.
     */
    public final MutableState state;
    public final Context context;
    public final NavigationController navigation;
    public final String name;

    /**
     * Variant 1 constructor: the two trailing MutableStates become primaryState and secondaryState
     * and must hold Booleans, since invoke unboxes their values.
     */
    public GistScreenLambda(Gist gist, boolean enabled, MutableState state, DraftController controller, Api2 api, Context context, TaskRunner runner, NavigationController navigation, String name, MutableState firstFlag, MutableState secondFlag) {
        this.variant = 1;
        this.themeOrGist = gist;
        this.enabled = enabled;
        this.state = state;
        this.contentOrController = controller;
        this.viewsOrApi = api;
        this.context = context;
        this.closeOrRunner = runner;
        this.navigation = navigation;
        this.name = name;
        this.primaryState = firstFlag;
        this.secondaryState = secondFlag;
    }

    /**
     * Variant 0 constructor: views is a WebView array shared with the zoom and disposer actions,
     * and the two ScrollStates are handed on to the source view.
     */
    public GistScreenLambda(ThemeColors colors, NavigationController navigation, String name, String content, boolean enabled, WebView[] views, kotlin.jvm.functions.Function0 onClose, Context context, MutableState state, androidx.compose.foundation.ScrollState firstScroll, androidx.compose.foundation.ScrollState secondScroll) {
        this.variant = 0;
        this.themeOrGist = colors;
        this.navigation = navigation;
        this.name = name;
        this.contentOrController = content;
        this.enabled = enabled;
        this.viewsOrApi = views;
        this.closeOrRunner = onClose;
        this.context = context;
        this.state = state;
        this.primaryState = firstScroll;
        this.secondaryState = secondScroll;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                ThemeColors colors = (ThemeColors) this.themeOrGist;
                String content = (String) this.contentOrController;
                WebView[] views = (WebView[]) this.viewsOrApi;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) this.closeOrRunner;
                androidx.compose.foundation.ScrollState firstScroll = (androidx.compose.foundation.ScrollState) this.primaryState;
                androidx.compose.foundation.ScrollState secondScroll = (androidx.compose.foundation.ScrollState) this.secondaryState;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // Compose packs change bits into changed. When the low two bits equal 2, as with
                // changed = 2, shouldRun is false and the body runs only if the composer is not
                // skipping; otherwise skipToGroupEnd keeps what was composed before.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Applier applier = composer.getApplier();
                if (composer.shouldExecute(shouldRun, forceFlag)) {
                    androidx.compose.ui.Modifier fillWidth = i1.c2_2.c;
                    long background = colors.background;
                    androidx.compose.ui.graphics.Shape shape = e3.b0_2.b;
                    androidx.compose.ui.Modifier headerModifier = i1.d_2.I(i1.d_2.I(c1.p_2.g(fillWidth, background, shape), i1.d_2.e), i1.d_2.g);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = x2.a_2.c(composer, headerModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                    // Each layout node follows a fixed order: start the node, create it on first
                    // insertion or reuse the existing one, then set measure policy, composition
                    // locals, key hash and modifier. The first endNode below closes the row and
                    // the last closes this column, and a changed order would misalign the
                    // composer's slots.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = x3.g_2.f;
                    g2.s_2.K(composer, columnPolicy, setPolicy);
                    kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
                    g2.s_2.K(composer, columnLocals, setLocals);
                    Integer columnHashBoxed = columnHash;
                    kotlin.jvm.functions.Function2 setHash = x3.g_2.g;
                    g2.s_2.K(composer, columnHashBoxed, setHash);
                    kotlin.jvm.functions.Function1 applyHash = x3.g_2.h;
                    g2.s_2.G(composer, applyHash);
                    kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
                    g2.s_2.K(composer, columnModifier, setModifier);
                    // The toolbar row fills the full width, is painted with the toolbar color and
                    // shape, and gets 4 units of padding on both axes.
                    androidx.compose.ui.Modifier rowBase = c1.p_2.g(i1.c2_2.c(x2.n_2.a, 1.0F), colors.toolbar, shape);
                    float padding = 4;
                    androidx.compose.ui.Modifier rowPadded = i1.d_2.z(rowBase, padding, padding);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = x2.b_2.b0;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, verticalAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = x2.a_2.c(composer, rowPadded);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    g2.s_2.K(composer, rowPolicy, setPolicy);
                    g2.s_2.K(composer, rowLocals, setLocals);
                    DataClassHelper.setCompositeKeyHash(rowHash, composer, setHash, composer, applyHash);
                    g2.s_2.K(composer, rowModifier, setModifier);
                    // The close button invokes onClose directly, so the caller decides what
                    // closing means.
                    IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_x, onClose, colors.foreground, false, null, composer, 0, 24);
                    String s1 = Strings.localize("\u56fe\u8868");
                    long labelColor = colors.foreground;
                    long labelSize = u4.a_2.e(15);
                    if (!(1.0F > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero");
                    }
                    ContentCard.Text(s1, i1.d_2.A(new i1.f1_2(1.0F, true), padding, 0.0F, 2), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                    MutableState showSource = this.state;
                    boolean sourceShown = (Boolean) showSource.getValue();
                    Object empty = g2.m_2.a;
                    // Zoom buttons exist only while the rendered view is shown. Each click action
                    // is remembered and rebuilt only when the views array instance changes, so
                    // clicks keep acting on the current WebViews.
                    if (!sourceShown) {
                        composer.startReplaceGroup(-1415918609);
                        boolean zoomInChanged = composer.changedInstance(views);
                        Object zoomIn = composer.rememberedValue();
                        if (zoomInChanged || zoomIn == empty) {
                            zoomIn = new ZoomControlAction(views, 0);
                            composer.updateRememberedValue(zoomIn);
                        }
                        MarkdownRenderer.ActionButton("+", (kotlin.jvm.functions.Function0) zoomIn, composer, 6);
                        String str = Strings.localize("\u91cd\u7f6e");
                        boolean resetChanged = composer.changedInstance(views);
                        Object reset = composer.rememberedValue();
                        if (resetChanged || reset == empty) {
                            reset = new ZoomControlAction(views, 1);
                            composer.updateRememberedValue(reset);
                        }
                        MarkdownRenderer.ActionButton(str, (kotlin.jvm.functions.Function0) reset, composer, 0);
                        boolean zoomOutChanged = composer.changedInstance(views);
                        Object zoomOut = composer.rememberedValue();
                        if (zoomOutChanged || zoomOut == empty) {
                            zoomOut = new ZoomControlAction(views, 2);
                            composer.updateRememberedValue(zoomOut);
                        }
                        MarkdownRenderer.ActionButton("\u2212", (kotlin.jvm.functions.Function0) zoomOut, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        // An empty replace group under its own key keeps this branch's slot layout
                        // apart from the zoom branch, so remembered values after this point stay
                        // aligned when the state flips.
                        composer.startReplaceGroup(-1415738902);
                        composer.endReplaceGroup();
                    }
                    // Remembered with no change key, so the first toggle action made for this slot
                    // is kept for every later composition.
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        toggle = new StateSetterAction(showSource, 20);
                        composer.updateRememberedValue(toggle);
                    }
                    // The code icon is tinted with the accent color while the source is shown and
                    // with the foreground color otherwise.
                    IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_code, (kotlin.jvm.functions.Function0) toggle, ((Boolean) showSource.getValue()).booleanValue() ? colors.accent : colors.foreground, false, null, composer, 48, 24);
                    if ((Boolean) showSource.getValue()) {
                        composer.startReplaceGroup(924166992);
                        Context context = this.context;
                        // The copy action captures context and content, so it is rebuilt if either
                        // changes. The non-short-circuit OR makes both change checks run, since
                        // each check records its argument in the composer.
                        boolean copyChanged = composer.changedInstance(context) | composer.changed(content);
                        Object copy = composer.rememberedValue();
                        if (copyChanged || copy == empty) {
                            copy = new LinkOpener(context, content, 3);
                            composer.updateRememberedValue(copy);
                        }
                        IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_copy, (kotlin.jvm.functions.Function0) copy, colors.foreground, false, null, composer, 0, 24);
                    } else {
                        composer.startReplaceGroup(-1415540502);
                    }
                    // Both branches open a replace group under different keys, and this single
                    // endReplaceGroup closes whichever one was opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                    // The separator sits between the toolbar row and the body, outside the row but
                    // inside the column.
                    IssueUiUtils.SeparatorLine(0, 1, composer, null);
                    if ((Boolean) showSource.getValue()) {
                        composer.startReplaceGroup(-793763820);
                        // Source view: ScreenLambda receives both scroll states, the colors and
                        // the content, wrapped as a composable under a fixed key.
                        a2.f2_2.c(null, r2.i.d(-970939458, new ScreenLambda(firstScroll, secondScroll, colors, content, 1), composer), composer, 48, 1);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-793136008);
                        androidx.compose.ui.Modifier fillModifier = i1.c2_2.c(i1.w_2.a(), 1.0F);
                        NavigationController navigation = this.navigation;
                        boolean navigationChanged = composer.changedInstance(navigation);
                        String name = this.name;
                        boolean argsChanged = navigationChanged | composer.changed(name) | composer.changed(content);
                        boolean enabled = this.enabled;
                        // The factory key covers navigation, name, content, enabled and views, and
                        // a change in any of them builds a new WebViewBuilder. The OR chain again
                        // runs every change check.
                        boolean factoryChanged = argsChanged | composer.changed(enabled) | composer.changedInstance(views);
                        Object factory = composer.rememberedValue();
                        if (factoryChanged || factory == empty) {
                            WebViewBuilder builder = new WebViewBuilder(navigation, name, content, enabled, views);
                            composer.updateRememberedValue(builder);
                            factory = builder;
                        }
                        kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) factory;
                        boolean releaseChanged = composer.changedInstance(views);
                        Object release = composer.rememberedValue();
                        if (releaseChanged || release == empty) {
                            // The release callback depends only on views, so it is kept across
                            // content changes that rebuild the factory.
                            release = new WebViewDisposer(views, 0);
                            composer.updateRememberedValue(release);
                        }
                        x4.j_2.b(viewFactory, fillModifier, (kotlin.jvm.functions.Function1) release, null, composer, 0, 20);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            default: {
                Gist gist = (Gist) this.themeOrGist;
                DraftController controller = (DraftController) this.contentOrController;
                Api2 api = (Api2) this.viewsOrApi;
                TaskRunner runner = (TaskRunner) this.closeOrRunner;
                MutableState firstFlag = (MutableState) this.primaryState;
                MutableState secondFlag = (MutableState) this.secondaryState;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // Same skip rule as in variant 0.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The editor is composed only with a non-null gist and enabled set. Otherwise
                    // an empty replace group under a separate key keeps the slot structure stable.
                    if (gist != null && this.enabled) {
                        composer.startReplaceGroup(-1437999925);
                        MutableState textState = this.state;
                        androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) textState.getValue();
                        boolean textChanged = composer.changed(textState);
                        Object valueSetter = composer.rememberedValue();
                        Object empty = g2.m_2.a;
                        // The value-change callback is rebuilt when textState changes, so edits
                        // always write to the current state object.
                        if (textChanged || valueSetter == empty) {
                            valueSetter = new ReviewLambda(textState, 28);
                            composer.updateRememberedValue(valueSetter);
                        }
                        kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueSetter;
                        boolean firstValue = (Boolean) firstFlag.getValue();
                        Object firstSetter = composer.rememberedValue();
                        // The setter for the first flag is remembered once, with no change key.
                        if (firstSetter == empty) {
                            firstSetter = new ReviewLambda(firstFlag, 29);
                            composer.updateRememberedValue(firstSetter);
                        }
                        kotlin.jvm.functions.Function1 onFirstChange = (kotlin.jvm.functions.Function1) firstSetter;
                        boolean secondValue = (Boolean) secondFlag.getValue();
                        // The submit action is keyed on textState, controller, api, context,
                        // runner, navigation and name. firstFlag and secondFlag are captured but
                        // are not keys, so replacing only those state objects keeps the earlier
                        // CapturedAction.
                        boolean stateChanged = composer.changed(textState) | composer.changedInstance(controller) | composer.changedInstance(api);
                        Context context = this.context;
                        boolean runnerChanged = stateChanged | composer.changedInstance(context) | composer.changedInstance(runner);
                        NavigationController navigation = this.navigation;
                        boolean navigationChanged = runnerChanged | composer.changedInstance(navigation);
                        String name = this.name;
                        boolean actionChanged = navigationChanged | composer.changed(name);
                        Object action = composer.rememberedValue();
                        if (actionChanged || action == empty) {
                            CapturedAction captured = new CapturedAction(controller, api, textState, secondFlag, context, runner, navigation, firstFlag, name);
                            composer.updateRememberedValue(captured);
                            action = captured;
                        }
                        // DraftEditor receives the text and both flag values read during this
                        // composition, so a change to any of these states recomposes this body.
                        DraftComposables.DraftEditor(value, onValueChange, firstValue, onFirstChange, null, secondValue, controller, null, (kotlin.jvm.functions.Function0) action, composer, 27648);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1437134064);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
        }
    }
}
