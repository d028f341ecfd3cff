package i18n;

/**
 * The name some screens spell out in full ({@code i18n.Strings.text(..)}) for the app's localisation
 * helper; each member hands on to {@link app.i18n.Translations}.
 */
public final class Strings {
    private Strings() {
    }

    public static String text(String text) {
        return app.i18n.Translations.translate(text);
    }

    public static String tr(String text) {
        return app.i18n.Translations.translate(text);
    }

    public static String translate(String text) {
        return app.i18n.Translations.translate(text);
    }

    public static String textIn(String text, String context) {
        return app.i18n.Translations.translate(text, context);
    }

    public static String format(String pattern, Object... args) {
        return app.i18n.Translations.format(pattern, args);
    }
}
