package app.ui.components

import app.viewmodel.FileViewModel

/** Kind 19: the file viewer's retry of a failed source load (app.ui4.ProjectPageLambda kind 0). */
class ViewModelAction(private val viewModel: FileViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.reload()
}
