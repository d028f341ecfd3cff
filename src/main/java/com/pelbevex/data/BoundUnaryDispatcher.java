/*
 * Each instance binds one receiver and one case index when it is built. invoke casts both the
 * receiver and the argument to the types that case expects, so a value of the wrong type throws
 * ClassCastException before the target runs.
 */
package com.pelbevex.data;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Calls one of several two-argument functions with a captured first argument, chosen by index.
public final class BoundUnaryDispatcher implements Function1 {
  public final int index;
  public final Object receiver;

  public BoundUnaryDispatcher(int index, Object receiver) {
    this.index = index;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke(Object argument) {
    // Index 4, and every index outside 0 to 3 including negatives, falls to the default branch and
    // calls Session.bind.
    switch (index) {
      case 0:
        return ContributionStatsKt.rankFor((List) receiver, (LocalDate) argument);
      case 1:
        return DiscussionsClient.parseDiscussion((DiscussionsClient) receiver, (kotlinx.serialization.json.JsonObject) argument);
      case 2:
        return HomeLayoutStore.removeFavoriteTransform((FavoriteRepo) receiver, (HomeLayout) argument);
      case 3:
        return HomeLayoutStore.addSearchTransform((SavedSearch) receiver, (HomeLayout) argument);
      default:
        return Session.bind((User) receiver, (Account) argument);
    }
  }
}
