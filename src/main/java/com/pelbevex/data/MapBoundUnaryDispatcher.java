/*
 * Binds a map and a case index; invoke passes that map plus the argument, cast to CdnNode, to one
 * of three NetKt functions.
 */
package com.pelbevex.data;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapBoundUnaryDispatcher implements Function1 {
  public final int index;
  public final Map nodeMap;

  public MapBoundUnaryDispatcher(Map nodeMap, int index) {
    this.index = index;
    this.nodeMap = nodeMap;
  }

  @Override
  public final Object invoke(Object receiver) {
    // Indices 0 and 1 select the first two functions; 2 and any other value, negatives included,
    // reach latencyRankKey.
    switch (index) {
      case 0:
        return NetKt.hasNoLatency(nodeMap, (CdnNode) receiver);
      case 1:
        return NetKt.negatedSpeedKey(nodeMap, (CdnNode) receiver);
      default:
        return NetKt.latencyRankKey(nodeMap, (CdnNode) receiver);
    }
  }
}
