/*
 * Holds fourteen captured values and, when invoked as a composable slot, passes them to
 * StarListContent.show with a minimum-size modifier, a solid background taken from the view model,
 * and a remembered inner lambda built around DeleteConfirmAction. Whether that runs is decided by
 * composer.shouldSkip from the two low change bits; when it returns false the whole group is
 * skipped. All captured fields are final, so repeated invocations render from the same inputs.
 */
package app.ui;

import functions.Function1;
import functions.Function2;
import graphics.Painter;
import graphics.SolidFill;
import input.FieldTransformation;
import input.FieldValue;
import interaction.ViewHolderState;
import lambdas.ComposableLambdas;
import lang.Unit;
import layout.SizeModifiers;
import modifiers.Modifier2;
import modifiers.ModifierCompanion;
import pipeline.DensityValues;
import platform.ErrorMessages;
import runtime.Composer;
import textfield.FieldActions;
import textfield.FieldOptions;
import textfield.StarListContent;
import textlayout.ShapeConfig;

public final class ComposableScaffoldLambda implements Function2 {
    public final Modifier2 modifier;
    public final ScreenViewModel viewModel;
    public final FieldValue contentParams;
    public final Function1 onAction;
    public final boolean enabled;
    public final ShapeConfig title;
    public final FieldOptions leadingIcon;
    public final FieldActions trailingIcon;
    public final int titleStyle;
    public final int trailingIconColor;
    public final FieldTransformation colors;
    public final ViewHolderState shape;
    public final Function2 onDismiss;
    public final Painter textStyle;

    public ComposableScaffoldLambda(Modifier2 modifier2, ScreenViewModel screenViewModel, FieldValue fieldValue, Function1 function1, boolean isEnabled, ShapeConfig shapeConfig, FieldOptions fieldOptions, FieldActions fieldActions, int style, int iconColor, FieldTransformation fieldTransformation, ViewHolderState viewHolderState, Function2 function2, Painter painter) {
        this.modifier = modifier2;
        this.viewModel = screenViewModel;
        this.contentParams = fieldValue;
        this.onAction = function1;
        this.enabled = isEnabled;
        this.title = shapeConfig;
        this.leadingIcon = fieldOptions;
        this.trailingIcon = fieldActions;
        this.titleStyle = style;
        this.trailingIconColor = iconColor;
        this.colors = fieldTransformation;
        this.shape = viewHolderState;
        this.onDismiss = function2;
        this.textStyle = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // Only bits 0 and 1 of the incoming flags are consulted: bit 0 is the first argument and
        // the second is false exactly when the two bits equal 2, e.g. flags 2 gives (0, false) and
        // flags 3 gives (1, true).
        if (composer.shouldSkip(changedFlags & 1, (changedFlags & 3) != 2)) {
            composer.startReplaceableGroup(-1901156115);
            composer.endReplaceableGroup(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 baseModifier = this.modifier.then(companion);
            ErrorMessages.loadString(com.pelbevex.R.string.default_error_message, composer);
            float density = DensityValues.base;
            // Applies the FieldSizes minimum width and height on top of the caller's modifier
            // chained with the companion.
            Modifier2 sizedModifier = SizeModifiers.minSize(baseModifier, FieldSizes.minWidth, FieldSizes.minHeight);
            ScreenViewModel screenViewModel = this.viewModel;
            // The background color is read from the view model each time invoke runs rather than
            // captured at construction.
            long backgroundColor = screenViewModel.backgroundColor;
            SolidFill fill = new SolidFill(backgroundColor);
            Function2 function2 = this.onDismiss;
            Painter painter = this.textStyle;
            // The inner slot lambda is remembered under a fixed key and receives contentParams,
            // enabled, colors and shape again, plus the dismiss callback, view model and painter;
            // the trailing literal ints are passed through unchanged.
            StarListContent.show(this.contentParams, this.onAction, sizedModifier, this.enabled, this.title, this.leadingIcon, this.trailingIcon, this.titleStyle, this.trailingIconColor, this.colors, null, this.shape, fill, ComposableLambdas.rememberComposableLambda(674541106, new DeleteConfirmAction(this.contentParams, this.enabled, this.colors, this.shape, function2, screenViewModel, painter), composer), composer, 0, 196608, 4096);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
