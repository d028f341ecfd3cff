package app.i18n;

import android.content.SharedPreferences;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Language setting and the switch that turns translation of the built-in (Chinese) texts on. The
 * settings screen writes the {@code lang} preference through {@link #prefs} and updates both flows
 * before recreating the activity.
 */
public final class Translations {
    public static final Translations instance = new Translations();

    /** Preferences holding {@code lang}; null until the app has attached them. */
    public static SharedPreferences prefs;

    public static final MutableStateFlow<Language> languageFlow = StateFlowKt.MutableStateFlow(Language.ZH);

    public static final MutableStateFlow<Boolean> enabledFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private Translations() {
    }

    /**
     * Texts that have a translation; the source texts are the keys. Read once, when a text is first translated,
     * from {@code en.tsv} beside this class: a line a text, tab-separated, its source, its English and, for a
     * text within a context, the context; a line break in a text is written {@code \n}.
     */
    private static final class English {
        static final Map<String, String> table = read();

        private static Map<String, String> read() {
            Map<String, String> table = new HashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Translations.class.getResourceAsStream("en.tsv"), StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    String[] cells = line.replace("\\n", "\n").split("\t");
                    table.put(cells.length > 2 ? cells[2] + "\u0004" + cells[0] : cells[0], cells[1]);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return table;
        }
    }

    /** Attaches {@code preferences} and restores the stored language. */
    public static void init(SharedPreferences preferences, String systemLanguage) {
        prefs = preferences;
        Language language = Language.fromCode(preferences.getString("lang", null));
        languageFlow.setValue(language);
        enabledFlow.setValue(needsTranslation(language, systemLanguage));
    }

    /**
     * Whether texts are shown translated: never for Simplified Chinese, always for English, and for
     * "follow system" whenever the system language is not Chinese.
     */
    public static boolean needsTranslation(Language language, String systemLanguage) {
        switch (language) {
            case ZH:
                return false;
            case EN:
                return true;
            default:
                return !"zh".equals(systemLanguage);
        }
    }

    /** The text to show for the source text {@code text}; the source text itself when none applies. */
    public static String translate(String text) {
        if (!enabledFlow.getValue()) {
            return text;
        }
        String translated = English.table.get(text);
        return translated != null ? translated : text;
    }

    public static String tr(String text) {
        return translate(text);
    }

    /** Like {@link #translate(String)}, looking first for the entry of text in a context ("noun", "git", ...). */
    public static String translate(String text, String context) {
        if (!enabledFlow.getValue()) {
            return text;
        }
        String translated = English.table.get(context + "\u0004" + text);
        if (translated == null) {
            translated = English.table.get(text);
        }
        return translated != null ? translated : text;
    }

    /** Translates {@code pattern} and puts each argument in place of its {index} placeholder. */
    public static String format(String pattern, Object... args) {
        // A single array argument is the argument list itself.
        Object[] values = args.length == 1 && args[0] instanceof Object[] ? (Object[]) args[0] : args;
        String source = translate(pattern);
        StringBuilder out = new StringBuilder(source.length() + 16);
        int i = 0;
        while (i < source.length()) {
            char c = source.charAt(i);
            if (c == '{') {
                int close = source.indexOf('}', i + 1);
                int index = close > i + 1 ? parseIndex(source.substring(i + 1, close)) : -1;
                if (index >= 0 && index < values.length) {
                    out.append(String.valueOf(values[index]));
                    i = close + 1;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
