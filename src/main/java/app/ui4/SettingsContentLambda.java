/*
 * Compose content callbacks for settings panels. The kind chosen at construction picks one of four
 * layouts; each draws with colors from the shared ThemeColors and binds to the two MutableState
 * holders. Every branch first tests the changed flags and either emits its content or skips to the
 * group end. Layout nodes follow one fixed sequence: start a reusable node, create or reuse it,
 * set the measure policy, composition locals, key hash and modifier, emit the children, then end
 * the node. Tap and edit handlers are created once and kept in the composer's remembered slots.
 * The four layouts are an add-authenticator card, a branch icon button, a prefix-proxy form, and
 * an API proxy form with an error row.
 */
package app.ui4;

import app.navigation.DataClassHelper;
import app.theme.ThemeColors;
import app.ui.ContentCard;
import app.ui3.FormControls;
import app.ui3.IssueUiUtils;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.i18n.Strings;
import u4.Dimens;
import x2.AlignmentDefaults;
import x2.ModifierCompanion;
import x2.ModifierHelper;
import androidx.compose.ui.Modifier;
import x3.ComposeDefaults;
import x3.ComposeKeys;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import g2.ComposeSlots;
import g2.ComposerEmpty;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import i1.Alignments;
import i1.BoxLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import i1.BoxPolicies;
import i1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;

/**
 * Invoked with a Composer and the changed-flags Integer. The two state fields change meaning per
 * kind, so their names fit only some branches.
 */
public final class SettingsContentLambda implements Function2 {
    public final int kind;

    /**
     * Supplies the text, hint and warning colors used by the branches.
     */
    public final ThemeColors config;

    /**
     * Kind 0: state captured by the scan button's handler. Kind 1: state captured by the icon
     * button's handler. Kind 2: the optional name text. Other kinds: the proxy address text.
     */
    public final MutableState prefixState;

    /**
     * Kind 0: state captured by the manual-add handler. Kind 1: a Boolean whose negation is passed
     * to the icon button. Kind 2: the prefix address text. Other kinds: a nullable message shown
     * under the field.
     */
    public final MutableState proxyUrlState;

