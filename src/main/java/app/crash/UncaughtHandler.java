/*
 * Exception handler that, below API 28, passes each throwable it receives in B to the platform
 * pre-handler returned by the reflected static method Thread.getUncaughtExceptionPreHandler. From
 * API 28 on, B returns at once. The Method is looked up once and cached in a volatile field that
 * uses the handler itself as a not-yet-looked-up marker.
 */
package app.crash;

import android.os.Build;

import dc.h_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import xc.v_2;
import xc.w_2;

public final class UncaughtHandler extends dc.a_2 implements w_2 {
    /**
     * Holds this instance until the first lookup and afterwards holds the Method or null. Because
     * this is the marker, a cached null means the lookup failed, and it is not tried again.
     */
    private volatile Object _preHandler;

    public UncaughtHandler() {
        super(v_2.R);
        _preHandler = this;
    }

    @Override
    public final void B(
            h_2 context,
            Throwable throwable
    ) throws IllegalAccessException, InvocationTargetException {
        // Only forwarded below API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object cached = this._preHandler;
        Method preHandlerGetter;
        if (cached != this) {
            preHandlerGetter = (Method) cached;
        } else {
            // Look the getter up once and cache the result (null when unusable).
            try {
                preHandlerGetter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class[]) (new Class[0]));
                // Only a public static getter can be invoked with a null receiver below, so any
                // other getter is cached as null.
                if (!Modifier.isPublic(preHandlerGetter.getModifiers()) || !Modifier.isStatic(preHandlerGetter.getModifiers())) {
                    preHandlerGetter = null;
                }
            } catch (Throwable e) {
                preHandlerGetter = null;
            }

            this._preHandler = preHandlerGetter;
        }

        Object handler = null;
        if (preHandlerGetter != null) {
            // The method is static, so the receiver is null; exceptions thrown by invoke leave B.
            handler = preHandlerGetter.invoke((Object) null, (Object[]) (new Object[0]));
        }

        Thread.UncaughtExceptionHandler preHandler = null;
        // instanceof also rejects a null result, so nothing is forwarded when no pre-handler is
        // set.
        if (handler instanceof Thread.UncaughtExceptionHandler) {
            preHandler = (Thread.UncaughtExceptionHandler) handler;
        }

        if (preHandler != null) {
            preHandler.uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
