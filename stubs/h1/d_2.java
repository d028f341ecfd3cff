// Stand-in for R8's name h1.d_2: androidx.compose.foundation.internal.ClipboardUtils_androidKt (a =
// AnnotatedString.toClipEntry), handing on to the real one.
package h1;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.text.AnnotatedString;

public final class d_2 {
    private d_2() {
    }

    public static ClipEntry a(AnnotatedString text) {
        return androidx.compose.foundation.internal.ClipboardUtils_androidKt.toClipEntry(text);
    }
}
