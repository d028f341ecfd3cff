/*
 * Selects one of six one-argument parsers by a construction-time index and casts the argument per
 * case. Index 0 takes an Integer, indices 1 to 3 a JsonObject, and index 4 and up a regex
 * MatchResult.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function1;

public final class UnaryMapperSwitch implements Function1 {
  public final int index;

  public UnaryMapperSwitch(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object receiver) {
    // Index 5 and any value outside 0 to 4, negatives included, reach the default Web.parse, which
    // still expects a MatchResult.
    switch (index) {
      case 0:
        return UserListsClient.stateFromCode((Integer) receiver);
      case 1:
        return UserListsClient.parseList((kotlinx.serialization.json.JsonObject) receiver);
      case 2:
        return UserListsClient.parseItem((kotlinx.serialization.json.JsonObject) receiver);
      case 3:
        return UserListsClient.parseEntry((kotlinx.serialization.json.JsonObject) receiver);
      case 4:
        return Web.extract((kotlin.text.MatchResult) receiver);
      default:
        return Web.parse((kotlin.text.MatchResult) receiver);
    }
  }
}
