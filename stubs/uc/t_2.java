// Stand-in for R8's name uc.t_2: a static of kotlin.text.StringsKt (__StringsJVMKt part), handing on to the real one.
package uc;

public final class t_2 {
    private t_2() {
    }

    /** StringsKt.startsWith(text, prefix, ignoreCase) */
    public static boolean x(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
