// Stand-in for R8's name d0.c_2: statics of kotlin.collections.SetsKt (plus, minus),
// androidx.compose.ui.res.PainterResources_androidKt (painterResource) and
// androidx.compose.ui.text.input.TextFieldValueKt (getSelectedText) that R8 merged into one class, each handing on
// to the real one.
package d0;

import java.util.Set;

public final class c_2 {
    private c_2() {
    }

    /** SetsKt.plus(set, element) */
    public static Set B0(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    /** SetsKt.minus(set, element) */
    public static Set s0(Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }

    /** painterResource(id, composer, changed): R8 moved the changed flags before the composer */
    public static androidx.compose.ui.graphics.painter.Painter y0(int id, int changed,
            androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** TextFieldValueKt.getSelectedText(value) */
    public static androidx.compose.ui.text.AnnotatedString g0(androidx.compose.ui.text.input.TextFieldValue value) {
        return androidx.compose.ui.text.input.TextFieldValueKt.getSelectedText(value);
    }
}
