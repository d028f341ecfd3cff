package app.ui4;

import app.i18n.Strings;
import app.ui3.FormControls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content: variant 0 draws base and head text fields in a column, and any other variant
 * draws a single title field.
 */
public final class BranchPickerComposable implements Function2 {

   public final int variant;
   public final g2.e1_2 firstState;
   public final g2.e1_2 secondState;


   public BranchPickerComposable(g2.e1_2 mutableState, g2.e1_2 mutableState2, int i) {
      this.variant = i;
      this.firstState = mutableState;
      this.secondState = mutableState2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      g2.i0_2 composer;
      if (this.variant != 0) {
         g2.i0_2 composer2 = (g2.i0_2) obj;
         int changedFlags = ((Number) obj2).intValue();
         // The body is skipped when the flags mark the content as unchanged and skippable; U()
         // then skips the group.
         if (composer2.R(changedFlags & 1, (changedFlags & 3) != 2)) {
            String title = (String) this.secondState.getValue();
            // The title callback is rebuilt when firstState changes, because it captures that
            // state.
            boolean firstChanged = composer2.f(this.firstState);
            Object cached = composer2.O();
            if (firstChanged || cached == g2.m_2.a) {
               Object onTitleChange = new StatePairAction(this.firstState, this.secondState, 12);
               composer2.m0(onTitleChange);
               cached = onTitleChange;
            }
            FormControls.showTextField(title, (Function1) cached, Strings.localize("标题"), null, false, 0, false, null, null, null, null, null, false, composer2, 0, 0, 16376);
         } else {
            composer2.U();
         }
         return Unit.INSTANCE;
      }
      g2.i0_2 composer3 = (g2.i0_2) obj;
      int changedFlags2 = ((Number) obj2).intValue();
      if (composer3.R(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
         // The column's children are spaced 12 apart.
         i1.v_2 measurePolicy = i1.u_2.a(i1.j_2.g(12), x2.b_2.d0, composer3, 6);
         int keyHash = Long.hashCode(composer3.T);
         g2.r1_2 locals = composer3.l();
         x2.q_2 modifier = x2.a_2.c(composer3, x2.n_2.a);
         x3.f_2 nodeFactory = x3.g_2.b;
         composer3.f0();
         // A new node is created only while inserting; otherwise the existing one is reused.
         if (composer3.S) {
            composer3.k(nodeFactory);
        }
         else {
            composer3.p0();
        }
         g2.s_2.K(composer3, measurePolicy, x3.g_2.f);
         g2.s_2.K(composer3, locals, x3.g_2.e);
         g2.s_2.K(composer3, keyHash, x3.g_2.g);
         g2.s_2.G(composer3, x3.g_2.h);
         g2.s_2.K(composer3, modifier, x3.g_2.d);
         String base = (String) this.firstState.getValue();
         Object cachedBase = composer3.O();
         g2.f_2 empty = g2.m_2.a;
         // These callbacks are created only on the first composition and reused after that.
         if (cachedBase == empty) {
            Object onBaseChange = new ActionLambda(this.firstState, 3);
            composer3.m0(onBaseChange);
            cachedBase = onBaseChange;
        }
         composer = composer3;
         FormControls.showTextField(base, (Function1) cachedBase, Strings.localize("基准版本（旧）"), null, false, 0, false, Strings.localize("分支、标签或提交 SHA"), null, null, null, null, false, composer, 48, 0, 16248);
         String head = (String) this.secondState.getValue();
         Object cachedHead = composer.O();
         if (cachedHead == empty) {
            Object onHeadChange = new ActionLambda(this.secondState, 4);
            composer.m0(onHeadChange);
            cachedHead = onHeadChange;
        }
         FormControls.showTextField(head, (Function1) cachedHead, Strings.localize("目标版本（新）"), null, false, 0, false, Strings.localize("分支、标签或提交 SHA"), null, null, null, null, false, composer, 48, 0, 16248);
         // This closes the node opened above; it must stay paired with that open.
         composer.p(true);
      }
        else {
         composer3.U();
      }
      return Unit.INSTANCE;
   }
}
