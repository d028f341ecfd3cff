// Stand-in for R8's name f4.m_2: keys of androidx.compose.ui.semantics.SemanticsActions (b = OnClick), each
// handing on to the real one.
package f4;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function0;

public final class m_2 {
    private m_2() {}

    public static final SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> b = SemanticsActions.INSTANCE.getOnClick();
}
