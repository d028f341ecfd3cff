// Stand-in for R8's name uc.m_2: statics of kotlin.text.StringsKt that R8 merged into one class, each handing on to
// the real one (R8 swapped some arguments; the notes say where).
package uc;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    /** StringsKt.isBlank(text) */
    public static boolean P(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.trim(text) */
    public static CharSequence n0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** StringsKt.take(text, n): R8 swapped the arguments */
    public static String l0(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** StringsKt.takeLast(text, n): R8 swapped the arguments */
    public static String m0(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    /** StringsKt.lineSequence(text) */
    public static Sequence T(CharSequence text) {
        return StringsKt.lineSequence(text);
    }

    /** StringsKt.substringAfter(text, delimiter, missing): R8 moved the delimiter first */
    public static String f0(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** StringsKt.substringAfter(text, delimiter, missing) */
    public static String g0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** StringsKt.contains(text, other, ignoreCase) */
    public static boolean C(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.removePrefix(text, prefix) */
    public static String X(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** StringsKt.split$default(text, delimiters, ignoreCase = false, limit = 0): R8 dropped the defaulted arguments */
    public static List c0(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
