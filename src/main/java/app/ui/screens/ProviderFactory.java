package app.ui.screens;

import activity.BackDispatcherLocals;
import activity.ResultRegistryLocals;

import components.ColorLocals;
import components.DarkPalette;
import components.ElevationTokens;
import components.LightPalette;
import components.MenuLocals;
import components.PrimaryDefaults;
import components.RippleLocals;
import components.SecondaryDefaults;
import components.ShapeDefaults;
import components.SizeTokens;
import components.SnackbarQueue;
import components.ThemeLocals;
import components.TooltipQueue;
import components.TypeScale;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import gestures.GestureTokens;

import java.util.UUID;

import kotlin.Unit;

import material.ContentLocals;
import material.ContentState;
import material.CountedState;
import material.DefaultContent;

import runtime.DynamicLocal;
import runtime.StaticLocal;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import textstyle.TextAppearance;

import typography.DefaultStyles;
import typography.TypeStyles;

import units.DpValue;

import visuals.LocalKey;

/**
 * Supplies default values for local providers; kind picks which value invoke returns.
 */
public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The Dispatchers.Default read is unused; this kind returns the IO scheduler.
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                return DefaultIoScheduler.INSTANCE;
            case 1:
                return new CounterState(1L);
            case 2:
                // Touching the local has no effect on the result; this kind provides null.
                StaticLocal selectionLocal = SelectionLocals.local;
                return null;
            case 3:
                return HandleDefaults.instance;
            case 4:
                StaticLocal contentLocal = ContentLocals.local;
                return DefaultContent.instance;
            case 5:
                return new ContentState();
            case 6:
                return new CountedState(0);
            case 7:
                float size = SizeTokens.size;
                return PrimaryDefaults.instance;
            case 8:
                StaticLocal lightColorLocal = ColorLocals.local;
                return LightPalette.instance;
            case 9:
                StaticLocal darkColorLocal = ColorLocals.local;
                return DarkPalette.instance;
            case 10:
                // Calls a factory on each invoke, unlike the cases that hand back a shared
                // instance.
                return ThemeLocals.defaultScheme();
            case 11:
                DynamicLocal themeLocal = ThemeLocals.local;
                return Boolean.TRUE;
            case 12:
                return Float.valueOf(1.0f);
            case 13:
                LocalKey rippleKey = RippleLocals.local;
                return Boolean.TRUE;
            case 14:
                return new DpValue(48);
            case 15:
                DynamicLocal menuLocal = MenuLocals.local;
                return Boolean.FALSE;
            case 16:
                return ShapeDefaults.instance;
            case 17:
                // A fresh random UUID on every call, so each provider gets a distinct id.
                return UUID.randomUUID();
            case 18:
                float level = ElevationTokens.level;
                return SecondaryDefaults.instance;
            case 19:
                return new SnackbarQueue();
            case 20:
                return new TooltipQueue();
            case 21:
                return new DpValue(0);
            case 22:
                return DefaultStyles.instance;
            case 23:
                TextAppearance displayLarge = TypeStyles.displayLarge;
                TextAppearance displayMedium = TypeStyles.displayMedium;
                TextAppearance displaySmall = TypeStyles.displaySmall;
                TextAppearance headlineLarge = TypeStyles.headlineLarge;
                TextAppearance headlineMedium = TypeStyles.headlineMedium;
                TextAppearance headlineSmall = TypeStyles.headlineSmall;
                TextAppearance titleLarge = TypeStyles.titleLarge;
                TextAppearance titleMedium = TypeStyles.titleMedium;
                TextAppearance titleSmall = TypeStyles.titleSmall;
                TextAppearance bodyLarge = TypeStyles.bodyLarge;
                TextAppearance bodyMedium = TypeStyles.bodyMedium;
                TextAppearance bodySmall = TypeStyles.bodySmall;
                TextAppearance labelLarge = TypeStyles.labelLarge;
                TextAppearance labelMedium = TypeStyles.labelMedium;
                TextAppearance labelSmall = TypeStyles.labelSmall;
                // the same fifteen styles fill both halves of the parameter list
                return new TypeScale(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            case 24:
                // Same as kind 17 but returned as a String.
                return UUID.randomUUID().toString();
            case 25:
                return Unit.INSTANCE;
            case 26:
                StaticLocal backLocal = BackDispatcherLocals.local;
                return null;
            case 27:
                StaticLocal registryLocal = ResultRegistryLocals.local;
                return null;
            case 28:
                float threshold = GestureTokens.threshold;
                return Unit.INSTANCE;
            // Every kind above 28 ends up here and provides Boolean.TRUE.
            default:
                float defaultThreshold = GestureTokens.threshold;
                return Boolean.TRUE;
        }
    }
}
