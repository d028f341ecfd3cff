/*
 * Builds the settings screen from Compose-compiled section functions. Each section opens a restart
 * group and skips its body when the caller's change flags and the composer allow it; otherwise it
 * draws a section header followed by list rows, hint text or dialogs. Local UI state lives in
 * composer slots that are read with rememberedValue and filled on the first pass, so those reads
 * must happen in the same order on every recomposition. Dialogs hang off boolean states, and each
 * dialog is composed inside its own replace group only while its flag is true. Each section
 * registers a restart lambda at endRestartGroup, and backupSection hosts importSettingsSection.
 */
package app.ui4;

import android.content.Context;

import app.actions.StringFormatKt;
import app.background.VerificationContentLambda;
import app.dispatch.ApiUtilsKt;
import app.i18n.Language;
import app.i18n.Translations;
import app.nav.NavKt;
import app.nav.NavigationController;
import app.nav.TaskRunner;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui.LockStateLambda;
import app.ui.ScreenLambda;
import app.nav2.ScreenLambda2;
import app.ui.TextComponents;
import app.ui3.AccountActionLambda;
import app.ui3.AsyncActionTask;
import app.ui3.ComposeLambdaContent;
import app.ui3.ConditionalAction;
import app.ui3.FormControls;
import app.ui3.IssueUiUtils;
import app.ui3.SettingsCallback;
import app.ui3.ToolbarActionLambda;
import app.ui3.TrafficComposables;
import com.pelbevex.R;
import com.pelbevex.data.Net;
import com.pelbevex.data.Session;
import com.pelbevex.data.SettingsBackupPayload;
import common.ListHelpers;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.ColumnLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.LayoutKt;
import layout.SizeModifiers;
import modifiers.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;
import modifiers.ModifierHelper;
import node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import app.screen.ComposeStateFactory;
import app.i18n.Strings;
import text.StringUtils;
import tasks.TaskLambda;
import units.Dimens;

import java.util.List;

/**
 * Abstract holder with no fields; all per-section state lives in the composer's slot table, keyed
 * by the group keys and the order of remembered reads inside each function.
 */
