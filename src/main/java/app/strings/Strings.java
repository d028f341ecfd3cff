package app.strings;

/**
 * The name a screen spells out in full ({@code app.strings.Strings.localized(..)}) for the app's
 * localisation helper; hands on to {@link app.i18n.Translations}.
 */
public final class Strings {
    private Strings() {
    }

    public static String localized(String text) {
        return app.i18n.Translations.translate(text);
    }
}
