/*
 * Composable content lambdas that apply the large label text style to a body and then lay it out
 * with padding. Variant 0 reads the theme Typography from a composition local. It wraps a variant
 * 1 instance holding the same padding and body in a ComposableLambda under a fixed key, and passes
 * that with the labelLarge style to ua_2.a. Variant 1 emits one layout node with a padded modifier
 * and a row-style measure policy from i1.x1_2.a, sets the node's properties, and runs the body
 * inside it.
 */
package app.ui3;

import androidx.compose.material3.Typography;
import c2.mb_2;
import c2.ua_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class ContentLambda3 implements kotlin.jvm.functions.Function2 {
    public final i1.s1_2 padding;
    public final ComposableLambda content;
    public final int variant;

    public ContentLambda3(i1.s1_2 padding, ComposableLambda content, int variant) {
        this.variant = variant;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = ((Integer) changedArg).intValue();
        int kind = this.variant;
        i1.s1_2 spacing = this.padding;
        ComposableLambda body = this.content;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The low two bits of the changed mask equal 2 only when the caller reports no
                // change, and then the whole group is skipped; the low bit is passed on so the
                // composer can force execution.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Typography compositionLocals = (Typography) composer.consume(mb_2.a);
                    // The nested instance is variant 1, so the style is applied here and the
                    // padded layout runs inside it.
                    ComposableLambda lambda = r2.i.d(1500944713, new ContentLambda3(spacing, body, 1), composer);
                    ua_2.a(compositionLocals.getLabelLarge(), lambda, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            default:
                Composer composer2 = (Composer) composerArg;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.Modifier paddedModifier = i1.d_2.x(x2.n_2.a, spacing);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = i1.x1_2.a(i1.j_2.e, x2.b_2.b0, composer2, 54);
                    // The composite key hash is a long and is folded to an int before it is stored
                    // on the node.
                    int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = x2.a_2.c(composer2, paddedModifier);
                    x3.h_2.N.getClass();
                    kotlin.jvm.functions.Function0 composeNodeInit = x3.g_2.b;
                    composer2.startReusableNode();
                    // A node is created only while the composer is inserting; on recomposition the
                    // existing node is reused in place.
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeInit);
                    } else {
                        composer2.useNode();
                    }
                    // Node properties are written after the node exists and before the body emits
                    // into it, so the body's children measure under this policy and modifier.
                    g2.s_2.K(composer2, measurePolicy, x3.g_2.f);
                    g2.s_2.K(composer2, localMap, x3.g_2.e);
                    g2.s_2.K(composer2, compositeKeyHash, x3.g_2.g);
                    g2.s_2.G(composer2, x3.g_2.h);
                    g2.s_2.K(composer2, materializedModifier, x3.g_2.d);
                    body.invoke(i1.a2_2.a, composer2, Integer.valueOf(54));
                    // Closes the node opened by startReusableNode; without it the composer's node
                    // and group structure would be left unbalanced.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return zb.z_2.a;
        }
    }
}
