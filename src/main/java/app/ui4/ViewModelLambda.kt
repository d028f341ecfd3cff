package app.ui4

/**
 * What app.ui4.DispatchLambda kind 8 runs once a switch's [ToggleTask] succeeded: loads the screen's model
 * ([viewModel]) again, so the list shows the new state. [kind] tells the merged call sites apart.
 */
class ViewModelLambda(private val viewModel: AccessViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        viewModel.reload()
        return Unit
    }
}
