/*
 * App-widget receiver that serves an InboxWidget, created once per receiver object and returned by
 * getGlanceAppWidget on every call.
 */
package com.pelbevex.widget;

import androidx.glance.appwidget.GlanceAppWidget;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import app.widget.InboxWidget;
import app.widget.WidgetRenderer;

public final class InboxWidgetReceiver extends GlanceAppWidgetReceiver {

  public final WidgetRenderer widget = new InboxWidget();

  @Override
  public final GlanceAppWidget getGlanceAppWidget() {
    return widget;
  }
}
