/*
 * Builds the bootstrap root tree by passing every entry to GitTree.buildRootTree.
 */
package com.pelbevex.data

fun buildBootstrapTree(entries: List<GitTree.Entry>) = GitTree.buildRootTree(entries)
