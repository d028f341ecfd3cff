/*
 * Applies a bound string to one argument in a way picked by kind. Kind 0 removes a search from a
 * HomeLayout and 1 updates a List of star lists. Kinds 2 to 4 compare the string with a CdnNode
 * through three different checks, and any other value matches it against an Account login.
 */
package com.pelbevex.data;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** One-argument callbacks with a bound string, chosen by kind. */
public final class StringSwitchFunction implements Function1 {

  public final int kind;
  public final String value;

  public StringSwitchFunction(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public Object invoke(Object arg) {
    switch (kind) {
      default:
        return Session.matchesLogin(value, (Account) arg);
      case 1:
        return LocalStarListsStore.updateListsTransform(value, (List) arg);
      case 2:
        return Net.matchesNode(value, (CdnNode) arg);
      case 3:
        return Net.isOtherNode(value, (CdnNode) arg);
      case 0:
        return HomeLayoutStore.removeSearchTransform(value, (HomeLayout) arg);
      case 4:
        return NetKt.differsFromId(value, (CdnNode) arg);
    }
  }
}