public abstract class SettingsSections {
    /**
     * Draws the app-lock header, its rows, an optional error line and a dialog driven by a boolean
     * flag. The int is the Compose change/default bitmask: with i == 0 the composer may skip the
     * whole body, and any non-zero value forces it to run.
     */
    public static final void appLockSection(int i, Composer composer) {
        composer.startRestartGroup(1430447781);
        if (composer.shouldExecute(i != 0, i & 1)) {
            // Theme colors and context are read before any remembered slot, so the slot order
            // below stays fixed across recompositions.
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            Context context = IssueUiUtils.currentContext(composer);
            // A slot that reads EMPTY means this is the first composition at this position, so the
            // state is created once, stored, and reused on every later pass. This first slot is
            // the dialog flag and starts false.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            // The second slot holds a nullable error message and starts null, which means no error
            // row is shown.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = ComposeSlots.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue2);
            }
            State mutableState2 = (MutableState) rememberedValue2;
            IssueUiUtils.SectionHeader(Strings.localize("应用锁"), null, null, composer, 0, 6);
            // The list content receives both states, so changes it makes to them drive the error
            // row and the dialog below.
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(-1683384559, new ScreenLambda2(context, mutableState2, mutableState, 26), composer), composer, 48, 1);
            String str = (String) mutableState2.getValue();
            // Both branches open a replace group with distinct keys, so the slot table has a
            // consistent shape whether or not an error is shown. The single endReplaceGroup after
            // the if/else closes whichever group was opened.
            if (str == null) {
                composer.startReplaceGroup(-194565586);
            } else {
                composer.startReplaceGroup(-194565585);
                // The error row is padded 16 horizontally and 6 vertically and shows the message
                // text exactly as stored in the state.
                IssueUiUtils.ErrorMessageRow(str, LayoutKt.paddingSymmetric(ModifierCompanion.Default, 16, 6), null, composer, 48, 4);
            }
            composer.endReplaceGroup();
            // The dialog is composed only while the flag reads true. Its slots, including the
            // remembered dismiss callback, are dropped when the flag turns false and rebuilt the
            // next time it opens.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(270821895);
                String X = Strings.localize("离开后重新锁定");
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    // The dismiss callback wraps the same flag the dialog depends on. It is
                    // remembered inside the dialog's group, so one instance serves every
                    // recomposition while the dialog stays open.
                    rememberedValue3 = new ResetStateAction(mutableState, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                FormControls.showAlertDialog(X, (Function0) rememberedValue3, null, false, false, false, null, ComposableLambdas.composableLambda(1052585581, new LockStateLambda(mutableState, 4), composer), composer, 12582960, 124);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-194084899);
                composer.endReplaceGroup();
            }
        } else {
            // When skipped, the existing slots and nodes are left exactly as they were, so
            // remembered states keep their values.
            composer.skipToGroupEnd();
        }
        // A non-null scope means Compose can rerun this function alone. The registered lambda
        // carries the original flags i and its own code, 16.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new SettingsActionLambda(i, 16));
        }
    }

    /**
     * Draws the theme picker and the language picker (each inside a hand-built column node, the
     * second with a hint line), then the reading list. Flags behave as in the other no-argument
     * sections.
     */
    public static final void appearanceSection(int i, Composer composer) {
        composer.startRestartGroup(327456627);
        if (composer.shouldExecute(i != 0, i & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            Context context = IssueUiUtils.currentContext(composer);
            IssueUiUtils.SectionHeader(Strings.localize("主题"), null, null, composer, 0, 6);
            float f = 16;
            Modifier.Companion modifierCompanion = ModifierCompanion.Default;
            // Horizontal padding of 16 on the first column. The same value f is reused for the
            // second column below.
            Modifier paddedModifier = LayoutKt.padding(modifierCompanion, f, 0.0f, 2);
            // Column node holding the theme picker
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.Top, AlignmentDefaults.Start, composer, 0);
            // The composite key hash is folded from long to int before it is stored on the node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierHelper.materialize(composer, paddedModifier);
            Function0 factory = ComposeKeys.Constructor;
            // startReusableNode must be matched by endNode after the node's children. The node is
            // created through the factory only while the composer is inserting; on recomposition
            // useNode reattaches the existing node instead.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Node setters run in a fixed order: measure policy, composition locals, key hash,
            // pending node updates, and finally the materialized modifier.
            ComposeSlots.set(composer, columnPolicy, ComposeKeys.SetMeasurePolicy);
            ComposeSlots.set(composer, currentCompositionLocalScope, ComposeKeys.SetCompositionLocals);
            ComposeSlots.set(composer, Integer.valueOf(hashCode), ComposeKeys.SetCompositeKeyHash);
            ComposeSlots.applyNodeUpdates(composer, ComposeKeys.ApplyNodeUpdates);
            ComposeSlots.set(composer, materialized, ComposeKeys.SetModifier);
            // The three entries are, in order, follow system, light and dark. The stored theme
            // mode is used directly as the selected index, so mode 0 selects the first entry, 1
            // the second and 2 the third.
            List<String> x = ListHelpers.listOf(Strings.localize("跟随系统"), Strings.localize("浅色"), Strings.localize("深色"));
            int themeMode = Session.INSTANCE.getThemeMode();
            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The selection callback captures nothing from this composition, so it is remembered
            // once with no keys.
            if (rememberedValue == empty) {
                rememberedValue = new ListItemMapper(22);
                composer.updateRememberedValue(rememberedValue);
            }
            FormControls.showOptionList(x, themeMode, fullWidth, false, (Function1) rememberedValue, composer, 24960, 8);
            composer.endNode();
            // The second column repeats the first column's node sequence for the language picker.
            IssueUiUtils.SectionHeader(Strings.localize("界面语言"), null, null, composer, 0, 6);
            // Column node holding the language picker and its hint
            Modifier paddedModifier2 = LayoutKt.padding(modifierCompanion, f, 0.0f, 2);
            MeasurePolicy columnPolicy2 = ColumnLayouts.columnMeasurePolicy(Arrangement.Top, AlignmentDefaults.Start, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ModifierHelper.materialize(composer, paddedModifier2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSlots.set(composer, columnPolicy2, ComposeKeys.SetMeasurePolicy);
            ComposeSlots.set(composer, currentCompositionLocalScope2, ComposeKeys.SetCompositionLocals);
            // A single helper call stores the key hash and applies pending node updates, covering
            // the same two steps done separately for the first column.
            StringFormatKt.setCompositeKeyHash(hashCode2, composer, ComposeKeys.SetCompositeKeyHash, composer, ComposeKeys.ApplyNodeUpdates);
            ComposeSlots.set(composer, materialized2, ComposeKeys.SetModifier);
            // The selected index is the ordinal of the current Language value, so this list must
            // follow the enum's declaration order. For example, ordinal 1 selects "English";
            // reordering either the list or the enum would highlight the wrong entry.
            List<String> x2 = ListHelpers.listOf(Strings.localize("简体中文"), "English", Strings.localize("跟随系统"));
            Translations translations = Translations.instance;
            int ordinal = ((Language) Translations.languageFlow.getValue()).ordinal();
            Modifier fullWidth2 = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            // The language callback captures the context, so it is rebuilt whenever
            // composer.changed reports a different context and is otherwise reused.
            boolean changed = composer.changed(context);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new SettingsCallback(context, 9);
                composer.updateRememberedValue(rememberedValue2);
            }
            FormControls.showOptionList(x2, ordinal, fullWidth2, false, (Function1) rememberedValue2, composer, 384, 8);
            // The hint explains that Simplified Chinese is the default, that the change applies at
            // once, and that follow-system shows Chinese only when the system language is Chinese
            // and English otherwise.
            String X = Strings.localize("默认简体中文。切换后立即生效；「跟随系统」在系统语言为中文时显示中文，其余显示英文。");
            // Only a top inset of 8 is given here, since the column already supplies the
            // horizontal padding.
            Modifier paddingFromEdges = LayoutKt.paddingFromEdges(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13);
            long fontSize = Dimens.fontSize(12);
            long fontSize2 = Dimens.fontSize(18);
            TextComponents.text(X, paddingFromEdges, themeColors.hintColor, fontSize, null, null, 0L, null, fontSize2, 0, false, 0, 0, null, composer, 24624, 48, 260072);
            // Closes the language column. The reading header and list that follow sit outside both
            // columns.
            composer.endNode();
            IssueUiUtils.SectionHeader(Strings.localize("阅读"), null, null, composer, 0, 6);
            // The reading list uses a shared constant lambda, so it carries no state from this
            // section.
            IssueUiUtils.ListSection(null, SearchScreens.lambdaConstant53, composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new SettingsActionLambda(i, 20));
        }
    }

    /**
     * Draws the login-duration header, its rows and an explanatory note, using the nav controller,
     * context and theme colors taken from the composition.
     */
    public static final void loginDurationSection(int i, Composer composer) {
        composer.startRestartGroup(-403897729);
        if (composer.shouldExecute(i != 0, i & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.LocalNavController);
            Context context = IssueUiUtils.currentContext(composer);
            IssueUiUtils.SectionHeader(Strings.localize("登录时长"), null, null, composer, 0, 6);
            // The rows get the nav controller, context and colors; any navigation or
            // authentication they start is handled inside that lambda.
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(-474959381, new ScreenLambda2(navigationController, context, themeColors, 27), composer), composer, 48, 1);
            // The note says only the OAuth app owner can change this setting: opt-in means fixed
            // expiry is off, and tapping opt-out and authenticating turns it off.
            String X = Strings.localize("仅 OAuth 应用所有者可修改。Opt-in 表示固定过期已关闭；若显示 Opt-out，点击它并完成身份验证即可关闭。");
            Modifier paddingSymmetric = LayoutKt.paddingSymmetric(ModifierCompanion.Default, 20, 6);
            long fontSize = Dimens.fontSize(12);
            long fontSize2 = Dimens.fontSize(18);
            TextComponents.text(X, paddingSymmetric, themeColors.hintColor, fontSize, null, null, 0L, null, fontSize2, 0, false, 0, 0, null, composer, 24624, 48, 260072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new SettingsActionLambda(i, 17));
        }
    }

    /**
     * Draws the acceleration-node section with its effect, two lists, a hint and an action row,
     * then the app network proxy section. The three callbacks are wired to rows: function0 to the
     * action row, function02 and function03 to the proxy rows.
     */
    public static final void accelerationAndProxySection(Function0 function0, Function0 function02, Function0 function03, Composer composer, int i) {
        composer.startRestartGroup(-1047410631);
        // Mask 147 covers bits 0, 1, 4 and 7. Only i & 147 == 146 lets the composer skip; for
        // example i = 146 may skip, while i = 0 or i = 147 always runs. The callbacks are not
        // checked with changed here, so skipping depends entirely on the caller's flags.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerEmpty.EMPTY) {
                // The effect lambda is remembered once and launched with Unit as its key, so it
                // starts when the section enters the composition and is not restarted by
                // recompositions.
                rememberedValue = new AccelerationEffect(2, null, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function2 effect = (Function2) rememberedValue;
            ComposeSlots.launchedEffect(composer, Unit.INSTANCE, effect);
            // This header gets a trailing composable built from the theme colors, passed in the
            // third slot that the other headers leave null.
            IssueUiUtils.SectionHeader(Strings.localize("加速节点"), null, ComposableLambdas.composableLambda(-232606237, new TrafficComposables(themeColors, 19), composer), composer, 384, 2);
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(-1681817779, new SettingsLambda(themeColors, 7), composer), composer, 48, 1);
            Modifier.Companion modifierCompanion = ModifierCompanion.Default;
            // An 8-unit spacer separates the two acceleration lists.
            LayoutKt.spacer(composer, SizeModifiers.height(modifierCompanion, 8));
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(1174814852, new SettingsLambda(themeColors, 8), composer), composer, 48, 1);
            // The hint says acceleration applies only to public content (README images, raw
            // source, release downloads and clone addresses), that the token is never sent to
            // acceleration nodes, that private repositories always connect directly, and that a
            // node can be picked by tapping it.
            String X = Strings.localize("加速仅用于公开内容：README 图片、源码原文、Release 下载与克隆地址。Token 不会发送给加速节点；私有仓库始终直连。点按节点可手动指定。");
            // Both hints in this section share the 20/6 padding.
            float horizontal = 20;
            float vertical = 6;
            Modifier paddingSymmetric = LayoutKt.paddingSymmetric(modifierCompanion, horizontal, vertical);
            long fontSize = Dimens.fontSize(12);
            long fontSize2 = Dimens.fontSize(18);
            TextComponents.text(X, paddingSymmetric, themeColors.hintColor, fontSize, null, null, 0L, null, fontSize2, 0, false, 0, 0, null, composer, 24624, 48, 260072);
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(-1989365819, new ToolbarActionLambda(function0, 5), composer), composer, 48, 1);
            IssueUiUtils.SectionHeader(Strings.localize("应用网络代理"), null, null, composer, 0, 6);
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(-858579194, new ProxySettingsAction(function02, function03), composer), composer, 48, 1);
            // The hint says the app proxy affects only in-app API, login and authorization
            // requests; it does not affect the acceleration nodes or the system downloader.
            String str = Strings.localize("应用网络代理只作用于 App 内的 API、登录与授权请求，不影响加速节点，也不影响系统下载器。");
            Modifier paddingSymmetric2 = LayoutKt.paddingSymmetric(modifierCompanion, horizontal, vertical);
            long fontSize3 = Dimens.fontSize(12);
            long fontSize4 = Dimens.fontSize(18);
            TextComponents.text(str, paddingSymmetric2, themeColors.hintColor, fontSize3, null, null, 0L, null, fontSize4, 0, false, 0, 0, null, composer, 24624, 48, 260072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda carries the flags and all three callbacks, so a rerun receives
            // the same arguments.
            endRestartGroup.updateScope(new ScreenLambda2(i, 28, function0, function02, function03));
        }
    }

    /**
     * Starts two background tasks keyed "rate" and "scopes" and hands both runners, the colors and
     * the nav controller to the token and quota container.
     */
    public static final void tokenQuotaSection(int i, Composer composer) {
        composer.startRestartGroup(-1507499495);
        if (composer.shouldExecute(i != 0, i & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.LocalNavController);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Each task body is remembered once, so launchTask receives the same instance on every
            // pass. The string keys keep the two tasks apart.
            if (rememberedValue == empty) {
                rememberedValue = new TaskLambda(2, null, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            TaskRunner launchTask = ApiUtilsKt.launchTask("rate", (Function2) rememberedValue, composer, 6);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new TaskLambda(2, null, 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            TaskRunner launchTask2 = ApiUtilsKt.launchTask("scopes", (Function2) rememberedValue2, composer, 6);
            IssueUiUtils.SectionHeader(Strings.localize("Token 与 API 配额"), null, null, composer, 0, 6);
            // The container is padded 16 horizontally. Whatever it shows from the two runners is
            // decided inside the content lambda.
            IssueUiUtils.SectionContainer(LayoutKt.padding(ModifierCompanion.Default, 16, 0.0f, 2), ComposableLambdas.composableLambda(807376123, new ScreenLambda(themeColors, launchTask2, navigationController, launchTask, 14), composer), composer, 54, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new SettingsActionLambda(i, 19));
        }
    }

    /**
     * Draws the backup header, its rows and the include/exclude note, and hosts the import dialog
     * while a flag is true.
     */
    public static final void backupSection(int i, Composer composer) {
        composer.startRestartGroup(-69940912);
        if (composer.shouldExecute(i != 0, i & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            Context context = IssueUiUtils.currentContext(composer);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            IssueUiUtils.SectionHeader(Strings.localize("设置备份"), null, null, composer, 0, 6);
            // The rows receive the context and the import flag, so they are what can open the
            // import dialog.
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(2022115172, new ComposeContentLambda2(14, context, mutableState), composer), composer, 48, 1);
            // Two localized paragraphs are joined with a newline. The first lists what the backup
            // contains, with the app-lock switch for reference only since importing never changes
            // it; the second lists what stays on the device only.
            String g = StringFormatKt.concat(Strings.localize("包含：应用网络代理、API 反向代理地址、加速节点选择、自定义加速节点，以及应用锁开关（仅供参考，导入不会改变它）。"),
                    "\n",
                    Strings.localize("不包含：GitHub Token、两步验证的验证器密钥、应用锁的验证信息。这些只保存在本机，不会出现在备份文件里。"));
            Modifier paddingSymmetric = LayoutKt.paddingSymmetric(ModifierCompanion.Default, 20, 6);
            long fontSize = Dimens.fontSize(12);
            long fontSize2 = Dimens.fontSize(18);
            TextComponents.text(g, paddingSymmetric, themeColors.hintColor, fontSize, null, null, 0L, null, fontSize2, 0, false, 0, 0, null, composer, 24624, 48, 260072);
            // Because importSettingsSection runs inside this replace group, all its remembered
            // states are created when the dialog opens and discarded when it closes. Each opening
            // therefore starts with empty input and no checked payload.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(1506282426);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == empty) {
                    // The dismiss callback wraps the same flag and is remembered inside the group.
                    rememberedValue2 = new ResetStateAction(mutableState, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // Passing 6 gives 6 & 3 = 2, which matches importSettingsSection's skip test, so
                // that function can skip when nothing else forces it to run.
                importSettingsSection((Function0) rememberedValue2, composer, 6);
            } else {
                composer.startReplaceGroup(-549844686);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new SettingsActionLambda(i, 18));
        }
    }

    /**
     * Draws the account header, three lists separated by spacers, and a sign-out button. function1
     * reaches the second and third lists, and function0 is the button's click handler.
     */
    public static final void accountSection(Function1 function1, Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(157479417);
        // Bit 4 marks function1 as changed and bit 2 as unchanged, and the caller's bits are OR'd
        // on top. Example: i = 0 with function1 unchanged gives 2, 2 & 19 = 2, which is not 18, so
        // the body runs. i = 16 with function1 unchanged gives 18, so the composer may skip.
        int i2 = (composer.changed(function1) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.LocalNavController);
            IssueUiUtils.SectionHeader(Strings.localize("账号"), null, null, composer, 0, 6);
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(-725768435, new ComposeContentLambda2(15, navigationController, themeColors), composer), composer, 48, 1);
            float f = 16;
            Modifier.Companion modifierCompanion = ModifierCompanion.Default;
            LayoutKt.spacer(composer, SizeModifiers.height(modifierCompanion, f));
            // Both lists use SettingsSection with the same colors and function1, told apart only
            // by their last argument (0 or 1).
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(-1830206780, new SettingsSection(themeColors, function1, 0), composer), composer, 48, 1);
            LayoutKt.spacer(composer, SizeModifiers.height(modifierCompanion, f));
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(1494469509, new SettingsSection(themeColors, function1, 1), composer), composer, 48, 1);
            // A 24-unit gap before the button, larger than the 16 used between the lists.
            LayoutKt.spacer(composer, SizeModifiers.height(modifierCompanion, 24));
            // The button fills the width after 16 horizontal padding and uses the sign-out
            // drawable. Clicking it invokes function0 directly.
            IssueUiUtils.ActionButton(Strings.localize("退出当前账号"), SizeModifiers.fillMaxWidth(LayoutKt.padding(modifierCompanion, f, 0.0f, 2), 1.0f), false, true, false, R.drawable.oc_sign_out, null, null, function0, composer, 100666416, 212);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda carries both callbacks and the original flags, so a rerun gets
            // the same arguments.
            endRestartGroup.updateScope(new AccountActionLambda(function1, function0, i, 2));
        }
    }

    /**
     * Runs a two-step import dialog. With no checked payload the confirm button reads "check";
     * once a payload exists, the title and button switch to confirming the import. function0 is
     * the close callback, and a busy flag disables confirmation while work is running.
     */
    public static final void importSettingsSection(Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(1777500664);
        // Bit 1 alone marks function0 as unchanged. For example, i = 6 gives 6 & 3 = 2, so the
        // composer may skip, while i = 0 runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            Context context = IssueUiUtils.currentContext(composer);
            // The coroutine scope is created once and reused, so async work started from the
            // confirm action keeps the same scope across recompositions.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = ComposeSlots.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // The pasted text starts empty. The next two slots are the checked payload (null
                // until a check succeeds) and a second nullable state passed along with it.
                rememberedValue2 = ComposeSlots.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState5 = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = ComposeSlots.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState6 = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = ComposeSlots.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState mutableState7 = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // The busy flag starts false and feeds the label, the enabled test and the dismiss
                // callback.
                rememberedValue5 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState mutableState8 = (MutableState) rememberedValue5;
            SettingsBackupPayload settingsBackupPayload = (SettingsBackupPayload) mutableState6.getValue();
            // The title switches from "import settings" to "confirm import" as soon as the payload
            // state is non-null.
            String X = Strings.localize(settingsBackupPayload == null ? "导入设置" : "确认导入");
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                // The dismiss callback is built from function0 and the busy flag and remembered
                // once, without keys.
                rememberedValue6 = new ConditionalAction(function0, mutableState8, 7);
                composer.updateRememberedValue(rememberedValue6);
            }
            Function0 function02 = (Function0) rememberedValue6;
            // Label trace: while busy it reads "importing…"; otherwise it reads "check" with no
            // payload and "import" once a payload exists.
            String X2 = ((Boolean) mutableState8.getValue()).booleanValue() ? Strings.localize("导入中…")
                    : settingsBackupPayload == null ? Strings.localize("检查") : Strings.localize("导入");
            // Confirm is enabled while idle, once a payload was checked or some text was entered
            boolean confirmEnabled = !(Boolean) mutableState8.getValue()
                    && (settingsBackupPayload != null || !StringUtils.isBlank((String) mutableState5.getValue()));
            // Example for the enabled flag: not busy, no payload and text of only spaces is blank,
            // so confirm is disabled; entering any non-blank text enables it. The confirm task is
            // rebuilt whenever the payload, scope or context changes, so it always holds the
            // payload currently shown.
            boolean changed = composer.changed(settingsBackupPayload) | composer.changed(coroutineScope) | composer.changed(context);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed || rememberedValue7 == empty) {
                // The task gets the payload, the scope, all four states, the context and
                // function0, so it can update the text, payload, second state and busy flag
                // itself.
                AsyncActionTask asyncActionTask = new AsyncActionTask(settingsBackupPayload, coroutineScope, mutableState5, mutableState6, mutableState7, mutableState8, context, function0);
                composer.updateRememberedValue(asyncActionTask);
                rememberedValue7 = asyncActionTask;
            }
            // The dialog content receives the payload, context, colors, the text state, the second
            // nullable state and the payload state.
            FormControls.showAlertDialog(X, function02, X2, false, confirmEnabled, false, (Function0) rememberedValue7,
                    ComposableLambdas.composableLambda(2057666517, new ComposeLambdaContent(settingsBackupPayload, context, themeColors, mutableState5, mutableState7, mutableState6), composer), composer, 12582912, 40);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-passes the flags and function0.
            endRestartGroup.updateScope(new ToolbarActionLambda(i, 6, function0));
        }
    }

    /**
     * Shows an advanced network screen with saved sub-screen navigation, a back handler, and five
     * dialogs, each driven by its own boolean flag. Flags behave as in the other no-argument
     * sections.
     */
    public static final void advancedNetworkSection(int i, Composer composer) {
        composer.startRestartGroup(141050427);
        if (composer.shouldExecute(i != 0, i & 1)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme.shapes);
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.LocalNavController);
            Context context = IssueUiUtils.currentContext(composer);
            // An empty inputs array means the saved screen state is never reset by input changes.
            Object[] inputs = new Object[0];
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                // The initializer is remembered once, so rememberSaved gets a stable factory for
                // the starting screen.
                rememberedValue = new InitialScreenState(0);
                composer.updateRememberedValue(rememberedValue);
            }
            // Current sub-screen survives recreation
            MutableState mutableState = (MutableState) ComposeStateFactory.rememberSaved(inputs, (Function0) rememberedValue, composer, 48);
            // Five dialog flags follow, all starting false, in this order: sign-out confirmation,
            // add custom acceleration node, API reverse proxy, login address, and the dialog shown
            // through DismissDialog.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState2 = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState3 = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState mutableState4 = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState mutableState5 = (MutableState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState mutableState6 = (MutableState) rememberedValue6;
            Screen screen = (Screen) mutableState.getValue();
            Screen home = Screen.Home;
            // The back handler is enabled only off Home. There, pressing back runs the reset
            // callback instead of leaving the screen; on Home, back is left to the rest of the
            // app.
            boolean z = screen != home;
            // changedInstance rebuilds the callback if a different state object is ever supplied;
            // otherwise it reuses the remembered one.
            boolean changedInstance = composer.changedInstance(mutableState);
            Object rememberedValue7 = composer.rememberedValue();
            if (changedInstance || rememberedValue7 == empty) {
                rememberedValue7 = new ResetStateAction(mutableState, 7);
                composer.updateRememberedValue(rememberedValue7);
            }
            ListHelpers.backHandler(z, (Function0) rememberedValue7, composer, 0, 0);
            // The scaffold title is the current screen's titleKey, run through the same localize
            // call as every other string.
            String X = Strings.localize(((Screen) mutableState.getValue()).titleKey);
            Function0 navigateUp;
            // On Home navigateUp stays null, so the scaffold gets no up action. Both branches
            // still open and close a replace group with distinct keys.
            if ((Screen) mutableState.getValue() != home) {
                composer.startReplaceGroup(1555891019);
                boolean changedInstance2 = composer.changedInstance(mutableState);
                Object rememberedValue8 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue8 == empty) {
                    rememberedValue8 = new StateUpdater2(mutableState, 20);
                    composer.updateRememberedValue(rememberedValue8);
                }
                navigateUp = (Function0) rememberedValue8;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1555924994);
                composer.endReplaceGroup();
                navigateUp = null;
            }
            // The scaffold content receives the screen state, the first four dialog flags, the nav
            // controller, the context and the fifth flag, so it is where the dialogs get opened.
            IssueUiUtils.ScreenScaffold(X, null, false, null, null, null, null, navigateUp, null,
                    ComposableLambdas.composableLambda(1812243795, new AppScreenLambda(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, navigationController, context, mutableState6), composer), composer,
                    805306368, 382);
            // The sign-out dialog builds both its dismiss and confirm callbacks from the same
            // flag, remembered separately with codes 21 and 22. Its content lambda gets only the
            // colors.
            if ((Boolean) mutableState2.getValue()) {
                composer.startReplaceGroup(-1889366666);
                String X2 = Strings.localize("退出登录");
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == empty) {
                    rememberedValue9 = new StateUpdater2(mutableState2, 21);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function0 function0 = (Function0) rememberedValue9;
                String X3 = Strings.localize("退出");
                Object rememberedValue10 = composer.rememberedValue();
                if (rememberedValue10 == empty) {
                    rememberedValue10 = new StateUpdater2(mutableState2, 22);
                    composer.updateRememberedValue(rememberedValue10);
                }
                FormControls.showAlertDialog(X2, function0, X3, true, false, false, (Function0) rememberedValue10, ComposableLambdas.composableLambda(-236811773, new SettingsLambda(themeColors, 6), composer), composer,
                        14158896, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1559385959);
                composer.endReplaceGroup();
            }
            if ((Boolean) mutableState3.getValue()) {
                composer.startReplaceGroup(1559427468);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == empty) {
                    rememberedValue11 = ComposeSlots.mutableStateOf("");
                    composer.updateRememberedValue(rememberedValue11);
                }
                MutableState mutableState7 = (MutableState) rememberedValue11;
                Object rememberedValue12 = composer.rememberedValue();
                if (rememberedValue12 == empty) {
                    rememberedValue12 = ComposeSlots.mutableStateOf("https://");
                    composer.updateRememberedValue(rememberedValue12);
                }
                MutableState mutableState8 = (MutableState) rememberedValue12;
                String X4 = Strings.localize("添加自定义加速节点");
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    rememberedValue13 = new StateUpdater2(mutableState3, 23);
                    composer.updateRememberedValue(rememberedValue13);
                }
                Function0 function02 = (Function0) rememberedValue13;
                String X5 = Strings.localize("添加");
                boolean z2 = ((String) mutableState8.getValue()).length() > 10;
                boolean changed = composer.changed(context);
                Object rememberedValue14 = composer.rememberedValue();
                if (changed || rememberedValue14 == empty) {
                    // The add action is rebuilt when the context changes. It receives the context,
                    // both fields and the dialog flag.
                    ProxyUrlAction proxyUrlAction = new ProxyUrlAction(context, mutableState7, mutableState8, mutableState3, 0);
                    composer.updateRememberedValue(proxyUrlAction);
                    rememberedValue14 = proxyUrlAction;
                }
                FormControls.showAlertDialog(X4, function02, X5, false, z2, false, (Function0) rememberedValue14,
                        ComposableLambdas.composableLambda(1337632364, new SettingsContentLambda(themeColors, mutableState7, mutableState8, 2), composer), composer, 12582960, 40);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1560129959);
                composer.endReplaceGroup();
            }
            if ((Boolean) mutableState4.getValue()) {
                composer.startReplaceGroup(1560184767);
                Object rememberedValue15 = composer.rememberedValue();
                if (rememberedValue15 == empty) {
                    // The field is seeded from Net's current API proxy value only when the
                    // dialog's group is created, so each opening starts from the stored value.
                    rememberedValue15 = ComposeSlots.mutableStateOf(Net.INSTANCE.getApiProxy());
                    composer.updateRememberedValue(rememberedValue15);
                }
                MutableState mutableState9 = (MutableState) rememberedValue15;
                Object rememberedValue16 = composer.rememberedValue();
                if (rememberedValue16 == empty) {
                    // A nullable companion state, paired with the field and handed to both the
                    // save action and the dialog content.
                    rememberedValue16 = ComposeSlots.mutableStateOf(null);
                    composer.updateRememberedValue(rememberedValue16);
                }
                MutableState mutableState10 = (MutableState) rememberedValue16;
                String X6 = Strings.localize("API 反向代理（高级）");
                Object rememberedValue17 = composer.rememberedValue();
                if (rememberedValue17 == empty) {
                    rememberedValue17 = new StateUpdater2(mutableState4, 25);
                    composer.updateRememberedValue(rememberedValue17);
                }
                Function0 function03 = (Function0) rememberedValue17;
                String X7 = Strings.localize("保存");
                boolean changed = composer.changed(context);
                Object rememberedValue18 = composer.rememberedValue();
                if (changed || rememberedValue18 == empty) {
                    ProxyUrlAction proxyUrlAction = new ProxyUrlAction(context, mutableState9, mutableState10, mutableState4, 1);
                    composer.updateRememberedValue(proxyUrlAction);
                    rememberedValue18 = proxyUrlAction;
                }
                // Unlike the add dialog, save is passed false in the enabled position, as is the
                // login-address dialog below.
                FormControls.showAlertDialog(X6, function03, X7, false, false, false, (Function0) rememberedValue18,
                        ComposableLambdas.composableLambda(1781243787, new SettingsContentLambda(themeColors, mutableState9, mutableState10, 3), composer), composer, 12582960, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1561238023);
                composer.endReplaceGroup();
            }
            if ((Boolean) mutableState5.getValue()) {
                composer.startReplaceGroup(1561307029);
                Object rememberedValue19 = composer.rememberedValue();
                if (rememberedValue19 == empty) {
                    // The login-address field is seeded from Net's login proxy each time this
                    // dialog opens, in the same way as the API proxy field.
                    rememberedValue19 = ComposeSlots.mutableStateOf(Net.INSTANCE.getLoginProxy());
                    composer.updateRememberedValue(rememberedValue19);
                }
                MutableState mutableState11 = (MutableState) rememberedValue19;
                Object rememberedValue20 = composer.rememberedValue();
                if (rememberedValue20 == empty) {
                    rememberedValue20 = ComposeSlots.mutableStateOf(null);
                    composer.updateRememberedValue(rememberedValue20);
                }
                MutableState mutableState12 = (MutableState) rememberedValue20;
                String X8 = Strings.localize("登录地址（高级）");
                Object rememberedValue21 = composer.rememberedValue();
                if (rememberedValue21 == empty) {
                    rememberedValue21 = new ResetStateAction(mutableState5, 2);
                    composer.updateRememberedValue(rememberedValue21);
                }
                Function0 function04 = (Function0) rememberedValue21;
                String X9 = Strings.localize("保存");
                boolean changed = composer.changed(context);
                Object rememberedValue22 = composer.rememberedValue();
                if (changed || rememberedValue22 == empty) {
                    // The save action receives the context, the field, its companion state and the
                    // flag, using code 2 where the API proxy dialog uses 1.
                    ProxyUrlAction proxyUrlAction = new ProxyUrlAction(context, mutableState11, mutableState12, mutableState5, 2);
                    composer.updateRememberedValue(proxyUrlAction);
                    rememberedValue22 = proxyUrlAction;
                }
                FormControls.showAlertDialog(X8, function04, X9, false, false, false, (Function0) rememberedValue22,
                        ComposableLambdas.composableLambda(-2070112086, new app.menu.ScreenLambda(themeColors, context, mutableState11, mutableState12, mutableState5), composer), composer, 12582960, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1562738919);
                composer.endReplaceGroup();
            }
            // This branch and its else share the endReplaceGroup that follows, so both paths open
            // and close exactly one group.
            if ((Boolean) mutableState6.getValue()) {
                composer.startReplaceGroup(-1889250978);
                Object rememberedValue23 = composer.rememberedValue();
                if (rememberedValue23 == empty) {
                    rememberedValue23 = new ResetStateAction(mutableState6, 3);
                    composer.updateRememberedValue(rememberedValue23);
                }
                // DismissDialog receives only a callback over its flag, remembered inside the
                // group.
                DismissDialog.show((Function0) rememberedValue23, composer, 6);
            } else {
                composer.startReplaceGroup(1562795463);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new SettingsActionLambda(i, 22));
        }
    }

    /**
     * Draws the two-step verification header and a list whose content gets only the nav
     * controller.
     */
    public static final void twoStepVerificationSection(int i, Composer composer) {
        composer.startRestartGroup(-1051733578);
        if (composer.shouldExecute(i != 0, i & 1)) {
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.LocalNavController);
            IssueUiUtils.SectionHeader(Strings.localize("两步验证"), null, null, composer, 0, 6);
            IssueUiUtils.ListSection(null, ComposableLambdas.composableLambda(147592994, new VerificationContentLambda(navigationController, 8), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new SettingsActionLambda(i, 21));
        }
    }

    /**
     * Returns a new localized list on each call. Its order is automatic (recommended), manual,
     * then off, so any index chosen against it follows that order.
     */
    public static final List<String> updateModeOptions() {
        return ListHelpers.listOf(Strings.localize("自动（推荐）"), Strings.localize("手动选择"), Strings.localize("关闭"));
    }

    // The sections under the names their restart lambdas (SettingsActionLambda 16-22) call them by.

    public static final void Intro(int i, Composer composer) {
        appLockSection(i, composer);
    }

    /**
     * Passes the caller's flags straight to the login-duration section, so skipping follows that
     * section's rule.
     */
    public static final void Body(int i, Composer composer) {
        loginDurationSection(i, composer);
    }

    public static final void Notes(int i, Composer composer) {
        backupSection(i, composer);
    }

    public static final void Links(int i, Composer composer) {
        tokenQuotaSection(i, composer);
    }

    public static final void Status(int i, Composer composer) {
        appearanceSection(i, composer);
    }

    public static final void Extras(int i, Composer composer) {
        twoStepVerificationSection(i, composer);
    }

    /**
     * Forwards to the advanced network screen with the same flags, so its saved sub-screen state
     * sits at this call's position in the composition.
     */
    public static final void Help(int i, Composer composer) {
        advancedNetworkSection(i, composer);
    }
}
