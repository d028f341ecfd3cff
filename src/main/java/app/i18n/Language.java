package app.i18n;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Display language chosen in settings. The declaration order is the order of the options in the
 * settings list (the ordinal is the selected index); {@link #code} is what the {@code lang}
 * preference stores.
 */
public enum Language {
    ZH("zh"),
    EN("en"),
    SYSTEM("system");

    public static final List<Language> all = Collections.unmodifiableList(Arrays.asList(values()));

    public final String code;

    Language(String code) {
        this.code = code;
    }

    /** The language stored under {@code code}, or the default (Simplified Chinese) when unknown. */
    public static Language fromCode(String code) {
        for (Language language : all) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return ZH;
    }
}
