package app.ui4;

import java.util.List;

/** The value a label list's state is reset to (StateResetAction3, its default kind): no labels. */
public final class LabelDefaults {
    private LabelDefaults() {
    }

    public static final List<Object> Labels = kotlin.collections.CollectionsKt.emptyList();
}
