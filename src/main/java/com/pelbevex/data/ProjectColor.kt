/*
 * Maps a raw color name to one of eight colors, defaulting to Gray.
 */
package com.pelbevex.data

/** 项目字段选项的颜色。 */
enum class ProjectColor {
  Gray,
  Blue,
  Green,
  Yellow,
  Orange,
  Red,
  Pink,
  Purple;

  companion object {
    /**
     * Case and surrounding spaces are ignored, so " blue " gives Blue; null or unknown names give
     * Gray.
     */
    fun of(raw: String?): ProjectColor = when (raw?.trim()?.uppercase()) {
      "BLUE" -> Blue
      "GREEN" -> Green
      "YELLOW" -> Yellow
      "ORANGE" -> Orange
      "RED" -> Red
      "PINK" -> Pink
      "PURPLE" -> Purple
      else -> Gray
    }
  }
}
