/*
 * Draws one of two text-field forms in Compose, chosen by an int fixed at construction. A nonzero
 * variant shows a single field bound to the second state. Variant 0 lays out a node that holds two
 * fields, one bound to each state. Edits reach the states through callback objects cached in the
 * composer's remembered slots, so a recomposition reuses them instead of building new ones. Each
 * call reads the composer and the changed-flag int from its two arguments and returns Unit.
 */
package app.ui4;

import app.i18n.Strings;
import app.ui3.FormControls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BranchPickerComposable implements Function2 {

   /**
    * Selects the branch in invoke: 0 gives the two-field layout, and any other value gives the
    * single field.
    */
   public final int variant;
   public final androidx.compose.runtime.MutableState firstState;
   public final androidx.compose.runtime.MutableState secondState;


   public BranchPickerComposable(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
      this.variant = i;
      this.firstState = mutableState;
      this.secondState = mutableState2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      androidx.compose.runtime.Composer composer;
      if (this.variant != 0) {
         androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
         int changedFlags = ((Number) obj2).intValue();
         // The body runs unless the low two bits of the flags equal 2 and the composer allows
         // skipping. A skipped call must still call skipToGroupEnd so the composer stays in step.
         if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            String title = (String) this.secondState.getValue();
            boolean firstChanged = composer2.changed(this.firstState);
            Object cached = composer2.rememberedValue();
            // The callback is rebuilt when firstState itself changed since the last composition or
            // when the slot holds g2.m_2.a. This way a new state object never keeps a callback
            // bound to the old one.
            if (firstChanged || cached == g2.m_2.a) {
               Object onTitleChange = new StatePairAction(this.firstState, this.secondState, 12);
               composer2.updateRememberedValue(onTitleChange);
               cached = onTitleChange;
            }
            FormControls.showTextField(title, (Function1) cached, Strings.localize("标题"), null, false, 0, false, null, null, null, null, null, false, composer2, 0, 0, 16376);
         } else {
            composer2.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
      int changedFlags2 = ((Number) obj2).intValue();
      if (composer3.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = i1.u_2.a(i1.j_2.g(12), x2.b_2.d0, composer3, 6);
         int keyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier modifier = x2.a_2.c(composer3, x2.n_2.a);
         kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
         // The node is started before any of its properties are applied and is closed by endNode
         // only after both fields are emitted, so the two fields become its children. createNode
         // runs on first insertion and useNode on recomposition.
         composer3.startReusableNode();
         if (composer3.getInserting()) {
            composer3.createNode(nodeFactory);
        }
         else {
            composer3.useNode();
        }
         g2.s_2.K(composer3, measurePolicy, x3.g_2.f);
         g2.s_2.K(composer3, locals, x3.g_2.e);
         g2.s_2.K(composer3, keyHash, x3.g_2.g);
         g2.s_2.G(composer3, x3.g_2.h);
         g2.s_2.K(composer3, modifier, x3.g_2.d);
         String base = (String) this.firstState.getValue();
         Object cachedBase = composer3.rememberedValue();
         Object empty = g2.m_2.a;
         // The callback is built only when the slot holds g2.m_2.a. No changed() check is made
         // here, so later compositions reuse the first callback.
         if (cachedBase == empty) {
            Object onBaseChange = new StateCallback(this.firstState, 3);
            composer3.updateRememberedValue(onBaseChange);
            cachedBase = onBaseChange;
        }
         composer = composer3;
         FormControls.showTextField(base, (Function1) cachedBase, Strings.localize("基准版本（旧）"), null, false, 0, false, Strings.localize("分支、标签或提交 SHA"), null, null, null, null, false, composer, 48, 0, 16248);
         String head = (String) this.secondState.getValue();
         Object cachedHead = composer.rememberedValue();
         // The second field's callback uses the next remembered slot, so the order of these two
         // remember steps must stay the same between compositions.
         if (cachedHead == empty) {
            Object onHeadChange = new StateCallback(this.secondState, 4);
            composer.updateRememberedValue(onHeadChange);
            cachedHead = onHeadChange;
        }
         FormControls.showTextField(head, (Function1) cachedHead, Strings.localize("目标版本（新）"), null, false, 0, false, Strings.localize("分支、标签或提交 SHA"), null, null, null, null, false, composer, 48, 0, 16248);
         composer.endNode();
      }
        else {
         composer3.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
