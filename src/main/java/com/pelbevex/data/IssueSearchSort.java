/*
 * Singleton that supplies the issue search sort keys in one of two orders.
 */
package com.pelbevex.data;

import a.a_2;

import java.util.List;

public final class IssueSearchSort {
  public static final int $stable = 0;
  public static final IssueSearchSort INSTANCE = new IssueSearchSort();

  private IssueSearchSort() {
  }

  /**
   * Both arrays hold the same five keys and differ only in the first two. true gives updated,
   * created, comments, reactions, interactions; false swaps the first two to created, updated.
   */
  public final List<String> keys(boolean updatedFirst) {
    if (updatedFirst) {
      return a_2.O(new String[]{"updated", "created", "comments", "reactions", "interactions"});
    }
    return a_2.O(new String[]{"created", "updated", "comments", "reactions", "interactions"});
  }
}
