/*
 * Three subscription modes, each storing a Chinese title and description. getTitle and
 * getDescription translate the stored text on every call, so their results follow
 * Strings.translate at read time.
 */
package com.pelbevex.data;

import app.dispatch.n_2;
import kotlin.enums.EnumEntries;
import app.i18n.Strings;

public enum SubscriptionMode {
  Participating("参与及 @我", "接收参与的讨论和提及你的通知"),
  Watching("关注全部", "接收这个仓库的所有活动通知"),
  Ignored("忽略", "屏蔽这个仓库的通知");

  private static final /* synthetic */ EnumEntries $ENTRIES = n_2.M(values());
  private final String descriptionZh;
  private final String titleZh;

  /**
   * Arguments arrive title first, matching the constants above; the fields' declaration order
   * plays no part.
   */
  SubscriptionMode(String titleZh, String descriptionZh) {
    this.titleZh = titleZh;
    this.descriptionZh = descriptionZh;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getDescription() {
    return Strings.translate(this.descriptionZh);
  }

  public final String getTitle() {
    return Strings.translate(this.titleZh);
  }
}
