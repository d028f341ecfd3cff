/*
 * A Function1 whose work depends on kind, and each kind uses the long argument. Kind 0 runs a
 * SuspendableCallback's block with the argument and resumes its continuation with the result or
 * the failure. Kind 1 draws into a DrawCache with a shape sized by half the layout width and a
 * fill built from the argument. Any other kind stores cursor HandleInfo carrying the argument in a
 * SemanticsReceiver.
 */
package app.state;

import async.SuspendableContinuation;

import drawing.DrawCache;

import functions.Function1;

import graphics.FillLambda;

import handles.HandleType;

import lambdas.DrawLambda;

import lang.Unit;

import results.ResultUtils;

import semantics.SemanticsReceiver;

import widgets.ButtonBarKt;
import widgets.HandleAnchor;
import widgets.HandleInfo;
import widgets.ShapeFactory;

public final class ActionInvoker implements Function1 {
    public final long argument;
    public final int kind;

    public ActionInvoker(long j, int i) {
        this.kind = i;
        this.argument = j;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                long j = this.argument;
                SuspendableCallback suspendableCallback = (SuspendableCallback) receiver;
                Function1 function1 = suspendableCallback.block;
                // When block or continuation is null, for instance after reset cleared them,
                // nothing runs, but Unit is still returned.
                if (function1 != null) {
                    SuspendableContinuation suspendableContinuation = suspendableCallback.continuation;
                    if (suspendableContinuation != null) {
                        Object obj;
                        try {
                            obj = function1.invoke(Long.valueOf(j));
                        } catch (Throwable th) {
                            obj = ResultUtils.createFailure(th);
                        }
                        suspendableContinuation.resumeWith(obj);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                DrawCache drawCache = (DrawCache) receiver;
                // Width is packed into the upper 32 bits of the size value
                float intBitsToFloat = Float.intBitsToFloat((int) (drawCache.layoutSize.packedValue() >> 32)) / 2.0f;
                // The same half-width value sizes both the shape and the DrawLambda.
                return drawCache.draw(new DrawLambda(intBitsToFloat, ShapeFactory.createShape(drawCache, intBitsToFloat), new FillLambda(this.argument, 5), 4));
            default:
                ((SemanticsReceiver) receiver).set(ButtonBarKt.handleInfoKey, new HandleInfo(HandleType.Cursor, this.argument, HandleAnchor.Middle, true));
                return Unit.INSTANCE;
        }
    }
}
