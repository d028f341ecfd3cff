package com.pelbevex.data;

import mc.c_2;

/**
 * Any index above 4 falls through to Web.parse.
 */
public final class UnaryMapperSwitch implements c_2 {
  public final int index;

  public UnaryMapperSwitch(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object receiver) {
    // Receivers are cast to the type each case expects, so a mismatched argument throws
    // ClassCastException.
    switch (index) {
      case 0:
        return UserListsClient.stateFromCode((Integer) receiver);
      case 1:
        return UserListsClient.parseList((ld.e0_2) receiver);
      case 2:
        return UserListsClient.parseItem((ld.e0_2) receiver);
      case 3:
        return UserListsClient.parseEntry((ld.e0_2) receiver);
      case 4:
        return Web.extract((uc.h_2) receiver);
      default:
        return Web.parse((uc.h_2) receiver);
    }
  }
}
