// Stand-in for R8's name v3.d_2: statics of androidx.compose.ui.layout.AlignmentLineKt (a = FirstBaseline,
// b = LastBaseline), each handing on to the real one.
package v3;

import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;

public final class d_2 {
    private d_2() {}

    public static final HorizontalAlignmentLine a = AlignmentLineKt.getFirstBaseline();
    public static final HorizontalAlignmentLine b = AlignmentLineKt.getLastBaseline();
}
