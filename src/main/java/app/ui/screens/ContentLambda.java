/*
 * When the composer does not skip it, provides position as LocalProviders.localViewSettings and
 * renders, inside that provider, a HandleContent built from the other four fields; otherwise it
 * skips to the group end.
 */
package app.ui.screens;

import functions.Function2;

import lambdas.ComposableLambdas;

import lang.Unit;

import platform.LocalProviders;
import platform.ViewSettings;

import runtime.ComposeSlots;
import runtime.Composer;

import ui.Modifier2;

public final class ContentLambda implements Function2 {
    public final ViewSettings position;
    /**
     * enabled (a long) and modifier (a boolean) are only forwarded unchanged to HandleContent.
     */
    public final long enabled;
    public final boolean modifier;
    public final Modifier2 offsetSource;
    public final OffsetSource content;

    public ContentLambda(ViewSettings viewSettings, long j, boolean z, Modifier2 modifier2, OffsetSource point) {
        this.position = viewSettings;
        this.enabled = j;
        this.modifier = z;
        this.offsetSource = modifier2;
        this.content = point;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The content lambda is keyed by the fixed id 1260045569 in lambdaInstance.
            ComposeSlots.provide(LocalProviders.localViewSettings.provides(this.position), ComposableLambdas.lambdaInstance(1260045569, new HandleContent(this.enabled, this.modifier, this.offsetSource, this.content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
