/*
 * Wraps a construction-time case index in a Function0 whose invoke calls the matching static
 * provider again on every call. The instance keeps only the index, so nothing is cached here.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function0;

// Calls one of several no-argument factories, chosen by index.
public final class NullaryFactorySwitch implements Function0 {
  public final int index;

  public NullaryFactorySwitch(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Indices 0 to 28 each pick their own case. Index 29, larger values and negatives all return
    // UserLists.serializer2.
    switch (index) {
      case 0:
        return IssueQuery.involvementSerializer();
      case 1:
        return IssueSort.serializer();
      case 2:
        return IssueStateFilter.serializer();
      case 3:
        return Job.serializer();
      case 4:
        return Jobs.serializer();
      case 5:
        return LocalNotifications.serializer();
      case 6:
        return LocalNotifications.serializer2();
      case 7:
        return LocalNotifications.serializer3();
      case 8:
        return LocalNotifications.serializer4();
      case 9:
        return LocalNotifications.serializer5();
      case 10:
        return LocalStarList.repositoriesSerializer();
      case 11:
        // Index 11 returns MediaProxy's shared HTTP client instead of a target named as a
        // serializer.
        return MediaProxy.getSharedHttpClient();
      case 12:
        return MobileApproval.serializer();
      case 13:
        return Net.serializer();
      case 14:
        return Pull.labelListSerializer();
      case 15:
        return Pull.userListSerializer();
      case 16:
        return RateLimit.resourceItemSerializer();
      case 17:
        return Release.serializer();
      case 18:
        return Repo.stringListSerializer();
      case 19:
        return RepositoryTree.serializer();
      case 20:
        return ReviewFilter.serializer2();
      case 21:
        return Runs.serializer();
      case 22:
        return SettingsBackupPayload.serializer();
      case 23:
        // Indices 23 to 25 call account getters on StarFeed, StarLists and StarredRepos, in that
        // order.
        return StarFeed.getAccount();
      case 24:
        return StarLists.currentAccount();
      case 25:
        return StarredRepos.clientAccount();
      case 26:
        return Traffic.clonesSerializer();
      case 27:
        return Traffic.viewsSerializer();
      case 28:
        return UserLists.serializer();
      default:
        return UserLists.serializer2();
    }
  }
}
