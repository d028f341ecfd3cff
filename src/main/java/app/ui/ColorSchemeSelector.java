/*
 * Maps a color role to one of thirty fields of the theme configuration that the current
 * composition supplies through a composition local. The key is created once in the static
 * initializer, and resolveColor reads whatever value the given composer yields for that key on
 * each call, so the result follows the provided configuration rather than any stored copy.
 */
package app.ui;

import app.ui.screens.ProviderFactory;
import runtime.Composer;
import runtime.CompositionLocal;
import textlayout.ShapeConfig;
import tokens.ColorRole;

public abstract class ColorSchemeSelector {

    /**
     * Single key shared by every resolveColor call; consume returns the value bound to it, and the
     * cast in resolveColor fails if that value is not a ThemeConfig.
     */
    public static final CompositionLocal colorKey;

    static {
        ProviderFactory factory = new ProviderFactory(23);
        colorKey = new CompositionLocal(factory);
    }

    /**
     * Resolves by ordinal, not by name: a role whose ordinal is 3 returns config.role3. Reordering
     * the ColorRole constants therefore changes which field each role maps to, and any ordinal
     * outside 0 to 29 reaches the default branch and throws.
     */
    public static final ShapeConfig resolveColor(ColorRole role, Composer composer) {
        ThemeConfig config = (ThemeConfig) composer.consume(colorKey);
        switch (role.ordinal()) {
            case 0:
                return config.role0;
            case 1:
                return config.role1;
            case 2:
                return config.role2;
            case 3:
                return config.role3;
            case 4:
                return config.role4;
            case 5:
                return config.role5;
            case 6:
                return config.role6;
            case 7:
                return config.role7;
            case 8:
                return config.role8;
            case 9:
                return config.role9;
            case 10:
                return config.role10;
            case 11:
                return config.role11;
            case 12:
                return config.role12;
            case 13:
                return config.role13;
            case 14:
                return config.role14;
            case 15:
                return config.role15;
            case 16:
                return config.role16;
            case 17:
                return config.role17;
            case 18:
                return config.role18;
            case 19:
                return config.role19;
            case 20:
                return config.role20;
            case 21:
                return config.role21;
            case 22:
                return config.role22;
            case 23:
                return config.role23;
            case 24:
                return config.role24;
            case 25:
                return config.role25;
            case 26:
                return config.role26;
            case 27:
                return config.role27;
            case 28:
                return config.role28;
            case 29:
                return config.role29;
            default:
                throw new androidx.datastore.preferences.protobuf.e1_2(0);
        }
    }
}
