/*
 * Returns the result of one helper applied to the stored string. Selectors 0 through 6 pass the
 * string unchanged, while any other selector first passes it through a second helper and converts
 * that result to a String.
 */
package app.ui4;

public final class StringCacheCallback implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final String value;

    public StringCacheCallback(String value, int selector) {
        this.title = selector;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.title) {
            case 0:
                return g2.s_2.A(value);
            case 1:
                return g2.s_2.A(value);
            case 2:
                return g2.s_2.A(value);
            case 3:
                return g2.s_2.A(value);
            case 4:
                return g2.s_2.A(value);
            case 5:
                return g2.s_2.A(value);
            case 6:
                return g2.s_2.A(value);
            default:
                String trim = uc.m_2.n0(value).toString();
                return g2.s_2.A(trim);
        }
    }
}
