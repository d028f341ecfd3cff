package app.ui4

import androidx.compose.runtime.Composable
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectFieldValue

class ProjectFieldsFlowContent(
    private val fields: List<ProjectFieldValue>,
    private val project: ProjectDetail,
) {
    /** Draws one row per field value of the project item. */
    @Composable
    fun content() {
        // Rows follow the order of the list; an empty list draws nothing.
        for (field in fields) {
            ProjectFieldRow(field = field, project = project)
        }
    }
}
