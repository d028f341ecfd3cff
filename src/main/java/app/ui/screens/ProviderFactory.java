/*
 * Supplies one default value per kind through a zero-argument invoke. Some kinds return fresh
 * objects, such as a SelectionRegistrarImpl, ScrollState, PullToRefreshStateImpl,
 * SnackbarHostState, TooltipQueue or random UUID. Others return shared INSTANCE objects, such as
 * the top app bar, alert dialog and navigation bar overrides. The rest return fixed values such as
 * booleans, a float, boxed Dp sizes, text styles and a Typography. Kinds that construct an object
 * return a new one on each call, so a caller that needs one stable instance has to keep it itself.
 */
package app.ui.screens;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalActivityResultRegistryOwner;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import components.ElevationTokens;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.MotionScheme;
import components.SizeTokens;
import androidx.compose.material3.SnackbarHostState;
import components.ThemeLocals;
import components.TooltipQueue;
import androidx.compose.material3.Typography;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import gestures.GestureTokens;

import java.util.UUID;

import kotlin.Unit;

import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.foundation.ScrollState;
import material.DefaultContent;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.material3.tokens.TypographyTokens;

import units.DpValue;

import androidx.compose.material3.ColorSchemeKt;

public final class ProviderFactory implements Function0 {
    /**
     * Values outside 0 to 28 all reach the default branch, which returns Boolean.TRUE.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // Returns DefaultIoScheduler.INSTANCE, the same object on every call.
                return DefaultIoScheduler.INSTANCE;
            case 1:
                return new SelectionRegistrarImpl(); // its public constructor starts the ids at 1L
            case 2:
                ProvidableCompositionLocal selectionLocal = androidx.compose.foundation.text.selection.SelectionRegistrarKt.getLocalSelectionRegistrar();
                // Returns null; kind 1 is the branch that creates a registrar.
                return null;
            case 3:
                return HandleDefaults.instance;
            case 4:
                ProvidableCompositionLocal overlayLocal = ElevationOverlayKt.getLocalElevationOverlay();
                return DefaultContent.instance;
            case 5:
                // Builds a new pull-to-refresh state per call; two calls never share one.
                return new PullToRefreshStateImpl();
            case 6:
                // A new scroll state starting at position 0.
                return new ScrollState(0);
            case 7:
                float size = SizeTokens.size;
                return DefaultBasicAlertDialogOverride.INSTANCE;
            case 8:
                ProvidableCompositionLocal singleRowLocal = AppBarKt.getLocalSingleRowTopAppBarOverride();
                return DefaultSingleRowTopAppBarOverride.INSTANCE;
            case 9:
                ProvidableCompositionLocal twoRowsLocal = AppBarKt.getLocalTwoRowsTopAppBarOverride();
                return DefaultTwoRowsTopAppBarOverride.INSTANCE;
            case 10:
                // ThemeLocals.defaultScheme is called again on every invocation.
                return ThemeLocals.defaultScheme();
            case 11:
                ProvidableCompositionLocal tonalElevationLocal = ColorSchemeKt.getLocalTonalElevationEnabled();
                // Kinds 11, 13 and the default return Boolean.TRUE, while kind 15 returns
                // Boolean.FALSE.
                return Boolean.TRUE;
            case 12:
                return Float.valueOf(1.0f);
            case 13:
                ProvidableCompositionLocal enforcementLocal = InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement();
                return Boolean.TRUE;
            case 14:
                // DpValue.box wraps the raw 48.0f as a Dp value; kind 21 does the same with 0.0f.
                return DpValue.box(48.0f);
            case 15:
                ProvidableCompositionLocal expressiveLocal = MaterialThemeKt.getLocalUsingExpressiveTheme();
                return Boolean.FALSE;
            case 16:
                // Returns the standard motion scheme from MotionScheme.Companion.
                return MotionScheme.Companion.standard$material3();
            case 17:
                // A new random UUID object per call; kind 24 returns the string form of a fresh
                // one instead.
                return UUID.randomUUID();
            case 18:
                float level = ElevationTokens.level;
                return DefaultNavigationBarOverride.INSTANCE;
            case 19:
                // A new SnackbarHostState per call, as with the TooltipQueue of kind 20.
                return new SnackbarHostState();
            case 20:
                return new TooltipQueue();
            case 21:
                return DpValue.box(0.0f);
            case 22:
                // The default text style from TypographyTokensKt, separate from the full
                // Typography built by kind 23.
                return TypographyTokensKt.getDefaultTextStyle();
            case 23:
                // Each of the fifteen type-scale token styles is read once, displayLarge through
                // labelSmall, so every Typography slot gets the token style of the same name.
                TextStyle displayLarge = TypographyTokens.INSTANCE.getDisplayLarge();
                TextStyle displayMedium = TypographyTokens.INSTANCE.getDisplayMedium();
                TextStyle displaySmall = TypographyTokens.INSTANCE.getDisplaySmall();
                TextStyle headlineLarge = TypographyTokens.INSTANCE.getHeadlineLarge();
                TextStyle headlineMedium = TypographyTokens.INSTANCE.getHeadlineMedium();
                TextStyle headlineSmall = TypographyTokens.INSTANCE.getHeadlineSmall();
                TextStyle titleLarge = TypographyTokens.INSTANCE.getTitleLarge();
                TextStyle titleMedium = TypographyTokens.INSTANCE.getTitleMedium();
                TextStyle titleSmall = TypographyTokens.INSTANCE.getTitleSmall();
                TextStyle bodyLarge = TypographyTokens.INSTANCE.getBodyLarge();
                TextStyle bodyMedium = TypographyTokens.INSTANCE.getBodyMedium();
                TextStyle bodySmall = TypographyTokens.INSTANCE.getBodySmall();
                TextStyle labelLarge = TypographyTokens.INSTANCE.getLabelLarge();
                TextStyle labelMedium = TypographyTokens.INSTANCE.getLabelMedium();
                TextStyle labelSmall = TypographyTokens.INSTANCE.getLabelSmall();
                // the same fifteen styles fill both halves of the parameter list
                return new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            case 24:
                return UUID.randomUUID().toString();
            case 25:
                // Kinds 25 and 28 return Unit, not null.
                return Unit.INSTANCE;
            case 26:
                LocalOnBackPressedDispatcherOwner backLocal = LocalOnBackPressedDispatcherOwner.INSTANCE;
                // Kinds 2, 26 and 27 return null.
                return null;
            case 27:
                LocalActivityResultRegistryOwner registryLocal = LocalActivityResultRegistryOwner.INSTANCE;
                return null;
            case 28:
                float threshold = GestureTokens.threshold;
                return Unit.INSTANCE;
            default:
                float defaultThreshold = GestureTokens.threshold;
                return Boolean.TRUE;
        }
    }
}
