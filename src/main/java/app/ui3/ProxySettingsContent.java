/*
 * Renders one of two Compose screens from a single Function2, with the variant fixed by the
 * constructor used. Variant 0 draws a text viewer: a header row with close, copy and overflow-menu
 * icons, a separator, then the text in a scrolling box whose wrapping and font size come from
 * states the menu also receives. Variant 1 draws proxy settings: an intro, one row per ProxyMode
 * entry, host and port fields outside System mode, check and system-settings buttons, results, an
 * error row and a footer. The shared Object fields hold different types per variant, so every cast
 * in invoke depends on the constructor.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;

import app.actions.RepoActionRunner;
import app.menu.MenuContent;
import app.navigation.ComposeNodes;
import app.navigation.LinkOpener;
import app.i18n.Strings;
import app.theme.ThemeColors;
import app.ui.StateSetterAction;

import c2.ua_2;

import com.pelbevex.data.AppNetwork;
import com.pelbevex.data.ProxyMode;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Instances are composable lambdas called with a Composer and the changed flags; the generic
 * fields are read back with casts that match the variant.
 */
public final class ProxySettingsContent implements kotlin.jvm.functions.Function2 {
   /**
    * Set to 0 by the text viewer constructor and 1 by the proxy settings constructor; invoke
    * treats any non-zero value as the proxy settings screen.
    */
   public final int variant;
   public final ThemeColors theme;
   /**
    * Vertical ScrollState in variant 0; the applying flag state in variant 1.
    */
   public final Object state;
   /**
    * Horizontal ScrollState in variant 0; the error message state in variant 1, where null means
    * no error row.
    */
   public final Object altState;
   /**
    * Close callback in variant 0; the list of connection check results in variant 1.
    */
   public final Object onClick;
   public final Context context;
   /**
    * Displayed text in variant 0; the proxy host text state in variant 1.
    */
   public final Object code;
   /**
    * Overflow-menu expanded flag in variant 0; the selected ProxyMode in variant 1.
    */
   public final MutableState modeState;
   /**
    * SharedPreferences handed to the menu body in variant 0; the proxy port text state in variant
    * 1.
    */
   public final Object settings;
   /**
    * Soft-wrap flag in variant 0; the connection-check-in-progress flag in variant 1.
    */
   public final MutableState statusState;
   /**
    * Font size int state in variant 0; the CoroutineScope handed to the connection check in
    * variant 1.
    */
   public final Object scopeOrFontSize;

   public ProxySettingsContent(ThemeColors theme, androidx.compose.foundation.ScrollState state, androidx.compose.foundation.ScrollState altState, kotlin.jvm.functions.Function0 onClick, Context context, String code, MutableState modeState, SharedPreferences settings, MutableState statusState, MutableIntState fontSize) {
      this.variant = 0;
      this.theme = theme;
      this.state = state;
      this.altState = altState;
      this.onClick = onClick;
      this.context = context;
      this.code = code;
      this.modeState = modeState;
      this.settings = settings;
      this.statusState = statusState;
      this.scopeOrFontSize = fontSize;
   }

   /**
    * Parameter order differs from field order, so callers must follow this signature: the
    * coroutine scope lands in scopeOrFontSize and the context comes last.
    */
   public ProxySettingsContent(ThemeColors theme, MutableState modeState, MutableState statusState, MutableState state, MutableState altState, MutableState onClick, MutableState code, MutableState settings, kotlinx.coroutines.CoroutineScope scope, Context context) {
      this.variant = 1;
      this.theme = theme;
      this.modeState = modeState;
      this.statusState = statusState;
      this.state = state;
      this.altState = altState;
      this.onClick = onClick;
      this.code = code;
      this.settings = settings;
      this.scopeOrFontSize = scope;
      this.context = context;
   }

