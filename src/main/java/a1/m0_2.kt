package a1

/**
 * R8's name of app.actions.RepoActionRunner, the class the first commit builds here with its captures and kind: the
 * notification toolbar's 全选 / 取消全选 (app.ui4.ProjectPageLambda kind 1, kind 16) and a device list's additions
 * (app.ui.LazyColumnContent kind 1, kind 7).
 */
typealias m0_2 = app.actions.RepoActionRunner
