package app.core

/**
 * A deleted gist (app.screen.ActionTask kind 2): ToggleFavoriteAction's (context, navigator, busy, dialog, kind), kind
 * 13 clears both flags, says 已删除, marks the screen beneath stale and goes back.
 */
typealias NavCallback = actions.ToggleFavoriteAction
