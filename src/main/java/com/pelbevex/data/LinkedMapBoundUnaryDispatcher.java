/*
 * Binds a LinkedHashMap and a case index; invoke passes that map, together with its argument, to
 * one of two OrganizationAccess lookups.
 */
package com.pelbevex.data;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class LinkedMapBoundUnaryDispatcher implements Function1 {
  public final int index;
  public final LinkedHashMap accessMap;

  public LinkedMapBoundUnaryDispatcher(LinkedHashMap accessMap, int index) {
    this.index = index;
    this.accessMap = accessMap;
  }

  @Override
  public final Object invoke(Object receiver) {
    // Index 0 casts the argument to OrgMembership; every other index, negatives included, casts it
    // to Repo. A mismatched type throws ClassCastException.
    switch (index) {
      case 0:
        return OrganizationAccess.grantFor(accessMap, (OrgMembership) receiver);
      default:
        return OrganizationAccess.repoAccess(accessMap, (Repo) receiver);
    }
  }
}
