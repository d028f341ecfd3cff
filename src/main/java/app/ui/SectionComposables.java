/*
 * Two composable functions sharing one change-flag protocol: each packs, per parameter, whether
 * the argument changed into a pair of bits, asks the composer whether to run the body, and
 * registers an update block on the recompose scope so the call can be replayed. RadioSelector
 * resolves defaults, remembers a holder and callback tied to the section state and draws through
 * Surfaces.show; ButtonRow remembers one lambda per slot plus a measure policy and lays out with
 * SubcomposeLayouts. rememberedValue takes no key, so reads match slots by call order, which must
 * stay fixed.
 */
package app.ui;

import animation.CallbackLambda;
import functions.Function1;
import functions.Function2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.LayoutModifiers;
import layout.SectionState;
import modifiers.Modifier2;
import modifiers.ModifierCompanion;
import placement.SubcomposeLayouts;
import platform.StateHolder;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerSlotKey;
import runtime.RecomposeScope;

public abstract class SectionComposables {
    public static final float SectionPadding = 16;

    /**
     * Incoming changed bits checked below: title 0x30, body 0x180, leading 0xc00, trailing 0x6000,
     * content 0x30000000; defaults bits 2, 8 and 0x10 mark title, leading and trailing as
     * defaulted. A detected change sets the higher bit of a pair, e.g. a changed title adds 32 and
     * an unchanged one 16.
     */
    public static final void RadioSelector(Modifier2 modifier, Function2 title, Function2 body, Function2 leading, Function2 trailing, int mode, long color, long contentColor, SectionState sectionState, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1211482744);
        int flags = changed | 6;
        int titleDefault = defaults & 2;
        Function2 titleSlot;
        if (titleDefault != 0) {
            flags = changed | 0x36;
            titleSlot = title;
        } else if ((changed & 0x30) == 0) {
            titleSlot = title;
            flags |= composer.changedInstance(title) ? 32 : 16;
        } else {
            titleSlot = title;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(body) ? 256 : 128;
        }
        int leadingDefault = defaults & 8;
        Function2 leadingSlot;
        if (leadingDefault != 0) {
            flags |= 0xc00;
            leadingSlot = leading;
        } else if ((changed & 0xc00) == 0) {
            leadingSlot = leading;
            flags |= composer.changedInstance(leading) ? 2048 : 1024;
        } else {
            leadingSlot = leading;
        }
        int trailingDefault = defaults & 0x10;
        Function2 trailingSlot;
        if (trailingDefault != 0) {
            flags |= 0x6000;
            trailingSlot = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailingSlot = trailing;
            flags |= composer.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailingSlot = trailing;
        }
        // color and sectionState are always compared whatever the caller's bits say, and 0x30000
        // and 0x400000 are added without any comparison; an unchanged color contributes 524288 and
        // a changed one 1048576.
        int allFlags = flags | 0x30000 | (composer.changed(color) ? 1048576 : 524288) | 0x400000 | (composer.changed(sectionState) ? 67108864 : 33554432);
        if ((0x30000000 & changed) == 0) {
            allFlags |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        boolean z = true;
        Modifier2 resolvedModifier;
        int resolvedMode;
        // The body runs when shouldSkip returns true; otherwise skipToGroupEnd keeps the previous
        // output and the arguments as passed go into the update block.
        if (composer.shouldSkip(allFlags & 1, (0x12492493 & allFlags) != 306783378)) {
            composer.startDefaults();
            int maskedFlags;
            // Bit 0 of changed with valid defaults means defaults were already resolved, so
            // arguments are taken as passed; otherwise defaulted slots become DefaultSlots values
            // and, independent of the defaults mask, contentColor is derived from color, mode
            // becomes 2 and the modifier becomes the companion.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Masking with 0xfe3fffff clears the 0x1c00000 bits, including the 0x400000 set
                // above, in both branches.
                maskedFlags = allFlags & 0xfe3fffff;
                resolvedModifier = modifier;
            } else {
                titleSlot = titleDefault != 0 ? DefaultSlots.header : titleSlot;
                leadingSlot = leadingDefault != 0 ? DefaultSlots.leading : leadingSlot;
                trailingSlot = trailingDefault != 0 ? DefaultSlots.trailing : trailingSlot;
                contentColor = ContentColors.contentColorFor(color, composer);
                mode = 2;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                maskedFlags = allFlags & 0xfe3fffff;
                resolvedModifier = companion;
            }
            composer.endDefaults();
            // The & binds before ^, so this is (maskedFlags & 0xe000000) ^ 0x6000000. A changed
            // section state leaves 0x4000000 in that group, giving 33554432 here but making the
            // second test true, so a new StateHolder is remembered; an unchanged one leaves
            // 0x2000000, giving exactly 67108864, which is not greater, so the old holder is
            // reused.
            int stateBits = 0xe000000 & maskedFlags ^ 0x6000000;
            boolean stateChanged = stateBits > 67108864 && composer.changed(sectionState) || (maskedFlags & 0x6000000) == 67108864;
            Object objRememberedValue = composer.rememberedValue();
            ComposerSlotKey empty = ComposerEmpty.Empty;
            if (stateChanged || objRememberedValue == empty) {
                objRememberedValue = new StateHolder(sectionState);
                composer.updateRememberedValue(objRememberedValue);
            }
            StateHolder holder = (StateHolder) objRememberedValue;
            // Recreates the observer callback when the holder object differs from the recorded one
            // or by the same section-state test as above; z is always true.
            boolean holderChanged = composer.changed(holder) | ((stateBits <= 67108864 || !composer.changed(sectionState)) && (maskedFlags & 0x6000000) != 67108864 ? false : z);
            Object objRememberedValue2 = composer.rememberedValue();
            if (holderChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new CallbackLambda(20, holder, sectionState);
                composer.updateRememberedValue(objRememberedValue2);
            }
            resolvedMode = mode;
            // maskedFlags >> 12 & 0x380 moves the color change bits from 0x380000 down to 0x380
            // for Surfaces.show, e.g. 1048576 becomes 256; 0xc00000 and 114 are passed as
            // literals.
            Surfaces.show(LayoutModifiers.observe(resolvedModifier, (Function1) objRememberedValue2), null, color, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(848889571, new SectionBody(mode, titleSlot, content, leadingSlot, trailingSlot, holder, body), composer), composer,
                    maskedFlags >> 12 & 0x380 | 0xc00000, 114);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedMode = mode;
        }
        // The update block stores the resolved modifier, mode and slots but the original changed
        // and defaults masks.
        RecomposeScope scope = composer.currentRecomposeScope();
        if (scope != null) {
            scope.updateBlock = new RadioSelectorUpdate(resolvedModifier, titleSlot, body, leadingSlot, trailingSlot, resolvedMode, color, contentColor, sectionState, content, changed, defaults);
        }
    }

    /**
     * Every parameter is compared unconditionally, ignoring change bits the caller provided; index
     * adds 4 or 2 and each later parameter uses the next pair, up to 1048576 or 524288 for footer.
     */
    public static final void ButtonRow(int index, Function2 title, ComposableLambda content, Function2 leading, Function2 trailing, SectionState sectionState, Function2 footer, Composer composer, int changed) {
        composer.startRestartGroup(-280287501);
        int flags = changed | (composer.changed(index) ? 4 : 2) | (composer.changedInstance(title) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128) | (composer.changedInstance(leading) ? 2048 : 1024) | (composer.changedInstance(trailing) ? 16384 : 8192) | (composer.changed(sectionState) ? 131072 : 65536) | (composer.changedInstance(footer) ? 1048576 : 524288);
        if (composer.shouldSkip(flags & 1, (0x92493 & flags) != 599186)) {
            ComposerSlotKey empty = ComposerEmpty.Empty;
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == empty) {
                // ButtonRowState is created only while its slot is empty, so one instance is kept
                // and shared by the content lambda and the measure policy.
                objRememberedValue = new ButtonRowState();
                composer.updateRememberedValue(objRememberedValue);
            }
            ButtonRowState buttonRowState = (ButtonRowState) objRememberedValue;
            // Each slot lambda is rebuilt only when its own argument changed, tested by the higher
            // bit of its pair (title 32, content 256, leading 2048, trailing 16384, footer
            // 1048576), or when its slot is still empty.
            boolean titleChanged = (flags & 0x70) == 32;
            Object objRememberedValue2 = composer.rememberedValue();
            if (titleChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new ComposableLambda(605195056, new ButtonRowContent(6, title), true);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function2 titleSlot = (Function2) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if ((flags & 0x1c00) == 2048 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ComposableLambda(418899191, new ButtonRowContent(5, leading), true);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function2 leadingSlot = (Function2) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if ((0xe000 & flags) == 16384 || objRememberedValue4 == empty) {
                objRememberedValue4 = new ComposableLambda(338600263, new ButtonRowContent(4, trailing), true);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function2 trailingSlot = (Function2) objRememberedValue4;
            Object objRememberedValue5 = composer.rememberedValue();
            if ((flags & 0x380) == 256 || objRememberedValue5 == empty) {
                objRememberedValue5 = new ComposableLambda(-1776388365, new MultiCaseFunction(3, content, buttonRowState), true);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function2 contentSlot = (Function2) objRememberedValue5;
            Object objRememberedValue6 = composer.rememberedValue();
            if ((flags & 0x380000) == 1048576 || objRememberedValue6 == empty) {
                objRememberedValue6 = new ComposableLambda(-1731662488, new ButtonRowContent(3, footer), true);
                composer.updateRememberedValue(objRememberedValue6);
            }
            Function2 footerSlot = (Function2) objRememberedValue6;
            // The measure policy is rebuilt when the section state (131072) or index (4) changed,
            // or when any remembered slot object differs from the one recorded last time.
            boolean anyChanged = (flags & 0x70000) == 131072 | composer.changed(titleSlot) | composer.changed(leadingSlot) | composer.changed(trailingSlot) | (flags & 0xe) == 4 | composer.changed(footerSlot)
                    | composer.changed(contentSlot);
            Object objRememberedValue7 = composer.rememberedValue();
            if (anyChanged || objRememberedValue7 == empty) {
                ButtonRowMeasure measure = new ButtonRowMeasure(sectionState, titleSlot, leadingSlot, trailingSlot, index, footerSlot, buttonRowState, contentSlot);
                composer.updateRememberedValue(measure);
                objRememberedValue7 = measure;
            }
            SubcomposeLayouts.layout(null, (Function2) objRememberedValue7, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.currentRecomposeScope();
        if (scope != null) {
            scope.updateBlock = new ButtonRowUpdate(index, title, content, leading, trailing, sectionState, footer, changed);
        }
    }
}
