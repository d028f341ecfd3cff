/*
 * Placement blocks run during layout and receive the PlacementScope as their argument; measuring
 * happens before construction. Kind 0 places a leading group of placeables at x 0 and a trailing
 * group at a computed x, centering each placeable vertically in the captured height. Kind 1 hands
 * a single placeable to BoxLayout.place together with the captured size, the layout direction and
 * the box alignment.
 */
package app.ui;

import java.util.ArrayList;

import app.actions.AnimatableValue;
import base.Unit;
import box.AlignedModifier;
import box.BoxLayout;
import functions.Function1;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import layout.PlacementScope;

public final class PlacementLambda implements Function1 {
   public final int kind;
   public final Object first;
   public final MeasureScope scope;
   public final Object second;
   public final int sizeA;
   public final Object third;
   public final int sizeB;

   /**
    * sizeA is the fallback spacing and sizeB the row height. first and second hold the leading and
    * trailing lists, and third holds the offset source.
    */
   public PlacementLambda(ArrayList leading, MeasureScope measureScope, OffsetHolder offsetHolder, int spacing, ArrayList trailing, int height) {
      this.kind = 0;
      this.first = leading;
      this.scope = measureScope;
      this.third = offsetHolder;
      this.sizeA = spacing;
      this.second = trailing;
      this.sizeB = height;
   }

   /**
    * sizeA and sizeB are the box width and height, and third supplies the alignment.
    */
   public PlacementLambda(Placeable placeable, Measurable measurable, MeasureScope measureScope, int width, int height, AlignedModifier alignedModifier) {
      this.kind = 1;
      this.first = placeable;
      this.second = measurable;
      this.scope = measureScope;
      this.sizeA = width;
      this.sizeB = height;
      this.third = alignedModifier;
   }

   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0:
            ArrayList<Placeable> leading = (ArrayList<Placeable>)this.first;
            OffsetHolder offsetHolder = (OffsetHolder)this.third;
            ArrayList<Placeable> trailing = (ArrayList<Placeable>)this.second;
            PlacementScope placementScope = (PlacementScope)arg;
            int amount = leading.size();

            int index;
            for(index = 0; index < amount; ++index) {
               Placeable placeable = (Placeable)leading.get(index);
               // Vertical centering uses (sizeB - height) / 2. Example: row 48 and child 20 give y
               // 14, and a child taller than the row gets a negative y.
               PlacementScope.place(placementScope, placeable, 0, (this.sizeB - placeable.height) / 2);
            }

            // amount is reused here, from the leading count to the trailing x. That x is the sum
            // of two fixed spacings in pixels plus either the animated offset or sizeA.
            amount = this.scope.roundToPx(SpacingDefaults.defaultSpacing) + this.scope.roundToPx(ProgressLayout.spacing);
            AnimatableValue offset = offsetHolder.offset;
            // A present animation overrides the captured spacing; its value is read as a Number
            // and truncated to an int.
            if (offset != null) {
               amount += ((Number)offset.getValue()).intValue();
            } else {
               amount += this.sizeA;
            }

            index = trailing.size();

            for(int position = 0; position < index; ++position) {
               Placeable placeable = (Placeable)trailing.get(position);
               // Every trailing placeable receives the same x, so they share one horizontal
               // position instead of being laid out in a row.
               PlacementScope.place(placementScope, placeable, amount, (this.sizeB - placeable.height) / 2);
            }

            return Unit.INSTANCE;
         default:
            Placeable placeable = (Placeable)this.first;
            Measurable measurable = (Measurable)this.second;
            AlignedModifier alignedModifier = (AlignedModifier)this.third;
            // Width, height and layout direction come from the measure pass, and the alignment is
            // read from the captured modifier.
            BoxLayout.place((PlacementScope)arg, placeable, measurable, this.scope.getLayoutDirection(), this.sizeA, this.sizeB, alignedModifier.alignment);
            return Unit.INSTANCE;
      }
   }
}
