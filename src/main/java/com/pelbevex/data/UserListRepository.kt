package com.pelbevex.data

/** 仓库及其 node id */
internal data class UserListRepository(val nodeId: String, val repo: Repo)
