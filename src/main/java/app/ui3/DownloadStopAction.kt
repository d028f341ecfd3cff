package app.ui3

/**
 * The download menu's "delete local file" entry: ClickAction's (task, menu flag, target, kind), kind 0 closes the
 * menu and puts the task in the target, which asks for confirmation before the file is removed.
 */
typealias DownloadStopAction = ClickAction
