/*
 * Static helper that resolves a drawable by passing the context and resource id to the c method of
 * the instance returned by m1_2.b().
 */
package app.drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.WeakHashMap;

import p.m1_2;

public abstract class DrawableLoader {
    public static final Object placeholder = null;

    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return m1_2.b().c(context, resId);
    }
}
