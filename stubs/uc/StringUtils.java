// Stand-in for the invented name uc.StringUtils: statics of kotlin.text.StringsKt, each handing on to the real one.
// Used by app/ui4/GithubActionLambda.java.
package uc;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** StringsKt.isBlank(text) */
    public static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