   /**
    * Both branches follow one protocol: decode the changed flags, either emit the content or skip
    * the whole group, and return the same result value.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      switch (this.variant) {
         case 0: {
            androidx.compose.foundation.ScrollState verticalScroll = (androidx.compose.foundation.ScrollState) this.state;
            androidx.compose.foundation.ScrollState horizontalScroll = (androidx.compose.foundation.ScrollState) this.altState;
            kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) this.onClick;
            String codeText = (String) this.code;
            SharedPreferences prefs = (SharedPreferences) this.settings;
            MutableIntState fontSizeState = (MutableIntState) this.scopeOrFontSize;
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedFlags;
            // The low two bits equal 2 when the caller reports no change; changed = 2 gives
            // notSkippable false and force 0, letting shouldExecute skip, while changed = 3 gives
            // notSkippable true and force 1.
            boolean notSkippable = (changed & 3) != 2;
            int force = changed & 1;
            Applier applier = composer.getApplier();
            // When shouldExecute returns false, the else branch calls skipToGroupEnd, so the nodes
            // emitted earlier stay as they were.
            if (composer.shouldExecute(notSkippable, force)) {
               androidx.compose.ui.Modifier fillWidth = i1.c2_2.c;
               ThemeColors colors = this.theme;
               long background = colors.background;
               androidx.compose.ui.graphics.Shape shape = e3.b0_2.b;
               // Outer column modifier: full width, painted with the theme background in the
               // shared shape, then two further modifiers chained in order.
               androidx.compose.ui.Modifier headerModifier = i1.d_2.I(i1.d_2.I(c1.p_2.g(fillWidth, background, shape), i1.d_2.e), i1.d_2.g);
               androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier materialized = x2.a_2.c(composer, headerModifier);
               x3.h_2.N.getClass();
               kotlin.jvm.functions.Function0 nodeConstructor = x3.g_2.b;
               // Pattern repeated for every layout node here: start a reusable node, create it on
               // first insertion or reuse it on recomposition, then set measure policy,
               // composition locals, key hash and modifier; each start must be matched later by an
               // endNode in nesting order.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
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
               g2.s_2.K(composer, materialized, setModifier);
               androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
               // Header row spans the full width on the border color with 4 passed for both
               // padding arguments; the same 4 is reused for the title's inset.
               androidx.compose.ui.Modifier rowBackground = c1.p_2.g(i1.c2_2.c(modifier, 1.0F), colors.border, shape);
               float padding = 4;
               androidx.compose.ui.Modifier rowModifier = i1.d_2.z(rowBackground, padding, padding);
               androidx.compose.ui.Alignment.Vertical centerVertically = x2.b_2.b0;
               androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
               int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier rowMaterialized = x2.a_2.c(composer, rowModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }
               g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
               g2.s_2.K(composer, rowLocals, setLocals);
               ComposeNodes.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
               g2.s_2.K(composer, rowMaterialized, setModifier);
               // The close icon gets the constructor's callback directly, so it needs no
               // remembered wrapper.
               IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_x, onClose, colors.textColor, false, null, composer, 0, 24);
               String title = Strings.resolve("代码");
               long titleColor = colors.textColor;
               long titleSize = u4.a_2.e(15);
               double weight = 1.0F;
               if (!(weight > 0.0)) {
                  j1.a_2.a("invalid weight; must be greater than zero");
               }
               ua_2.b(title, i1.d_2.A(new i1.f1_2(1.0F, true), padding, 0.0F, 2), titleColor, titleSize, null, null, 0L, null, 0L, 0,
                     false, 0, 0, null, composer, 24576, 0, 262120);
               Context ctx = this.context;
               // The copy handler is rebuilt when the context instance or the shown text changes,
               // or when the slot still holds the empty sentinel on first composition; otherwise
               // the remembered handler is reused, so it never holds stale text.
               boolean inputsChanged = composer.changedInstance(ctx) | composer.changed(codeText);
               Object copyAction = composer.rememberedValue();
               Object empty = g2.m_2.a;
               if (inputsChanged || copyAction == empty) {
                  copyAction = new LinkOpener(ctx, codeText, 2);
                  composer.updateRememberedValue(copyAction);
               }
               IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_copy, (kotlin.jvm.functions.Function0) copyAction, colors.textColor, false, null, composer, 0, 24);
               androidx.compose.ui.Alignment topStart = x2.b_2.R;
               androidx.compose.ui.layout.MeasurePolicy boxPolicy = i1.o_2.d(topStart, false);
               int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier boxMaterialized = x2.a_2.c(composer, modifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }
               g2.s_2.K(composer, boxPolicy, setMeasurePolicy);
               g2.s_2.K(composer, boxLocals, setLocals);
               ComposeNodes.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
               g2.s_2.K(composer, boxMaterialized, setModifier);
               // The open and dismiss handlers are created once in consecutive remember slots and
               // both wrap menuExpanded, so the icon and the dropdown act on the same flag.
               Object toggleMenu = composer.rememberedValue();
               MutableState menuExpanded = this.modeState;
               if (toggleMenu == empty) {
                  toggleMenu = new StateSetterAction(menuExpanded, 18);
                  composer.updateRememberedValue(toggleMenu);
               }
               IssueUiUtils.IconButton(com.pelbevex.R.drawable.oc_kebab_horizontal, (kotlin.jvm.functions.Function0) toggleMenu, colors.textColor, false, null, composer, 48,
                     24);
               // Read during composition, so any change to menuExpanded recomposes this block and
               // shows or hides the dropdown.
               boolean expanded = (Boolean) menuExpanded.getValue();
               Object dismissMenu = composer.rememberedValue();
               if (dismissMenu == empty) {
                  dismissMenu = new StateSetterAction(menuExpanded, 19);
                  composer.updateRememberedValue(dismissMenu);
               }
               State wrapState = this.statusState;
               // The dropdown body receives prefs, colors, the wrap state and the font size state;
               // the text below reads the same two states, so any change to them redraws it.
               c2.o_2.a(expanded, (kotlin.jvm.functions.Function0) dismissMenu, null, 0L, null, null, null, colors.background, 0.0F, 0.0F,
                     r2.i.d(-1550737782, new MenuContent(prefs, colors, wrapState, fontSizeState, 3), composer), composer, 48, 1916);
               // These two calls close the box holding the menu icon and then the header row,
               // returning to the outer column.
               composer.endNode();
               composer.endNode();
               // Separator between header and text, emitted as a direct child of the outer column.
               IssueUiUtils.SeparatorLine(0, 1, composer, null);
               // wrapped lines only scroll vertically; unwrapped lines also scroll horizontally
               androidx.compose.ui.Modifier scrollModifier = ((Boolean) wrapState.getValue()).booleanValue() ? c1.p_2.u(modifier, verticalScroll, true, true)
                     : c1.p_2.q(c1.p_2.u(modifier, verticalScroll, true, true), horizontalScroll, 14);
               if (!(weight > 0.0)) {
                  j1.a_2.a("invalid weight; must be greater than zero");
               }
               // Content box takes full width and chains the scroll modifier chosen above, so wrap
               // mode decides whether it scrolls on one axis or two.
               androidx.compose.ui.Modifier contentModifier = i1.d_2.y(i1.c2_2.c(new i1.f1_2(1.0F, true), 1.0F).then(scrollModifier), 16);
               androidx.compose.ui.layout.MeasurePolicy contentPolicy = i1.o_2.d(topStart, false);
               int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier contentMaterialized = x2.a_2.c(composer, contentModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }
               g2.s_2.K(composer, contentPolicy, setMeasurePolicy);
               g2.s_2.K(composer, contentLocals, setLocals);
               ComposeNodes.setKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
               g2.s_2.K(composer, contentMaterialized, setModifier);
               long codeColor = colors.textColor;
               // Font size is read on every composition, so a new value in the int state resizes
               // the text right away.
               MutableIntState fontSize = (MutableIntState) fontSizeState;
               long codeSize = u4.a_2.e(fontSize.getIntValue());
               // Line height is the font size times 1.45; for a size of 14 it becomes 20.3, so
               // spacing keeps its proportion at any size.
               long lineHeight = u4.a_2.f(fontSize.getIntValue() * 1.45F, 4294967296L);
               // softWrap comes from the same state that chose the scroll modifier, so wrapped
               // text gets only vertical scrolling and unwrapped text gets both axes.
               boolean softWrap = (Boolean) wrapState.getValue();
               ua_2.b(codeText, null, codeColor, codeSize, null, m4.p_2.c, 0L, null, lineHeight, 0, softWrap, 0, 0, null, composer, 0, 0,
                     251754);
               // Closes the content box and then the outer column, matching the two starts still
               // open.
               composer.endNode();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return zb.z_2.a;
         }
         // Proxy settings screen, reached for variant 1 or any other non-zero variant.
         default: {
            MutableState applying = (MutableState) this.state;
            MutableState errorState = (MutableState) this.altState;
            MutableState resultsState = (MutableState) this.onClick;
            MutableState hostState = (MutableState) this.code;
            MutableState portState = (MutableState) this.settings;
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scopeOrFontSize;
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedFlags;
            boolean notSkippable = (changed & 3) != 2;
            int force = changed & 1;
            Applier applier = composer.getApplier();
            if (composer.shouldExecute(notSkippable, force)) {
               androidx.compose.foundation.ScrollState scrollState = c1.p_2.t(composer);
               androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
               androidx.compose.ui.Modifier columnModifier = c1.p_2.u(modifier, scrollState, true, true);
               androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.g(12), x2.b_2.d0, composer, 6);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier materialized = x2.a_2.c(composer, columnModifier);
               x3.h_2.N.getClass();
               kotlin.jvm.functions.Function0 nodeConstructor = x3.g_2.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }
               g2.s_2.K(composer, columnPolicy, x3.g_2.f);
               g2.s_2.K(composer, locals, x3.g_2.e);
               g2.s_2.K(composer, keyHash, x3.g_2.g);
               g2.s_2.G(composer, x3.g_2.h);
               g2.s_2.K(composer, materialized, x3.g_2.d);
               String intro = Strings.resolve("作用于 App 内的 API、登录与授权、推送连接，以及私有仓库的下载；不影响公开文件的系统下载器（DownloadManager）。加速节点另行设置，不影响登录。");
               ThemeColors colors = this.theme;
               ua_2.b(intro, null, colors.secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
                     0, 262122);
               // Mode rows sit in their own replace group so their count can follow
               // ProxyMode.getEntries() without shifting the groups after it.
               composer.startReplaceGroup(-346366652);
               Iterator iterator = ProxyMode.getEntries().iterator();
               MutableState proxyMode = this.modeState;
               MutableState checking = this.statusState;
               Object empty = g2.m_2.a;
               while (iterator.hasNext()) {
                  ProxyMode mode = (ProxyMode) iterator.next();
                  // A row is marked selected when its entry is the same constant as the current
                  // proxyMode value.
                  boolean selected = (ProxyMode) proxyMode.getValue() == mode;
                  String label = mode.getLabel();
                  // Every mode row is disabled while a check or an apply is in progress, so the
                  // mode cannot change mid-operation.
                  boolean enabled = !(Boolean) checking.getValue() && !(Boolean) applying.getValue();
                  // Each loop pass has its own remember slot, and the handler is rebuilt when that
                  // slot's mode ordinal changes, so each row keeps a handler bound to its own
                  // mode.
                  boolean modeChanged = composer.changed(mode.ordinal());
                  Object onSelect = composer.rememberedValue();
                  if (modeChanged || onSelect == empty) {
                     // The select handler holds the mode plus the proxy mode, error and results
                     // states, not their current values.
                     onSelect = new RepoActionRunner(mode, proxyMode, errorState, resultsState, 5);
                     composer.updateRememberedValue(onSelect);
                  }
                  FormControls.showTitledAction(selected, label, null, enabled, (kotlin.jvm.functions.Function0) onSelect, composer, 0, 4);
               }
               composer.endReplaceGroup();
               // Host and port fields appear for every mode except System, which shows a note on
               // per-app VPN rules instead; distinct group keys let a mode switch replace one
               // block with the other.
               if ((ProxyMode) proxyMode.getValue() != ProxyMode.System) {
                  composer.startReplaceGroup(-2147196297);
                  String host = (String) hostState.getValue();
                  Object onHostChange = composer.rememberedValue();
                  if (onHostChange == empty) {
                     // Host and port change handlers are created once and differ only in the
                     // edited state and the trailing selector, 0 for host and 1 for port; both
                     // also hold the checking, applying, error and results states.
                     onHostChange = new ActionTask(checking, applying, hostState, errorState, resultsState, 0);
                     composer.updateRememberedValue(onHostChange);
                  }
                  FormControls.showTextField(host, (kotlin.jvm.functions.Function1) onHostChange, Strings.resolve("代理主机"), null, false, 0, false,
                        Strings.resolve("127.0.0.1 或局域网 IP"), null, null, null, null, false,
                        composer, 48, 0, 16248);
                  String port = (String) portState.getValue();
                  Object onPortChange = composer.rememberedValue();
                  if (onPortChange == empty) {
                     onPortChange = new ActionTask(checking, applying, portState, errorState, resultsState, 1);
                     composer.updateRememberedValue(onPortChange);
                  }
                  // Unlike the host field, the port field gets an extra style from
                  // TokenFieldStyle.create.
                  FormControls.showTextField(port, (kotlin.jvm.functions.Function1) onPortChange, Strings.resolve("代理端口"), null, false, 0, false,
                        null, app.starlist.TokenFieldStyle.create(3, 0, 123), null, null, null, false, composer, 100663344, 0, 16120);
                  ua_2.b(Strings.resolve("填写你信任的代理软件显示的地址和端口。127.0.0.1 指本手机；电脑代理需填写电脑局域网 IP，并允许局域网连接。暂不支持需要账号密码的代理。"),
                        null, colors.secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 262122);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-2146724725);
                  ua_2.b(Strings.resolve("使用 VPN 时，请在代理软件的分应用规则里包含 PelbeVex 和登录浏览器。App 无法替你修改其他软件的规则。"),
                        null, colors.secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 262122);
                  composer.endReplaceGroup();
               }
               // Button row holding the check button and the system settings button; the endNode
               // after the settings button closes it.
               androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.g(8), x2.b_2.a0, composer, 6);
               int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier rowMaterialized = x2.a_2.c(composer, modifier);
               x3.h_2.N.getClass();
               kotlin.jvm.functions.Function0 rowConstructor = x3.g_2.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(rowConstructor);
               } else {
                  composer.useNode();
               }
               g2.s_2.K(composer, rowPolicy, x3.g_2.f);
               g2.s_2.K(composer, rowLocals, x3.g_2.e);
               g2.s_2.K(composer, rowKeyHash, x3.g_2.g);
               g2.s_2.G(composer, x3.g_2.h);
               g2.s_2.K(composer, rowMaterialized, x3.g_2.d);
               // The label switches to the in-progress text while checking is true, and the button
               // is disabled during both checking and applying, so a second check cannot start
               // while one is running.
               String checkLabel = Strings.resolve(((Boolean) checking.getValue()).booleanValue() ? "检查中…"
                     : "检查连接");
               boolean checkEnabled = !(Boolean) checking.getValue() && !(Boolean) applying.getValue();
               // The check handler is rebuilt only when the scope instance changes; it holds the
               // mode, host, port, error, checking and results state objects rather than their
               // values.
               boolean scopeChanged = composer.changedInstance(scope);
               Object onCheck = composer.rememberedValue();
               if (scopeChanged || onCheck == empty) {
                  onCheck = new ConnectionCheckAction(scope, proxyMode, hostState, portState, errorState, checking, resultsState, 1);
                  composer.updateRememberedValue(onCheck);
               }
               IssueUiUtils.ActionButton(checkLabel, null, false, false, checkEnabled, null, null, null, (kotlin.jvm.functions.Function0) onCheck, composer, 0, 238);
               String settingsLabel = Strings.resolve("系统网络设置");
               Context ctx = this.context;
               // The settings handler is keyed on the context instance, so a new context yields a
               // new handler.
               boolean contextChanged = composer.changedInstance(ctx);
               Object openSettings = composer.rememberedValue();
               if (contextChanged || openSettings == empty) {
                  openSettings = new SettingsAction(ctx, 7);
                  composer.updateRememberedValue(openSettings);
               }
               IssueUiUtils.TextButton(settingsLabel, 0L, (kotlin.jvm.functions.Function0) openSettings, composer, 0, 2);
               composer.endNode();
               // One line per entry in resultsState, formatted as label, full-width colon,
               // message; reachable entries use the accent color and the rest the error color, and
               // an empty list emits no lines.
               composer.startReplaceGroup(-346306151);
               for (AppNetwork.Connection connection : (List<AppNetwork.Connection>) resultsState.getValue()) {
                  ua_2.b(connection.getLabel() + "：" + connection.getMessage(), null,
                        connection.getReachable() ? colors.accentColor : colors.errorColor, u4.a_2.e(13), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24576, 0, 262122);
               }
               composer.endReplaceGroup();
               // A null error still opens a group, with a key distinct from the non-null case, so
               // the composer tells the two shapes apart and later groups keep their positions.
               String error = (String) errorState.getValue();
               if (error == null) {
                  composer.startReplaceGroup(-2145399073);
               } else {
                  composer.startReplaceGroup(-2145399072);
                  IssueUiUtils.errorMessageRow(error, null, null, composer, 0, 6);
               }
               composer.endReplaceGroup();
               // The footer note stays the last child of the column whatever the mode, results or
               // error.
               ua_2.b(Strings.resolve("检查连接只访问官方站点，不发送 Token；连通不代表授权成功。外部浏览器和系统下载器不受此设置影响，它们仍需系统代理 / VPN。"),
                     null, colors.secondaryText, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                     262122);
               // Closes the scrolling column opened at the start of this branch.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return zb.z_2.a;
         }
      }
   }
}
