/*
 * Draws one of thirty small composable fragments, chosen by the id fixed at construction: dialog
 * titles and messages, single icons, an icon, spacer and title header, and an action sheet, all
 * tinted from the shared ThemeColors. invoke takes a Composer and a changed int. Every branch
 * first asks the composer whether its body must run, emits its content only then, and otherwise
 * skips to the end of the current group. Text goes through Strings.get into ContentCard.card and
 * icons through IssueUiUtils.IconImage. Only case 2 emits a layout node itself, and only case 3
 * keeps a value across recompositions.
 */
package app.ui3;

import app.i18n.Strings;
import app.theme.Dimens;
import app.theme.ThemeColors;
import app.nav.ScreenFactory;
import app.ui.ActionSheet;
import app.ui.ContentCard;
import app.layout.Alignments;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.BoxPolicies;
import app.layout.LayoutKt;
import app.layout.SizeModifiers;
import androidx.compose.runtime.Composer;
import app.runtime.ComposeSlots;
import app.runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import app.lambda.ComposableLambdas;
import androidx.compose.ui.Alignment;
import app.composeui.AlignmentDefaults;
import app.composeui.ModifierHelper;
import androidx.compose.ui.Modifier;
import app.node.ComposeDefaults;
import app.node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import app.text.TextWeights;
import com.pelbevex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditorDialogLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negatives included, falls to the
     * default branch.
     */
    public final int id;
    /**
     * Only textPrimary and textSecondary are read here; case 3 also hands the whole object to
     * TrafficComposables.
     */
    public final ThemeColors colors;

    public EditorDialogLambda(ThemeColors colors, int id) {
        this.id = id;
        this.colors = colors;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        int intValue;
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                // The int is the changed mask for this call; its low two bits and its lowest bit
                // feed shouldExecute below.
                intValue = ((Number) obj2).intValue();
                // shouldExecute gets true when the low two bits are anything but 2, and gets the
                // lowest bit as its flags. For example, 2 gives (false, 0), so the composer may
                // skip, while 3 gives (true, 1) and the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Title "清空下载记录" (clear download records) in textPrimary at 18 sp with the
                    // EMPHASIS weight; the remaining slots stay null, zero or false.
                    ContentCard.card(Strings.get("清空下载记录"), null, this.colors.textPrimary, Dimens.sp(18), TextWeights.EMPHASIS, null, 0, null, 0, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                } else {
                    // Skipping must still move past this group so the composer's slot position
                    // stays in step with the caller; every branch pairs its skip with this call.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Message asking whether to also delete the files already downloaded to the
                    // phone, warning that this cannot be undone and that running or queued
                    // downloads are kept. It is drawn in textSecondary at 14 sp, with
                    // Dimens.sp(20) in a later size slot.
                    ContentCard.card(Strings.get("是否同时删除已下载到手机的文件？删除后无法恢复。正在下载或排队中的任务会保留。"), null, this.colors.textSecondary, Dimens.sp(14), null, null, 0, null, Dimens.sp(20), 0, false, 0, 0, null, composer, 24576, 48, 260074);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Inlined layout node: icon, spacer, then the title.
                    Alignment centerAlignment = AlignmentDefaults.center;
                    // Built before the node starts because the setMeasurePolicy step stores it on
                    // the node once the node exists.
                    MeasurePolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, centerAlignment, composer, 48);
                    Function0 constructor = ComposeKeys.constructor;
                    // The 64-bit composite key hash is folded to an int with Long.hashCode before
                    // it is stored on the node.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Resolves the bare Modifier.Companion against this composer; the same
                    // companion is reused below as the base of the spacer's height modifier.
                    Modifier materialize = ModifierHelper.materialize(composer, modifierCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion composeDefaults = ComposeDefaults.defaults;
                    composeDefaults.getClass();
                    composer.startReusableNode();
                    // On first composition a new node is built through ComposeKeys.constructor; on
                    // later passes the existing node at this slot is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These setters run after the node exists and before any child is emitted, so
                    // the icon, spacer and title below become children of this node.
                    ComposeSlots.set(composer, boxMeasurePolicy, ComposeKeys.setMeasurePolicy);
                    ComposeSlots.set(composer, currentCompositionLocalScope, ComposeKeys.setCompositionLocals);
                    ComposeSlots.set(composer, hashCode, ComposeKeys.setCompositeKeyHash);
                    ComposeSlots.init(composer, ComposeKeys.initBlock);
                    ComposeSlots.set(composer, materialize, ComposeKeys.setModifier);
                    // oc_package icon at size 20 in textSecondary.
                    IssueUiUtils.IconImage(R.drawable.oc_package, this.colors.textSecondary, 20, null, null, composer, 384, 24);
                    // Gap of height 8 between the icon and the title, built with
                    // SizeModifiers.height.
                    LayoutKt.Spacer(composer, SizeModifiers.height(modifierCompanion, 8));
                    // Title "文件信息" (file information) in the same style as the case 0 title.
                    ContentCard.card(Strings.get("文件信息"), null, this.colors.textPrimary, Dimens.sp(18), TextWeights.EMPHASIS, null, 0, null, 0, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // Closes the node opened by startReusableNode. Only this branch opens a node,
                    // so only this branch must close one.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The first composition finds the Empty marker, builds ScreenFactory(28) and
                    // stores it. Later recompositions get that same instance back, so the
                    // Function0 passed to ActionSheet.show stays one stable object.
                    Object modalSlot = composer.rememberedValue();
                    if (modalSlot == ComposerEmpty.Empty) {
                        modalSlot = new ScreenFactory(28);
                        composer.updateRememberedValue(modalSlot);
                    }
                    // The sheet body is a composable lambda under a fixed key that wraps
                    // TrafficComposables with the same colors and selector 11. The cast requires
                    // the remembered ScreenFactory to be a Function0.
                    ActionSheet.show((Function0) modalSlot, null, false, null, null, null, ComposableLambdas.composableLambda(-1647255729, new TrafficComposables(this.colors, 11), composer), composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // oc_x icon at size 16, the only size-16 icon in this class.
                    IssueUiUtils.IconImage(R.drawable.oc_x, this.colors.textSecondary, 16, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // oc_file_directory icon at size 20 in textSecondary.
                    IssueUiUtils.IconImage(R.drawable.oc_file_directory, this.colors.textSecondary, 20, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Label "自动换行" (word wrap) in textPrimary, with 0 in the size slot instead of
                    // a Dimens.sp value.
                    ContentCard.card(Strings.get("自动换行"), null, this.colors.textPrimary, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Cases 7 through 17 each draw one icon at size 18 in textSecondary. They
                    // differ only in the drawable: link, quote, unordered list, ordered list,
                    // checklist, heading, mention, bold, italic, strikethrough and code.
                    IssueUiUtils.IconImage(R.drawable.oc_link, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_quote, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_list_unordered, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_list_ordered, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_checklist, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_heading, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_mention, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_bold, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_italic, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_strikethrough, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IssueUiUtils.IconImage(R.drawable.oc_code, this.colors.textSecondary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Unlike the size-18 run before it, this arrow-up icon uses textPrimary.
                    IssueUiUtils.IconImage(R.drawable.oc_arrow_up, this.colors.textPrimary, 18, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Warning that cancelling stops this run, that finished steps are not rolled
                    // back, and that the run can only be started again.
                    ContentCard.card(Strings.get("取消后本次运行会停止，已完成的步骤不会回滚，之后只能重新运行。"), null, this.colors.textPrimary, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Chevron-down icon at size 20 in textPrimary; case 21 uses the same size but
                    // textSecondary.
                    IssueUiUtils.IconImage(R.drawable.oc_chevron_down, this.colors.textPrimary, 20, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // oc_sync icon at size 20.
                    IssueUiUtils.IconImage(R.drawable.oc_sync, this.colors.textSecondary, 20, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tells the user that a file with the same name already exists on the target
                    // branch and asks them to change the path or open that file instead.
                    String message = Strings.get("目标分支上已经有同名文件。请修改文件路径，或打开该文件后再编辑。");
                    long fontSize = Dimens.sp(14);
                    // Cases 22 to 24 share this call shape, textPrimary at 14 sp, and differ only
                    // in the message.
                    ContentCard.card(message, null, this.colors.textPrimary, fontSize, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Explains that the file on GitHub got new commits during editing, and that
                    // reloading fetches the latest version after copying the current text to the
                    // clipboard. This branch only shows the text and performs neither step.
                    String message = Strings.get("在你编辑期间，GitHub 上的这个文件已有新的提交，直接提交会覆盖他人的修改。重新加载会读取最新版本；你当前的内容会先复制到剪贴板，方便对照后重新修改。");
                    long fontSize = Dimens.sp(14);
                    ContentCard.card(message, null, this.colors.textPrimary, fontSize, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // States that only the list on this device is cleared and that files on GitHub
                    // are untouched.
                    String message = Strings.get("只清空本机这份清单，GitHub 上的文件不受影响。");
                    long fontSize = Dimens.sp(14);
                    ContentCard.card(message, null, this.colors.textPrimary, fontSize, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Short warning that deletion cannot be undone.
                    ContentCard.card(Strings.get("删除后无法恢复。"), null, this.colors.textPrimary, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Warns that the Gist is deleted permanently, together with all its files,
                    // comments and revision history.
                    ContentCard.card(Strings.get("将永久删除这个 Gist 及其全部文件、评论和修订历史，无法恢复。"), null, this.colors.textPrimary, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Caption "文件内容" (file content) in textSecondary at 13 sp, the smallest
                    // explicit sp size in this class.
                    ContentCard.card(Strings.get("文件内容"), null, this.colors.textSecondary, Dimens.sp(13), null, null, 0, null, 0, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Notes that the order and visibility switches of the home-screen entries
                    // return to their defaults.
                    ContentCard.card(Strings.get("首页入口的顺序和显示开关会回到默认设置。"), null, this.colors.textPrimary, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Label "上移" (move up), reached for id 29 and for any other unmatched id.
                    ContentCard.card(Strings.get("上移"), null, this.colors.textPrimary, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
