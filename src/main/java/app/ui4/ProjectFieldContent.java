/*
 * Wraps the arguments of a project-field composable so it can be called later with a Composer.
 * Kind 0 invokes ProfileComposables.ProjectFieldEditor and any other kind invokes
 * ProjectFieldSelector, both with the same item, project, field, read-only field list and card
 * modifier. The second invoke argument is never read.
 */
package app.ui4;

import com.pelbevex.data.ProjectDetail;
import com.pelbevex.data.ProjectField;
import com.pelbevex.data.ProjectItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ProjectFieldContent implements Function2 {
    public final int kind;
    public final ProjectItem $projectItem;
    public final ProjectDetail $project;
    public final ProjectField $field;
    public final List $readOnlyFields;
    public final androidx.compose.ui.Modifier $itemCardModifier;
    /**
     * The caller's changed flags; each invoke sets bit 0 and passes the result through g2.s_2.M as
     * the last argument.
     */
    public final int $$changed;

    public ProjectFieldContent(ProjectItem projectItem, ProjectDetail project, ProjectField field, List readOnlyFields, androidx.compose.ui.Modifier itemCardModifier, int $changed, int kind) {
        this.kind = kind;
        this.$projectItem = projectItem;
        this.$project = project;
        this.$field = field;
        this.$readOnlyFields = readOnlyFields;
        this.$itemCardModifier = itemCardModifier;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind is fixed at construction, so one instance always calls the same composable; the
        // default branch covers every value other than 0, negative values included.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                    int $changed = g2.s_2.M(this.$$changed | 1);
                    ProfileComposables.ProjectFieldEditor(this.$projectItem, this.$project, this.$field, this.$readOnlyFields, this.$itemCardModifier, $composer, $changed);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                    int $changed = g2.s_2.M(this.$$changed | 1);
                    ProfileComposables.ProjectFieldSelector(this.$projectItem, this.$project, this.$field, this.$readOnlyFields, this.$itemCardModifier, $composer, $changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
