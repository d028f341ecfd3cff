/*
 * Takes no arguments and returns a computed value: Web.createValue for kind 0,
 * WeekActivity.createValue for 1 and Workflows.createValue for any other kind.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function0;

/** Returns one of several computed values, chosen by kind. */
public final class SupplierSwitch implements Function0 {

  public final int kind;

  public SupplierSwitch(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      default:
        return Workflows.createValue();
      case 1:
        return WeekActivity.createValue();
      case 0:
        return Web.createValue();
    }
  }
}
