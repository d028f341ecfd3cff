/*
 * Contract that builds a LayoutProvider from a ContextWrapper and a ScaleProvider.
 */
package app.layout;

import android.content.ContextWrapper;

import app.window.LayoutProvider;

public interface ProviderFactory {

    LayoutProvider create(ContextWrapper service, ScaleProvider scaleProvider);
}
