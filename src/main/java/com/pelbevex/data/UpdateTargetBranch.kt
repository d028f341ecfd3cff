package com.pelbevex.data

// Create the target branch at the new commit, or move the existing branch to it.
suspend fun updateTargetBranch(
    newBranch: Boolean,
    owner: String,
    name: String,
    targetBranch: String,
    sha: String,
) = if (newBranch) GitHub.createRef(owner, name, targetBranch, sha) else GitHub.updateBranch(owner, name, targetBranch, sha)
