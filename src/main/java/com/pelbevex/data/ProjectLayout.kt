package com.pelbevex.data

/**
 * View layout for a project.
 */
enum class ProjectLayout {
    Board, Table, Roadmap;

    companion object {
        /** Map a layout value; unknown or null layouts fall back to Table. */
        fun of(raw: String?): ProjectLayout = when (raw) {
            "BOARD_LAYOUT" -> Board
            "ROADMAP_LAYOUT" -> Roadmap
            else -> Table
        }
    }
}
