package ui

/**
 * Which entries a list shows. A settings screen's filter holder starts at [All]
 * (SettingsDefaultProvider variant 23).
 */
enum class ListFilter {
    /** Every entry, unfiltered. */
    All,
}
