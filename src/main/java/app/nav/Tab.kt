package app.nav

/** The bottom tabs, in the order the tab host switches on (ordinal 0 is Home, 4 is Me). */
enum class Tab { Home, Repos, Notifications, Explore, Me }
