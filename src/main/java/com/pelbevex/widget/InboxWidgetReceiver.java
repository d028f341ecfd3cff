package com.pelbevex.widget;

import appwidget.AppWidget;

import app.navigation.WidgetReceiver;

import app.widget.WidgetRenderer;

public final class InboxWidgetReceiver extends WidgetReceiver {

  /**
   * Kind 1 selects the renderer this receiver uses; ContributionWidgetReceiver passes 0.
   */
  public final WidgetRenderer widget = new WidgetRenderer(1);

  @Override
  public final AppWidget getWidget() {
    return widget;
  }
}
