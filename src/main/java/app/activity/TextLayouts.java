/*
 * Static one-line wrappers that construct or call newer text-layout, accessibility and
 * input-editor APIs, with each such call kept in its own method.
 */
package app.activity;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;

/** Wrappers around text and input APIs of newer platform releases. */
public abstract class TextLayouts {
  public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
    return new LineBreakConfig.Builder();
  }

  public static BoringLayout.Metrics measureBoring(
      CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
    // Measures with fallback line spacing on and no metrics object to reuse; the platform returns
    // null when the text cannot use a BoringLayout.
    return BoringLayout.isBoring(text, paint, dir, true, null);
  }

  public static BoringLayout createBoringLayout(
      CharSequence text,
      TextPaint paint,
      int width,
      Layout.Alignment align,
      BoringLayout.Metrics metrics,
      boolean includePad,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth) {
    // Line spacing is fixed at multiplier 1.0 with no extra space, and fallback line spacing is
    // enabled to match measureBoring.
    return new BoringLayout(text, paint, width, align, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth, true);
  }

  public static AccessibilityManager.AccessibilityServicesStateChangeListener toAccessibilityListener(Object listener) {
    // Unchecked cast: any object that is not such a listener throws ClassCastException here.
    return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
  }

  public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }

  public static void applyLineBreakConfig(StaticLayout.Builder b, LineBreakConfig config) {
    b.setLineBreakConfig(config);
  }
}
