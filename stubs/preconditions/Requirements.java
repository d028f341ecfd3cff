// Stand-in for the invented name preconditions.Requirements: foundation's InlineClassHelperKt precondition thrower that
// ContextMenuScope.item's label check ("Label must not be blank") calls, handing on to the real one. The library's
// check throws IllegalStateException (throwIllegalStateException), whatever the callers' spelling says.
package preconditions;

public final class Requirements {
    private Requirements() {
    }

    public static void throwIllegalArgument(String message) {
        androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateException(message);
    }
}
