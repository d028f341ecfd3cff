/*
 * Immutable theme palette of sixteen colors, each stored as a packed long, with value equality and
 * hashing. equals checks all sixteen fields through ColorValue.isEqual and returns at the first
 * mismatch. hashCode folds the same sixteen fields into one chain, in the constructor's parameter
 * order. A change to the field set must therefore be made in the constructor, equals and hashCode
 * together.
 */
package app.ui;

import graphics.ColorValue;
import hashing.HashCodeHelper;

public final class ColorScheme2 {
   public final long background;
   public final long error;
   public final long onBackground;
   public final long onError;
   public final long onPrimary;
   public final long onSecondary;
   public final long onSurface;
   public final long onTertiary;
   public final long primary;
   public final long primaryContainer;
   public final long primaryVariant;
   public final long secondary;
   public final long secondaryContainer;
   public final long secondaryVariant;
   public final long surface;
   public final long tertiary;

   /**
    * The parameter order (primary, primaryVariant, secondary, secondaryVariant, background,
    * surface, error, the on-colors, the containers, tertiary, onTertiary) differs from the
    * alphabetical field order. Every argument is a long, so swapping two arguments still compiles
    * and silently mixes the colors up.
    */
   public ColorScheme2(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, long primaryContainer, long secondaryContainer, long tertiary, long onTertiary) {
      super();
      this.primary = primary;
      this.primaryVariant = primaryVariant;
      this.secondary = secondary;
      this.secondaryVariant = secondaryVariant;
      this.background = background;
      this.surface = surface;
      this.error = error;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onBackground = onBackground;
      this.onSurface = onSurface;
      this.onError = onError;
      this.primaryContainer = primaryContainer;
      this.secondaryContainer = secondaryContainer;
      this.tertiary = tertiary;
      this.onTertiary = onTertiary;
   }

   public boolean equals(Object other) {
      boolean result;
      // Identity short-circuit: a scheme always equals itself without comparing any fields.
      if (this == other) {
         result = true;
      } else {
         // Null or any other type yields false.
         if (other != null && other instanceof ColorScheme2) {
            ColorScheme2 that = (ColorScheme2)other;
            // This line reads other through a fresh cast while later lines use that; both refer to
            // the same object. Fields are checked in constructor order.
            if (!ColorValue.isEqual(this.primary, ((ColorScheme2)other).primary)) {
               return false;
            }

            if (!ColorValue.isEqual(this.primaryVariant, that.primaryVariant)) {
               return false;
            }

            if (!ColorValue.isEqual(this.secondary, that.secondary)) {
               return false;
            }

            if (!ColorValue.isEqual(this.secondaryVariant, that.secondaryVariant)) {
               return false;
            }

            if (!ColorValue.isEqual(this.background, that.background)) {
               return false;
            }

            if (!ColorValue.isEqual(this.surface, that.surface)) {
               return false;
            }

            if (!ColorValue.isEqual(this.error, that.error)) {
               return false;
            }

            if (!ColorValue.isEqual(this.onPrimary, that.onPrimary)) {
               return false;
            }

            if (!ColorValue.isEqual(this.onSecondary, that.onSecondary)) {
               return false;
            }

            if (!ColorValue.isEqual(this.onBackground, that.onBackground)) {
               return false;
            }

            if (!ColorValue.isEqual(this.onSurface, that.onSurface)) {
               return false;
            }

            if (!ColorValue.isEqual(this.onError, that.onError)) {
               return false;
            }

            if (!ColorValue.isEqual(this.primaryContainer, that.primaryContainer)) {
               return false;
            }

            if (!ColorValue.isEqual(this.secondaryContainer, that.secondaryContainer)) {
               return false;
            }

            if (!ColorValue.isEqual(this.tertiary, that.tertiary)) {
               return false;
            }

            if (!ColorValue.isEqual(this.onTertiary, that.onTertiary)) {
               return false;
            }

            // Reached only when all sixteen colors matched.
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   public int hashCode() {
      // The chain starts from Long.hashCode(primary) * 31. Each combine call then takes the
      // running hash, the next field and 31, running from primaryVariant through tertiary.
      // Long.hashCode(onTertiary) is added after the last combine.
      return Long.hashCode(this.onTertiary) + HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(Long.hashCode(this.primary) * 31, this.primaryVariant, 31), this.secondary, 31), this.secondaryVariant, 31), this.background, 31), this.surface, 31), this.error, 31), this.onPrimary, 31), this.onSecondary, 31), this.onBackground, 31), this.onSurface, 31), this.onError, 31), this.primaryContainer, 31), this.secondaryContainer, 31), this.tertiary, 31);
   }
}
