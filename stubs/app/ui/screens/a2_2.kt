// Stand-in for R8's name app.ui.screens.a2_2: an R8-merged lambda group of androidx.compose.foundation.text; kind 3 is
// TextFieldDelegate.updateTextLayoutResult's { matrix -> innerTextFieldCoordinates.findRootCoordinates()
// .transformToScreen(matrix) }, the only kind the first commit builds (app/starlist/ScreenActionLambda kind 0).
package app.ui.screens

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class a2_2(private val kind: Int, private val coordinates: LayoutCoordinates) : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix) {
        coordinates.findRootCoordinates().transformToScreen(matrix)
    }
}
