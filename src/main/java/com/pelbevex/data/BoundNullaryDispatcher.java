package com.pelbevex.data;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Calls one of several no-argument actions on a captured payload, chosen by index.
public final class BoundNullaryDispatcher implements Function0 {
  /**
   * Any index other than 0 or 1 runs the tree-entry case, and payload must match its cast.
   */
  public final int index;
  public final Object payload;

  public BoundNullaryDispatcher(int index, Object payload) {
    this.index = index;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        return AppLog.flushAll((List) payload);
      case 1:
        return AppLog.append((AppLogEntry) payload);
      default:
        return GitUpload.treeEntry((GitTree.Object) payload);
    }
  }
}
