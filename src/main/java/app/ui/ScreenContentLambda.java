/*
 * Captures the arguments of a ScreenContents.show call and replays them whenever it is invoked
 * with a composer, so the call can be stored and run again later.
 */
package app.ui;

import functions.Function0;
import functions.Function2;
import graphics.Painter;
import lambdas.ComposableLambda;
import lang.Unit;
import modifiers.Modifier2;
import runtime.ComposeSlots;
import runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final Function0 action;
    public final Modifier2 navigator;
    public final Painter scope;
    public final long startTime;
    public final long endTime;
    public final FilterSpec filter;
    public final ComposableLambda file;
    public final int size;
    public final int count;

    /**
     * size receives the caller's changed flags and count its default flags; the time range is
     * stored as two longs with no ordering check.
     */
    public ScreenContentLambda(Function0 function0, Modifier2 modifier2, Painter painter, long start, long end, FilterSpec filterSpec, ComposableLambda composableLambda, int changedFlags, int defaultFlags) {
        this.action = function0;
        this.navigator = modifier2;
        this.scope = painter;
        this.startTime = start;
        this.endTime = end;
        this.filter = filterSpec;
        this.file = composableLambda;
        this.size = changedFlags;
        this.count = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags get their lowest bit set before updateChangedFlags, while the
        // default flags are forwarded unchanged; the Integer argument is only null-checked.
        int flags = ComposeSlots.updateChangedFlags(this.size | 1);
        ScreenContents.show(this.action, this.navigator, this.scope, this.startTime, this.endTime, this.filter, this.file, composer, flags, this.count);
        return Unit.INSTANCE;
    }
}
