package app.ui4;

/**
 * The pages of the settings screen. The screen keeps the current page in saved state and starts
 * on Home, whose rows (SettingsSection) open the others; titleKey, localized, is the screen title.
 */
public enum Screen {
    Home("\u8bbe\u7f6e"),
    Appearance("\u5916\u89c2\u4e0e\u8bed\u8a00"),
    Security("\u5b89\u5168\u4e0e\u9690\u79c1"),
    TwoFactor("\u4e24\u6b65\u9a8c\u8bc1\u4e0e\u6570\u5b57\u6279\u51c6"),
    Network("\u7f51\u7edc\u4e0e\u52a0\u901f"),
    Token("Token \u4e0e API \u914d\u989d"),
    Storage("\u5b58\u50a8\u4e0e\u8bca\u65ad"),
    About("\u5173\u4e8e\u4e0e\u66f4\u65b0");

    public final String titleKey;

    Screen(String titleKey) {
        this.titleKey = titleKey;
    }
}
