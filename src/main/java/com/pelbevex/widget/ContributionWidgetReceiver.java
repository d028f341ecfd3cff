package com.pelbevex.widget;

import appwidget.AppWidget;

import app.navigation.WidgetReceiver;

import app.widget.WidgetRenderer;

public final class ContributionWidgetReceiver extends WidgetReceiver {

  /**
   * Kind 0 selects the renderer this receiver uses; InboxWidgetReceiver passes 1.
   */
  public final WidgetRenderer widget = new WidgetRenderer(0);

  @Override
  public final AppWidget getWidget() {
    return widget;
  }
}
