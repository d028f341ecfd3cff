/*
 * Builds four int tables once, at class load, each mapping the ordinal of a project enum constant
 * to a case number starting at 1. Each table is sized from its enum's values(), so every ordinal
 * is a valid index. Constants not listed here keep 0.
 */
package app.ui4;

import com.pelbevex.data.ProjectErrorKind;
import com.pelbevex.data.ProjectItemType;
import com.pelbevex.data.ProjectLayout;
import com.pelbevex.data.ProjectValueKind;

public abstract class ProjectEnumSwitchMaps {
    public static final int[] $SwitchMap$com$pelbevex$data$ProjectErrorKind;
    public static final int[] $SwitchMap$com$pelbevex$data$ProjectLayout;
    public static final int[] $SwitchMap$com$pelbevex$data$ProjectItemType;
    public static final int[] $SwitchMap$com$pelbevex$data$ProjectValueKind;

    static {
        // Numbers come from the listing order here, not from the enum's declaration order, so
        // reordering ProjectErrorKind leaves Scope at 1 and Forbidden at 2.
        int[] iArr = new int[ProjectErrorKind.values().length];
        // If a listed constant is absent from the enum at run time, the access throws
        // NoSuchFieldError. Only that entry then stays 0; the later entries are still filled.
        try {
            iArr[ProjectErrorKind.Scope.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ProjectErrorKind.Forbidden.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$pelbevex$data$ProjectErrorKind = iArr;
        int[] iArr2 = new int[ProjectLayout.values().length];
        try {
            iArr2[ProjectLayout.Board.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ProjectLayout.Table.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ProjectLayout.Roadmap.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$pelbevex$data$ProjectLayout = iArr2;
        int[] iArr3 = new int[ProjectItemType.values().length];
        try {
            iArr3[ProjectItemType.DraftIssue.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[ProjectItemType.Redacted.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$pelbevex$data$ProjectItemType = iArr3;
        // SingleSelect, Labels, Users and Milestone get 1 to 4; any other ProjectValueKind reads
        // as 0.
        int[] iArr4 = new int[ProjectValueKind.values().length];
        try {
            iArr4[ProjectValueKind.SingleSelect.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[ProjectValueKind.Labels.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[ProjectValueKind.Users.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[ProjectValueKind.Milestone.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$pelbevex$data$ProjectValueKind = iArr4;
    }
}
