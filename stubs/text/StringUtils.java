// Stand-in for the invented name text.StringUtils: statics of kotlin.text (isBlank), each handing on to the real one.
// Used by app/ui4/SettingsSections.java.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    /** CharSequence.isBlank() */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** CharSequence.isBlank() under the minified name R8 left (uc.m_2.P). */
    public static boolean P(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
