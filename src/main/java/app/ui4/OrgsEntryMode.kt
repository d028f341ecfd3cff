package app.ui4

/** Where the organizations entry leads: the full orgs screen, the one org, or the add dialog (by ordinal). */
enum class OrgsEntryMode { MyOrgs, Single, List }
