package com.pelbevex.data

import java.util.concurrent.atomic.AtomicInteger

/** 对一批列表调用 [UserListsClient.scanBatch] */
internal suspend fun scanMembershipsBatch(
    client: UserListsClient,
    account: StarListAccount,
    batch: List<GitHubStarList>,
    repositoryId: String,
    pages: AtomicInteger,
    records: AtomicInteger,
) = client.scanBatch(
    account,
    batch,
    repositoryId,
    pages,
    records,
)
