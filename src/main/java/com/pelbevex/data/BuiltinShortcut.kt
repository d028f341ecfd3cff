package com.pelbevex.data

/**
 * The built-in quick actions of the Home grid, in their default order. id is what the home
 * layout stores in its slots, so it must not change.
 */
enum class BuiltinShortcut(val id: String) {
    Issues("issues"),
    Pulls("pulls"),
    Discussions("discussions"),
    Repos("repos"),
    Orgs("orgs"),
    Starred("starred"),
    Gists("gists"),
    Recent("recent"),
}
