package app.ui4

import androidx.compose.runtime.Composable
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectFieldValue

/**
 * The field rows of a project card inside its flow row, for a card whose project may still be
 * loading: nothing is drawn until [project] is there (the rows look their options up in it).
 */
@Composable
fun ProjectFieldsFlowContent(fields: List<ProjectFieldValue>, project: ProjectDetail?) {
    if (project != null) ProjectFieldsFlowContent(fields, project).content()
}
