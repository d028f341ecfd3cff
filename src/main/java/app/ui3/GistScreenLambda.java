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
import app.ui4.ReviewDialogs;
import app.ui4.ReviewLambda;
import app.navigation.DataClassHelper;
import app.navigation.LinkOpener;

import com.pelbevex.data.DraftController;
import com.pelbevex.data.Gist;

/**
 * One class serves two composable bodies, chosen by variant; the shared Object fields are cast
 * back per variant, so each constructor must fill them with the types its branch expects.
 */
public final class GistScreenLambda implements mc.e_2 {
    // 0: source/preview screen body, 1: gist editor body
    public final int variant;
    /**
     * Holds ThemeColors for variant 0 and the Gist for variant 1.
     */
    public final Object themeOrGist;
    public final Object contentOrController;
    public final Object viewsOrApi;
    public final Object closeOrRunner;
    public final Object primaryState;
    public final Object secondaryState;
    public final boolean enabled;
    public final g2.e1_2 state;
    public final Context context;
    public final NavigationController navigation;
    public final String name;

    /**
     * Editor body: sets variant 1, so invoke takes the default branch.
     */
    public GistScreenLambda(Gist gist, boolean enabled, g2.e1_2 state, DraftController controller, Api2 api, Context context, TaskRunner runner, NavigationController navigation, String name, g2.e1_2 firstFlag, g2.e1_2 secondFlag) {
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
     * Source/preview body: sets variant 0; views is shared with the zoom, reset, factory and
     * release actions, which all take this same array.
     */
    public GistScreenLambda(ThemeColors colors, NavigationController navigation, String name, String content, boolean enabled, WebView[] views, mc.a_2 onClose, Context context, g2.e1_2 state, c1.c2_2 firstScroll, c1.c2_2 secondScroll) {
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
                mc.a_2 onClose = (mc.a_2) this.closeOrRunner;
                c1.c2_2 firstScroll = (c1.c2_2) this.primaryState;
                c1.c2_2 secondScroll = (c1.c2_2) this.secondaryState;
                g2.i0_2 composer = (g2.i0_2) composerObj;
                int changed = (Integer) changedObj;
                // Low two bits of changed equal to 2 mean no input changed, so the body may be
                // skipped and composer.U() runs instead.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                g2.a_2 applier = composer.a_3;
                if (composer.R(forceFlag, shouldRun)) {
                    i1.d0_2 fillWidth = i1.c2_2.c;
                    long background = colors.background;
                    e3.l0 shape = e3.b0_2.b;
                    // The header column fills the width with the theme background; the two outer
                    // wrappers are applied on top of that base.
                    x2.q_2 headerModifier = i1.d_2.I(i1.d_2.I(c1.p_2.g(fillWidth, background, shape), i1.d_2.e), i1.d_2.g);
                    i1.v_2 columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    g2.r1_2 columnLocals = composer.l();
                    x2.q_2 columnModifier = x2.a_2.c(composer, headerModifier);
                    x3.f_2 nodeFactory = x3.g_2.b;
                    // A new node is created only while the composer is inserting (S); otherwise
                    // the existing node is reused, and the policy, locals, hash and modifier
                    // setters below run in both cases.
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    x3.e_2 setPolicy = x3.g_2.f;
                    g2.s_2.K(composer, columnPolicy, setPolicy);
                    x3.e_2 setLocals = x3.g_2.e;
                    g2.s_2.K(composer, columnLocals, setLocals);
                    Integer columnHashBoxed = columnHash;
                    x3.e_2 setHash = x3.g_2.g;
                    g2.s_2.K(composer, columnHashBoxed, setHash);
                    x3.d_2 applyHash = x3.g_2.h;
                    g2.s_2.G(composer, applyHash);
                    x3.e_2 setModifier = x3.g_2.d;
                    g2.s_2.K(composer, columnModifier, setModifier);
                    // Weight 1.0 makes the toolbar row take the column's full share, with a 4-unit
                    // padding on both axes.
                    x2.q_2 rowBase = c1.p_2.g(i1.c2_2.c(x2.n_2.a, 1.0F), colors.toolbar, shape);
                    float padding = 4;
                    x2.q_2 rowPadded = i1.d_2.z(rowBase, padding, padding);
                    x2.h_2 verticalAlignment = x2.b_2.b0;
                    i1.y1_2 rowPolicy = i1.x1_2.a(i1.j_2.a, verticalAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.T);
                    g2.r1_2 rowLocals = composer.l();
                    x2.q_2 rowModifier = x2.a_2.c(composer, rowPadded);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    g2.s_2.K(composer, rowPolicy, setPolicy);
                    g2.s_2.K(composer, rowLocals, setLocals);
                    DataClassHelper.setCompositeKeyHash(rowHash, composer, setHash, composer, applyHash);
                    g2.s_2.K(composer, rowModifier, setModifier);
                    IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_x, onClose, colors.foreground, false, null, composer, 0, 24);
                    String s1 = Strings.localize("\u56fe\u8868");
                    long labelColor = colors.foreground;
                    long labelSize = u4.a_2.e(15);
                    // Weight must be positive; 1.0 always passes, so the error branch never runs
                    // here.
                    if (!(1.0F > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill=true lets the title take all space left between the
                    // icon buttons.
                    ContentCard.Text(s1, i1.d_2.A(new i1.f1_2(1.0F, true), padding, 0.0F, 2), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                    g2.e1_2 showSource = this.state;
                    boolean sourceShown = (Boolean) showSource.getValue();
                    g2.f_2 empty = g2.m_2.a;
                    // Zoom buttons show only in preview mode; the source view has no WebView to
                    // scale.
                    if (!sourceShown) {
                        composer.b0(-1415918609);
                        // Each action is rebuilt when the views array changes identity, so it
                        // never points at a stale array; modes 0, 1 and 2 are zoom in, reset and
                        // zoom out.
                        boolean zoomInChanged = composer.h(views);
                        Object zoomIn = composer.O();
                        if (zoomInChanged || zoomIn == empty) {
                            zoomIn = new WebViewAction(views, 0);
                            composer.m0(zoomIn);
                        }
                        MarkdownRenderer.ActionButton("+", (mc.a_2) zoomIn, composer, 6);
                        String str = Strings.localize("\u91cd\u7f6e");
                        boolean resetChanged = composer.h(views);
                        Object reset = composer.O();
                        if (resetChanged || reset == empty) {
                            reset = new WebViewAction(views, 1);
                            composer.m0(reset);
                        }
                        MarkdownRenderer.ActionButton(str, (mc.a_2) reset, composer, 0);
                        boolean zoomOutChanged = composer.h(views);
                        Object zoomOut = composer.O();
                        if (zoomOutChanged || zoomOut == empty) {
                            zoomOut = new WebViewAction(views, 2);
                            composer.m0(zoomOut);
                        }
                        MarkdownRenderer.ActionButton("\u2212", (mc.a_2) zoomOut, composer, 6);
                        // Every b0 group start must be closed by p(false) on each branch,
                        // including the empty else, or the group structure goes out of step.
                        composer.p(false);
                    } else {
                        composer.b0(-1415738902);
                        composer.p(false);
                    }
                    // The toggle is remembered once with no keys, since it captures only
                    // showSource, which is read from this.state.
                    Object toggle = composer.O();
                    if (toggle == empty) {
                        toggle = new StateSetterAction(showSource, 20);
                        composer.m0(toggle);
                    }
                    // The code icon takes the accent colour while source is shown, marking the
                    // toggle as on.
                    IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_code, (mc.a_2) toggle, ((Boolean) showSource.getValue()).booleanValue() ? colors.accent : colors.foreground, false, null, composer, 48, 24);
                    if ((Boolean) showSource.getValue()) {
                        composer.b0(924166992);
                        Context context = this.context;
                        // The copy action is keyed on both context and content, so new text is
                        // never copied from an old capture.
                        boolean copyChanged = composer.h(context) | composer.f(content);
                        Object copy = composer.O();
                        if (copyChanged || copy == empty) {
                            copy = new LinkOpener(context, content, 3);
                            composer.m0(copy);
                        }
                        IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_copy, (mc.a_2) copy, colors.foreground, false, null, composer, 0, 24);
                    } else {
                        composer.b0(-1415540502);
                    }
                    composer.p(false);
                    // Closes the toolbar row; the column stays open until the final p(true).
                    composer.p(true);
                    IssueUiUtils.SeparatorLine(0, 1, composer, null);
                    if ((Boolean) showSource.getValue()) {
                        composer.b0(-793763820);
                        // Source mode shows the raw content in a scrolling body driven by the two
                        // scroll states.
                        a2.f2_2.c(null, r2.i.d(-970939458, new ScreenLambda(firstScroll, secondScroll, colors, content, 1), composer), composer, 48, 1);
                        composer.p(false);
                    } else {
                        composer.b0(-793136008);
                        x2.q_2 fillModifier = i1.c2_2.c(i1.w_2.a(), 1.0F);
                        NavigationController navigation = this.navigation;
                        boolean navigationChanged = composer.h(navigation);
                        String name = this.name;
                        boolean argsChanged = navigationChanged | composer.f(name) | composer.f(content);
                        boolean enabled = this.enabled;
                        // The WebView factory is keyed on every argument it captures, so a change
                        // to navigation, name, content, enabled or views makes a new builder.
                        boolean factoryChanged = argsChanged | composer.g(enabled) | composer.h(views);
                        Object factory = composer.O();
                        if (factoryChanged || factory == empty) {
                            WebViewBuilder builder = new WebViewBuilder(navigation, name, content, enabled, views);
                            composer.m0(builder);
                            factory = builder;
                        }
                        mc.c_2 viewFactory = (mc.c_2) factory;
                        boolean releaseChanged = composer.h(views);
                        Object release = composer.O();
                        if (releaseChanged || release == empty) {
                            // The release callback uses the same views array as the factory, so it
                            // frees the WebView that the factory stored.
                            release = new WebViewDisposer(views, 0);
                            composer.m0(release);
                        }
                        x4.j_2.b(viewFactory, fillModifier, (mc.c_2) release, null, composer, 0, 20);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            }
            default: {
                Gist gist = (Gist) this.themeOrGist;
                DraftController controller = (DraftController) this.contentOrController;
                Api2 api = (Api2) this.viewsOrApi;
                TaskRunner runner = (TaskRunner) this.closeOrRunner;
                g2.e1_2 firstFlag = (g2.e1_2) this.primaryState;
                g2.e1_2 secondFlag = (g2.e1_2) this.secondaryState;
                g2.i0_2 composer = (g2.i0_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The editor appears only when a gist exists and editing is enabled; otherwise
                    // an empty group keeps the slot layout stable.
                    if (gist != null && this.enabled) {
                        composer.b0(-1437999925);
                        g2.e1_2 textState = this.state;
                        n4.w_2 value = (n4.w_2) textState.getValue();
                        boolean textChanged = composer.f(textState);
                        Object valueSetter = composer.O();
                        g2.f_2 empty = g2.m_2.a;
                        if (textChanged || valueSetter == empty) {
                            valueSetter = new ReviewLambda(textState, 28);
                            composer.m0(valueSetter);
                        }
                        mc.c_2 onValueChange = (mc.c_2) valueSetter;
                        boolean firstValue = (Boolean) firstFlag.getValue();
                        Object firstSetter = composer.O();
                        // firstSetter is remembered without keys because it captures only
                        // firstFlag.
                        if (firstSetter == empty) {
                            firstSetter = new ReviewLambda(firstFlag, 29);
                            composer.m0(firstSetter);
                        }
                        mc.c_2 onFirstChange = (mc.c_2) firstSetter;
                        boolean secondValue = (Boolean) secondFlag.getValue();
                        // The save action captures nine values and is recreated when any keyed one
                        // changes; firstFlag and secondFlag are not keys, since they are state
                        // holders whose identity stays fixed.
                        boolean stateChanged = composer.f(textState) | composer.h(controller) | composer.h(api);
                        Context context = this.context;
                        boolean runnerChanged = stateChanged | composer.h(context) | composer.h(runner);
                        NavigationController navigation = this.navigation;
                        boolean navigationChanged = runnerChanged | composer.h(navigation);
                        String name = this.name;
                        boolean actionChanged = navigationChanged | composer.f(name);
                        Object action = composer.O();
                        if (actionChanged || action == empty) {
                            CapturedAction captured = new CapturedAction(controller, api, textState, secondFlag, context, runner, navigation, firstFlag, name);
                            composer.m0(captured);
                            action = captured;
                        }
                        ReviewDialogs.EditorContent(value, onValueChange, firstValue, onFirstChange, null, secondValue, controller, null, (mc.a_2) action, composer, 27648);
                        composer.p(false);
                    } else {
                        composer.b0(-1437134064);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            }
        }
    }
}
