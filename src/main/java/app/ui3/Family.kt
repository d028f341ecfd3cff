package app.ui3

/** The family a highlighted language belongs to ([Lang.fam]); nothing in the app reads its kinds yet. */
enum class Family
