// Stand-in for the invented name text.TextKt: statics of kotlin.text.StringsKt (endsWith with ignoreCase), each
// handing on to the real one.
package text;

import kotlin.text.StringsKt;

public final class TextKt {
    private TextKt() {}

    public static boolean endsWith(String value, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(value, suffix, ignoreCase);
    }
}
