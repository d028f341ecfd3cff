/*
 * Builds a lookup table sized by LoadType's constant count, whose slots 1 to 3 hold the labels 1
 * to 3.
 */
package app.nav;

// Maps NavKind ordinals to switch case labels.
public abstract class NavKindSwitchMap {
    public static final int[] $SwitchMap$app$nav$NavKind;

    static {
        int[] map = new int[LoadType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError leaves only that slot at its
        // default 0.
        try {
            LoadType kind = LoadType.More;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadType kind = LoadType.More;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadType kind = LoadType.More;
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$nav$NavKind = map;
    }
}
