// Stand-in for the invented name uc.StringHelper: statics of kotlin.text.StringsKt, each handing on to the real one.
// Used by app/ui4/GithubActionLambda.java.
package uc;

import kotlin.text.StringsKt;

public final class StringHelper {
    private StringHelper() {
    }

    /** StringsKt.replace(text, oldChar, newChar), ignoreCase false */
    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
