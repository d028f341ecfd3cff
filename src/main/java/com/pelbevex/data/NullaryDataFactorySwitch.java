/*
 * Turns a case index fixed at construction into a zero-argument provider, so one class can stand
 * for thirty different static providers. Each invoke calls the selected method again. The instance
 * holds only the index, so any sharing of results depends on the target itself.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function0;

public final class NullaryDataFactorySwitch implements Function0 {
  public final int index;

  public NullaryDataFactorySwitch(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Indices 0 to 28 map one to one onto the cases below. Index 29, any larger value and any
    // negative index all fall to the default and return IssueQuery.reviewFilterSerializer.
    switch (index) {
      case 0:
        return ContributionRecord.weeksSerializer();
      case 1:
        return Contributions.integerListSerializer();
      case 2:
        return Contributions.repoContribListSerializer();
      case 3:
        return ContributorStat.weeksSerializer();
      case 4:
        return DownloadState.serializer();
      case 5:
        return DownloadTask.downloadStateSerializer();
      case 6:
        return DownloadTask.targetListSerializer();
      case 7:
        return Downloads.serializer();
      case 8:
        return Downloads.serializer2();
      case 9:
        return Downloads.serializer3();
      case 10:
        return DraftValue.serializer();
      case 11:
        return DraftValue.serializer2();
      case 12:
        return Environments.serializer();
      case 13:
        return Gist.serializer();
      case 14:
        // Index 14 is the only target here not named as a serializer; it returns
        // GitPack.httpClient.
        return GitPack.httpClient();
      case 15:
        return GitUpload.serializer();
      case 16:
        return HistoryData.serializer();
      case 17:
        return HistoryData.serializer2();
      case 18:
        return HomeLayout.favoritesSerializer();
      case 19:
        return HomeLayout.shortcutsSerializer();
      case 20:
        return HomeLayout.searchesSerializer();
      case 21:
        return ImageFetch.serializer();
      case 22:
        return InboxSnapshot.serializer();
      case 23:
        return Involvement.serializer();
      case 24:
        return Issue.labelListSerializer();
      case 25:
        return Issue.userListSerializer();
      case 26:
        return IssueQuery.issueStateFilterSerializer();
      case 27:
        return IssueQuery.issueSortSerializer();
      case 28:
        return IssueQuery.stringListSerializer();
      default:
        return IssueQuery.reviewFilterSerializer();
    }
  }
}
