package app.ui4

/** A batch action on notifications; [label] is the action's name in messages ("正在{label}…"). */
enum class Kind(val label: String) {
    Done("完成"),
    Ignore("忽略"),
    Read("标为已读"),
}
