/*
 * App-widget receiver that serves a ContributionWidget; the instance is created once per receiver
 * object, and getGlanceAppWidget returns that same one on every call.
 */
package com.pelbevex.widget;

import androidx.glance.appwidget.GlanceAppWidget;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import app.widget.ContributionWidget;
import app.widget.WidgetRenderer;

public final class ContributionWidgetReceiver extends GlanceAppWidgetReceiver {

  public final WidgetRenderer widget = new ContributionWidget();

  @Override
  public final GlanceAppWidget getGlanceAppWidget() {
    return widget;
  }
}