    public SettingsContentLambda(ThemeColors themeColors, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.config = themeColors;
        this.prefixState = mutableState;
        this.proxyUrlState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
        case 0: {
            Composer composer = (Composer) obj;
            int iIntValue = ((Integer) obj2).intValue();
            // z is false only when the low two bits equal 2: changed 2 gives z false and i 0,
            // while changed 5 gives z true and i 1. shouldExecute receives both, and when it
            // returns false the branch skips to the group end.
            boolean z = (iIntValue & 3) != 2;
            int i = iIntValue & 1;
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            if (composer.shouldExecute(z, i)) {
                Modifier modifier2Size = LayoutKt.size(ModifierCompanion.INSTANCE, 18);
                MeasurePolicy measurePolicy = BoxLayouts.box(Alignments.center(12), AlignmentDefaults.topStart, composer, 6);
                int hashCodeN = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
                Modifier modifier2Materialize = ModifierHelper.materialize(composer, modifier2Size);
                ComposeDefaults.Companion.getClass();
                Function0 composeNodeInit = ComposeKeys.nodeFactory;
                // Node setup keeps this order: start the reusable node, create it only while
                // inserting or otherwise reuse the existing one, then write the measure policy,
                // locals, key hash and modifier. The node stays open for its children until
                // endNode.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeInit);
                } else {
                    composer.useNode();
                }
                Function2 semanticsKey = ComposeKeys.setMeasurePolicy;
                ComposeSlots.set(composer, measurePolicy, semanticsKey);
                Function2 semanticsKey2 = ComposeKeys.setLocals;
                ComposeSlots.set(composer, currentLocals, semanticsKey2);
                Function2 semanticsKey3 = ComposeKeys.setKeyHash;
                ComposeSlots.set(composer, Integer.valueOf(hashCodeN), semanticsKey3);
                Function2 composeNodeRef = ComposeKeys.applyKeyHash;
                ComposeSlots.emit(composer, composeNodeRef);
                Function2 semanticsKey4 = ComposeKeys.setModifier;
                ComposeSlots.set(composer, modifier2Materialize, semanticsKey4);
                // Title in the theme text color with semibold weight, followed by a description at
                // font size 14 in the hint color.
                ContentCard.show(Strings.get("添加 GitHub 验证器"), null, this.config.textColor, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                ContentCard.show(Strings.get("扫码导入 GitHub 两步验证设置页的二维码，或手动粘贴密钥 / otpauth 链接。"), null, this.config.hintColor, Dimens.fontSize(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                MeasurePolicy rowMeasurePolicy = BoxPolicies.policy(Alignments.center(8), AlignmentDefaults.center, composer, 6);
                int hashCodeN2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentLocals2 = composer.getCurrentCompositionLocalMap();
                Modifier modifier2Materialize2 = ModifierHelper.materialize(composer, ModifierCompanion.INSTANCE);
                // Nested node for the two buttons. The first of the two endNode calls below closes
                // it, and the second closes the outer node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeInit);
                } else {
                    composer.useNode();
                }
                ComposeSlots.set(composer, rowMeasurePolicy, semanticsKey);
                ComposeSlots.set(composer, currentLocals2, semanticsKey2);
                // The key hash goes through DataClassHelper.updateKeyHash here, instead of the
                // set-then-emit pair used for the outer node.
                DataClassHelper.updateKeyHash(hashCodeN2, composer, semanticsKey3, composer, composeNodeRef);
                ComposeSlots.set(composer, modifier2Materialize2, semanticsKey4);
                String str = Strings.get("扫码导入");
                Integer numValueOf = com.pelbevex.R.drawable.oc_scan;
                // Remembered slots are positional. The handler is built only when the slot holds
                // the EMPTY sentinel, so the same instance is reused on later recompositions, and
                // the two rememberedValue calls must keep this order.
                Object objRememberedValue = composer.rememberedValue();
                Object composerSlotKey = ComposerEmpty.EMPTY;
                if (objRememberedValue == composerSlotKey) {
                    objRememberedValue = new SettingsToggleKey(this.prefixState, 27);
                    composer.updateRememberedValue(objRememberedValue);
                }
                IssueUiUtils.actionButton(str, null, true, false, false, numValueOf, null, null, (Function0) objRememberedValue, composer, 100663680, 218);
                String str2 = Strings.get("手动添加");
                Integer numValueOf2 = com.pelbevex.R.drawable.oc_key;
                Object objRememberedValue2 = composer.rememberedValue();
                if (objRememberedValue2 == composerSlotKey) {
                    objRememberedValue2 = new SettingsToggleKey(this.proxyUrlState, 28);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                IssueUiUtils.actionButton(str2, null, false, false, false, numValueOf2, null, null, (Function0) objRememberedValue2, composer, 100663296, 222);
                composer.endNode();
                composer.endNode();
            } else {
                // Skipping leaves the nodes emitted earlier untouched.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Composer composer2 = (Composer) obj;
            // Same changed-flags test as kind 0, written inline.
            if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                Object objRememberedValue3 = composer2.rememberedValue();
                if (objRememberedValue3 == ComposerEmpty.EMPTY) {
                    objRememberedValue3 = new StateResetAction3(this.prefixState, 4);
                    composer2.updateRememberedValue(objRememberedValue3);
                }
                // The icon button's fourth argument is the negation of proxyUrlState's Boolean,
                // read at composition time, so it follows that state on each recomposition.
                IssueUiUtils.iconButton(com.pelbevex.R.drawable.oc_git_branch, (Function0) objRememberedValue3, this.config.hintColor, !((Boolean) this.proxyUrlState.getValue()).booleanValue(), null, composer2, 48, 16);
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 2: {
            Composer composer3 = (Composer) obj;
            int iIntValue2 = ((Integer) obj2).intValue();
            if (composer3.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                // A single box node holding the description and two text fields.
                MeasurePolicy measurePolicy2 = BoxLayouts.box(Alignments.center(10), AlignmentDefaults.topStart, composer3, 6);
                int hashCodeN3 = Long.hashCode(composer3.getCompositeKeyHashCode());
                CompositionLocalMap currentLocals3 = composer3.getCurrentCompositionLocalMap();
                Modifier modifier2Materialize3 = ModifierHelper.materialize(composer3, ModifierCompanion.INSTANCE);
                ComposeDefaults.Companion.getClass();
                Function0 composeNodeInit2 = ComposeKeys.nodeFactory;
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(composeNodeInit2);
                } else {
                    composer3.useNode();
                }
                ComposeSlots.set(composer3, measurePolicy2, ComposeKeys.setMeasurePolicy);
                ComposeSlots.set(composer3, currentLocals3, ComposeKeys.setLocals);
                ComposeSlots.set(composer3, Integer.valueOf(hashCodeN3), ComposeKeys.setKeyHash);
                ComposeSlots.emit(composer3, ComposeKeys.applyKeyHash);
                ComposeSlots.set(composer3, modifier2Materialize3, ComposeKeys.setModifier);
                String str3 = Strings.get("填写 gh-proxy 类型的前缀代理地址，节点会以「前缀 + GitHub 原始链接」的方式访问。");
                // The hint is drawn at font size 13 in the hint color.
                long jE = Dimens.fontSize(13);
                ContentCard.show(str3, null, this.config.hintColor, jE, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                MutableState mutableState = this.prefixState;
                String str4 = (String) mutableState.getValue();
                Object objRememberedValue4 = composer3.rememberedValue();
                Object composerSlotKey2 = ComposerEmpty.EMPTY;
                // Each field's setter is remembered in its own slot, in a fixed order, so both
                // keep the same instances across recompositions.
                if (objRememberedValue4 == composerSlotKey2) {
                    objRememberedValue4 = new StateSetter(mutableState, 24);
                    composer3.updateRememberedValue(objRememberedValue4);
                }
                // The first field edits prefixState under the optional-name label; the second
                // edits proxyUrlState under the prefix-address label.
                FormControls.textField(str4, (Function1) objRememberedValue4, Strings.get("名称（可选）"), null, false, 0, false, null, null, null, null, null, false, composer3, 48, 0, 16376);
                MutableState mutableState2 = this.proxyUrlState;
                String str5 = (String) mutableState2.getValue();
                Object objRememberedValue5 = composer3.rememberedValue();
                if (objRememberedValue5 == composerSlotKey2) {
                    objRememberedValue5 = new StateSetter(mutableState2, 25);
                    composer3.updateRememberedValue(objRememberedValue5);
                }
                FormControls.textField(str5, (Function1) objRememberedValue5, Strings.get("前缀地址，如 https://ghfast.top/"), null, false, 0, false, null, null, null, null, null, false, composer3, 48, 0, 16376);
                composer3.endNode();
            } else {
                composer3.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer composer4 = (Composer) obj;
            int iIntValue3 = ((Integer) obj2).intValue();
            if (composer4.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                MeasurePolicy measurePolicy3 = BoxLayouts.box(Alignments.center(10), AlignmentDefaults.topStart, composer4, 6);
                int hashCodeN4 = Long.hashCode(composer4.getCompositeKeyHashCode());
                CompositionLocalMap currentLocals4 = composer4.getCurrentCompositionLocalMap();
                Modifier modifier2Materialize4 = ModifierHelper.materialize(composer4, ModifierCompanion.INSTANCE);
                ComposeDefaults.Companion.getClass();
                Function0 composeNodeInit3 = ComposeKeys.nodeFactory;
                composer4.startReusableNode();
                if (composer4.getInserting()) {
                    composer4.createNode(composeNodeInit3);
                } else {
                    composer4.useNode();
                }
                ComposeSlots.set(composer4, measurePolicy3, ComposeKeys.setMeasurePolicy);
                ComposeSlots.set(composer4, currentLocals4, ComposeKeys.setLocals);
                ComposeSlots.set(composer4, Integer.valueOf(hashCodeN4), ComposeKeys.setKeyHash);
                ComposeSlots.emit(composer4, ComposeKeys.applyKeyHash);
                ComposeSlots.set(composer4, modifier2Materialize4, ComposeKeys.setModifier);
                String str6 = Strings.get("所有 API 请求（包括你的 Token）都会经过该地址，必须是 https:// 开头的地址。只填写你自己部署的代理（如 Cloudflare Worker 反代 api.github.com），切勿使用来路不明的公共代理。留空则使用官方 api.github.com。");
                long jE2 = Dimens.fontSize(13);
                ContentCard.show(str6, null, this.config.warningColor, jE2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262122);
                MutableState mutableState3 = this.prefixState;
                String str7 = (String) mutableState3.getValue();
                Object objRememberedValue6 = composer4.rememberedValue();
                Object composerSlotKey3 = ComposerEmpty.EMPTY;
                MutableState mutableState4 = this.proxyUrlState;
                // The address field's handler captures both states and, like the others, is
                // created only once.
                if (objRememberedValue6 == composerSlotKey3) {
                    objRememberedValue6 = new UpdaterKey(mutableState3, mutableState4, 13);
                    composer4.updateRememberedValue(objRememberedValue6);
                }
                FormControls.textField(str7, (Function1) objRememberedValue6, Strings.get("代理地址"), null, false, 0, false, "https://gh-api.example.workers.dev", null, null, null, null, false, composer4, 12582960, 0, 16248);
                String str8 = (String) mutableState4.getValue();
                // The error row is shown only when a validation message is present.
                if (str8 == null) {
                    // Separate group keys for the absent and present cases let the composer tell
                    // them apart when the message appears or disappears; both paths close with the
                    // shared endReplaceGroup.
                    composer4.startReplaceGroup(-918169867);
                } else {
                    composer4.startReplaceGroup(-918169866);
                    IssueUiUtils.errorMessageRow(str8, null, null, composer4, 0, 6);
                }
                composer4.endReplaceGroup();
                // Closes the single box node opened at the start of this branch.
                composer4.endNode();
            } else {
                composer4.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
