/*
 * Loads the index of baseTree in the repository through GitHub.treeIndex.
 */
package com.pelbevex.data

suspend fun treeIndexOf(owner: String, name: String, baseTree: String) = GitHub.treeIndex(owner, name, baseTree)
