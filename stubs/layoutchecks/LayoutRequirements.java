// Stand-in for the invented name layoutchecks.LayoutRequirements: foundation-layout's
// InlineClassHelperKt.throwIllegalArgumentException (the weight check of Row and Column), handing on to the real one.
package layoutchecks;

public final class LayoutRequirements {
    private LayoutRequirements() {
    }

    public static void throwIllegalArgument(String message) {
        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
