/*
 * Describes a named list by slug, optional description, count and URL.
 */
package com.pelbevex.data

data class StarList(
  val name: String,
  val slug: String,
  val description: String? = null,
  val count: Int = 0,
  val url: String
)
