// Stand-in for R8's name c2.m4_2: material3 MinimumInteractiveModifier, its INSTANCE as the static field R8 left
// (= Modifier.minimumInteractiveComponentSize()).
package c2;

import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.ui.Modifier;

public final class m4_2 {
    private m4_2() {}

    public static final Modifier a = InteractiveComponentSizeKt.minimumInteractiveComponentSize(Modifier.Companion);
}
