/*
 * Builds a static table, indexed by HandleType ordinal, that maps ordinals 1, 2 and 0 to 1, 2 and
 * 3 for switches over HandleType.
 */
package app.ui.screens;

import selection.HandleType;

public abstract class CursorSwitchMap {
    public static final int[] $SwitchMap$selection$HandleType;

    static {
        // The table is sized from values(), so any other ordinal stays 0.
        int[] map = new int[HandleType.values().length];
        try {
            HandleType handle = HandleType.Cursor;
            map[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            HandleType handle = HandleType.Cursor;
            map[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            HandleType handle = HandleType.Cursor;
            map[0] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$selection$HandleType = map;
    }
}
