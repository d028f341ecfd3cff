/*
 * Tests one argument against a bound set, with the argument's type fixed by kind. Kinds 0 and 1
 * take a DownloadTask checked through two different Downloads helpers, 2 takes a CdnNode and any
 * other kind a ProjectFieldValue; the result is whatever the chosen helper returns.
 */
package com.pelbevex.data;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Tests an item against a bound set, chosen by kind. */
public final class SetFilterFunction implements Function1 {

  public final int kind;
  public final Set set;

  public SetFilterFunction(int kind, Set set) {
    this.kind = kind;
    this.set = set;
  }

  @Override
  public Object invoke(Object arg) {
    Object result;
    switch (kind) {
      case 0:
        result = Downloads.matchesSet(set, (DownloadTask) arg);
        break;
      case 1:
        result = Downloads.filterBySet(set, (DownloadTask) arg);
        break;
      case 2:
        result = NetKt.isInSet(set, (CdnNode) arg);
        break;
      default:
        result = ProjectsKt.isCardFieldValue(set, (ProjectFieldValue) arg);
        break;
    }
    return result;
  }
}
