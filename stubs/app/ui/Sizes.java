// Stand-in for the invented name app.ui.Sizes: the class of a dp size constant that app/ui/StateSetterAction.java
// case 1 reads only to load the class (a read R8 left in place; the value is never used). Which constant it was is
// not known, so the field holds no size of its own. Serves only a case the app never runs: no code in the tree
// constructs StateSetterAction with kind 1.
package app.ui;

public final class Sizes {
    private Sizes() {}

    public static final float standard = 0f;
}
