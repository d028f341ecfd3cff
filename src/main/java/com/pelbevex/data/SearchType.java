/*
 * Singleton that defines the integer search-type codes and their display labels.
 */
package com.pelbevex.data;

import a.a_2;
import app.i18n.Strings;

import java.util.List;

public final class SearchType {
  public static final int CODE = 4;
  public static final int ISSUE = 2;
  public static final int PR = 3;
  public static final int REPO = 0;
  public static final int USER = 1;
  public static final int $stable = 0;
  public static final SearchType INSTANCE = new SearchType();

  private SearchType() {
  }

  /**
   * The codes double as positions in this list. REPO 0, USER 1 and CODE 4 get translated labels,
   * while ISSUE 2 and PR 3 stay untranslated. Reordering either the codes or the list breaks the
   * match. Translation runs again on each call.
   */
  public final List<String> getLabels() {
    return a_2.O(new String[]{Strings.translate("仓库"), Strings.translate("用户"), "Issue", "PR", Strings.translate("代码")});
  }
}
