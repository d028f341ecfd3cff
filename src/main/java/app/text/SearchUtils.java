package app.text;

/**
 * The name the issue search screen uses ({@code app.text.SearchUtils}) for the app's localisation
 * helper; hands on to {@link app.i18n.Strings}.
 */
public final class SearchUtils {
    private SearchUtils() {
    }

    public static String localize(String text) {
        return app.i18n.Strings.localize(text);
    }

    public static String localizeFormat(String pattern, Object... args) {
        return app.i18n.Strings.localizeFormat(pattern, args);
    }
}
