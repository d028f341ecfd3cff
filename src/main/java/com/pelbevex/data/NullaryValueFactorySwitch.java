/*
 * Maps a construction-time index onto one of thirty zero-argument providers, most named as
 * serializers. Each invoke repeats the call and does not reuse an earlier result.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function0;

public final class NullaryValueFactorySwitch implements Function0 {
  public final int index;

  public NullaryValueFactorySwitch(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Any index from 29 upward, or below 0, goes to the default and returns
    // ContribWeek.serializer.
    switch (index) {
      case 0:
        return ContributionStats.RankCache.contributionListSerializer();
      case 1:
        return InboxSource.serializer();
      case 2:
        return StoredStarLists.serializer();
      case 3:
        // Indices 3 to 12 walk AchievementText's providers in numeric order: 3 calls serializer, 4
        // calls serializer2, and so on up to 12, which calls serializer10.
        return AchievementText.serializer();
      case 4:
        return AchievementText.serializer2();
      case 5:
        return AchievementText.serializer3();
      case 6:
        return AchievementText.serializer4();
      case 7:
        return AchievementText.serializer5();
      case 8:
        return AchievementText.serializer6();
      case 9:
        return AchievementText.serializer7();
      case 10:
        return AchievementText.serializer8();
      case 11:
        return AchievementText.serializer9();
      case 12:
        return AchievementText.serializer10();
      case 13:
        return Api.serializer();
      case 14:
        return Api.serializer2();
      case 15:
        return AppLog.serializer();
      case 16:
        return AppLog.serializer2();
      case 17:
        return Artifacts.serializer();
      case 18:
        return CdnNode.createNodeTypeSerializer();
      case 19:
        return CheckRuns.serializer();
      case 20:
        return CodeSearchHit.serializer();
      case 21:
        return CodeSearchPage.serializer();
      case 22:
        return CombinedStatus.serializer();
      case 23:
        // Commit breaks that pattern: index 23 calls serializer2 and index 24 calls serializer.
        return Commit.serializer2();
      case 24:
        return Commit.serializer();
      case 25:
        return Comparison.commitSerializer();
      case 26:
        return Comparison.commitFileSerializer();
      case 27:
        return ContribCalendar.serializer();
      case 28:
        return ContribSnapshot.serializer();
      default:
        return ContribWeek.serializer();
    }
  }
}
