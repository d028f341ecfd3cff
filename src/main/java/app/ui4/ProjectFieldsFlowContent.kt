package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectFieldValue

class ProjectFieldsFlowContent(
    private val fields: List<ProjectFieldValue>,
    private val project: ProjectDetail,
) : Function3<Any?, Any?, Any?, Any?> {
    /** The form a project card builds as its flow row's compiled content; [kind] tells the merged call sites apart. */
    constructor(fields: List<ProjectFieldValue>, project: ProjectDetail, kind: Int) : this(fields, project)

    /** Run as the flow row's compiled content (FlowRowScope, Composer, changed): [content]. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        compiled.composed(p2 as Composer, p3 as Int) { content() }
        return Unit
    }

    /** Draws one row per field value of the project item. */
    @Composable
    fun content() {
        // Rows follow the order of the list; an empty list draws nothing.
        for (field in fields) {
            ProjectFieldRow(field = field, project = project)
        }
    }
}
