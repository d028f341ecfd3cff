/*
 * A no-argument callback that edits a shared SearchState: kind chooses between clearing both input
 * and query, committing the trimmed input as the query, or flipping showFilters.
 */
package app.ui4

class FormStateLambda(
    val state: SearchState,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kinds 0, 2, 5, 7 and 9 clear both fields, so the committed query resets along with
            // the text being edited.
            0 -> {
                state.input = ""
                state.query = ""
            }
            1 -> {
                // Kinds 1, 4 and 8 commit: input "  bug " sets query to "bug", and input itself is
                // left as typed.
                state.query = state.input.trim()
            }
            2 -> {
                state.input = ""
                state.query = ""
            }
            3 -> {
                // Kinds 3 and 6, and any value outside 0 to 9 including negatives, flip
                // showFilters, so two calls restore it.
                state.showFilters = !state.showFilters
            }
            4 -> {
                state.query = state.input.trim()
            }
            5 -> {
                state.input = ""
                state.query = ""
            }
            6 -> {
                state.showFilters = !state.showFilters
            }
            7 -> {
                state.input = ""
                state.query = ""
            }
            8 -> {
                state.query = state.input.trim()
            }
            9 -> {
                state.input = ""
                state.query = ""
            }
            else -> {
                state.showFilters = !state.showFilters
            }
        }
    }
}
