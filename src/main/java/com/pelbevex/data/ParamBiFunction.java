/*
 * Binds a name for two uses picked by kind: 0 reports download progress, and anything else removes
 * a search from a HomeLayoutStore.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function2;

/** Two-argument callbacks with a bound name, chosen by kind. */
public final class ParamBiFunction implements Function2 {

  public final int kind;
  public final String name;

  public ParamBiFunction(String name, int kind) {
    this.kind = kind;
    this.name = name;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    Object result;
    switch (kind) {
      default:
        result = HomePrefs.removeSearchTransform(name, (HomeLayoutStore) arg1, (String) arg2);
        break;
      case 0:
        // Both arguments must be Longs; a null unboxes to a NullPointerException.
        result = Downloads.reportProgress(name, ((Long) arg1).longValue(), ((Long) arg2).longValue());
        break;
    }
    return result;
  }
}
