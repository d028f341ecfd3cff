package strings;

/**
 * The name a screen spells out ({@code strings.Localizer.localize(..)}) for the app's localisation
 * helper; hands on to {@link app.i18n.Translations}.
 */
public final class Localizer {
    private Localizer() {
    }

    public static String localize(String text) {
        return app.i18n.Translations.translate(text);
    }
}
