/*
 * Pairs RepoBlob entries keyed by string with a flag marking this index as truncated.
 */
package com.pelbevex.data

public data class TreeIndex(val blobs: Map<String, RepoBlob>, val truncated: Boolean)
