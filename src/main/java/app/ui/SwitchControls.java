/*
 * Builds a switch drawn from an h4.a_2 state in three layers. SwitchRow maps a boolean and a
 * change callback to a state and a cached toggle action. LabeledSwitch wraps the modifier with a
 * toggle and, when clickable, a minimum touch target. StatusSwitch animates the mark, fill and
 * border and hands a draw block to c1.p_2.b. Each layer folds per-argument bits into a dirty mask,
 * remaps that mask to its callee's argument positions, and registers a lambda that can rerun it
 * with its own arguments.
 */
package app.ui;

import mc.Function0;
import mc.Function1;

public abstract class SwitchControls {
   public static final float SmallGap = 2.0F;
   public static final float IconSize;
   public static final float GapWidth;

   static {
      IconSize = 20.0F;
      GapWidth = SmallGap;
   }

   /**
    * Each argument owns a three-bit slot in dirty: checked uses bits 1-3 (2 or 4), onCheckedChange
    * bits 4-6 (16 or 32), modifier 7-9, enabled 10-12 and colors 13-15, with one more slot at
    * 16-18. When the caller already filled a slot in changed, that slot is kept and the composer
    * is not queried.
    */
   public static final void SwitchRow(boolean checked, Function1 onCheckedChange, x2.q_2 modifier, boolean enabled, ScreenState colors, g2.i0_2 composer, int changed, int defaults) {
      composer.d0(-1406741137);
      // dirty records which arguments changed; the restart scope gets the original flags
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.g(checked) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.h(onCheckedChange) ? 32 : 16;
      }

      // The modifier slot is filled with 384 without any composer query, and the slot at 196608 is
      // filled the same way below.
      dirty |= 384;
      if ((changed & 3072) == 0) {
         dirty |= composer.g(enabled) ? 2048 : 1024;
      }

      ScreenState switchColors = colors;
      if ((changed & 24576) == 0) {
         // When bit 16 of defaults is set, the colors slot becomes 8192 whatever the argument
         // holds, and colors is replaced later by SwitchStyles.defaultState.
         if ((defaults & 16) == 0 && composer.f(colors)) {
            dirty |= 16384;
         } else {
            dirty |= 8192;
         }
      }

      dirty |= 196608;
      x2.q_2 appliedModifier;
      // If every query returns false, dirty is 2|16|384|1024|8192|196608 = 206226, and 206226 &
      // 74899 gives 74898, so the second argument is false. A slot marked with its higher bit, for
      // example checked at 4, leaves bit 1 clear and makes the argument true.
      if (composer.R(dirty & 1, (dirty & 74899) != 74898)) {
         composer.W();
         if ((changed & 1) != 0 && !composer.A()) {
            composer.U();
            if ((defaults & 16) != 0) {
               // -57345 equals ~57344 and clears bits 13-15, the colors slot, whenever bit 16 of
               // defaults is set. The other branch applies the same mask after the default colors
               // are fetched.
               dirty &= -57345;
            }

            appliedModifier = modifier;
         } else {
            if ((defaults & 16) != 0) {
               float strokeWidth = SwitchStyles.STROKE_WIDTH;
               switchColors = SwitchStyles.defaultState((ButtonBarKt)composer.j(ButtonBarLocals.LOCAL_BUTTON_BAR));
               dirty &= -57345;
            }

            appliedModifier = x2.n_2.a;
         }

         composer.q();
         // Math.floor makes the width a whole number, and both g3.h_2 strokes built for
         // LabeledSwitch use it.
         float strokePx = (float)Math.floor(((u4.d_2)composer.j(y3.l1_2.h)).D(SwitchStyles.STROKE_WIDTH));
         h4.a_2 state;
         // True maps to On and false to Off, so SwitchRow itself produces only these two states.
         if (checked) {
            state = h4.a_2.On;
         } else {
            state = h4.a_2.Off;
         }

         Function0 onClick;
         if (onCheckedChange != null) {
            composer.b0(2066152950);
            // The ToggleLambda is rebuilt when the callback slot reads 32, the checked slot reads
            // 4, or the stored value is still g2.m_2.a. Otherwise the object read back from the
            // composer is used with the checked value it captured.
            boolean invalid = (dirty & 112) == 32 | (dirty & 14) == 4;
            Object cached = composer.O();
            if (invalid || cached == g2.m_2.a) {
               cached = new ToggleLambda(onCheckedChange, checked, 0);
               composer.m0(cached);
            }

            onClick = (Function0)cached;
            composer.p(false);
         } else {
            composer.b0(2066218639);
            composer.p(false);
            onClick = null;
         }

         // After the shift, the mask 33546240 keeps bits 13-24. Modifier moves from bits 7-9 to
         // 13-15, enabled from 10-12 to 16-18, colors from 13-15 to 19-21, and the forced 196608
         // slot from 16-18 to 22-24, which are LabeledSwitch's own slots. The checked and
         // onCheckedChange slots are dropped because state and onClick are derived values.
         LabeledSwitch(state, onClick, new g3.h_2(strokePx, 0.0F, 2, 0, 26), new g3.h_2(strokePx, 0.0F, 0, 0, 30), appliedModifier, enabled, switchColors, composer, dirty << 6 & 33546240);
      } else {
         composer.U();
         appliedModifier = modifier;
      }

      g2.w1_2 scope = composer.t();
      if (scope != null) {
         // The rerun captures appliedModifier and switchColors, which may be substituted defaults,
         // together with the caller's original changed and defaults.
         scope.d = new ContentLambda5(checked, onCheckedChange, appliedModifier, enabled, switchColors, changed, defaults, 0);
      }

   }

   /**
    * The slots here are enabled 1-3, state 4-6 (queried by ordinal), modifier 7-9, colors 10-12,
    * markStroke 13-15 and borderStroke 16-18. As in SwitchRow, the body is skipped only when bit 0
    * is clear and every slot shows its lower bit.
    */
   public static final void StatusSwitch(boolean enabled, h4.a_2 state, x2.q_2 modifier, ScreenState colors, g3.h_2 markStroke, g3.h_2 borderStroke, g2.i0_2 composer, int changed) {
      composer.d0(-891330208);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.g(enabled) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.d(state.ordinal()) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.f(modifier) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.f(colors) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.h(markStroke) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composer.h(borderStroke) ? 131072 : 65536;
      }

      if (composer.R(dirty & 1, (dirty & 74899) != 74898)) {
         a1.x1_2 transition = a1.d_2.x(state, null, composer, dirty >> 3 & 14, 2);
         g2.n1_2 targetState = transition.d;
         a1.a0_2 spec = MotionSpecs.spec(f2.e0_2.DefaultSpatial, composer);
         a1.c2_2 floatConverter = a1.d_2.j;
         h4.a_2 currentState = (h4.a_2)transition.c();
         composer.b0(-768316570);
         float markStart;
         // Ordinals 0 and 2 map to 1 and ordinal 1 maps to 0; any other ordinal throws. The target
         // value below uses the same mapping, so both ends of the mark animation come from one
         // rule.
         switch (currentState.ordinal()) {
            case 0:
               markStart = 1.0F;
               break;
            case 1:
               markStart = 0.0F;
               break;
            case 2:
               markStart = 1.0F;
               break;
            default:
               throw new androidx.datastore.preferences.protobuf.e1_2(0);
         }

         composer.p(false);
         Float markFrom = markStart;
         h4.a_2 targetValue = (h4.a_2)targetState.getValue();
         composer.b0(-768316570);
         float markEnd;
         switch (targetValue.ordinal()) {
            case 0:
               markEnd = 1.0F;
               break;
            case 1:
               markEnd = 0.0F;
               break;
            case 2:
               markEnd = 1.0F;
               break;
            default:
               throw new androidx.datastore.preferences.protobuf.e1_2(0);
         }

         composer.p(false);
         Float markTo = markEnd;
         a1.r1_2 markSegment = transition.f();
         composer.b0(1780794470);
         Object segmentStart = markSegment.a();
         h4.a_2 off = h4.a_2.Off;
         // Leaving the off state waits 100 ms before the mark starts to animate
         a1.a0_2 markSpec = segmentStart == off || markSegment.c() != off ? spec : new a1.a1_2(100);
         composer.p(false);
         a1.t1_2 markFraction = a1.d_2.n(transition, markFrom, markTo, markSpec, floatConverter, composer, 0);
         h4.a_2 shiftState = (h4.a_2)transition.c();
         composer.b0(1840054703);
         float shiftStart;
         // For the shift, only ordinal 2 maps to 1, and ordinals 0 and 1 both give 0. A change
         // between ordinals 0 and 1 therefore moves the mark value but leaves the shift at 0.
         switch (shiftState.ordinal()) {
            case 0:
            case 1:
               shiftStart = 0.0F;
               break;
            case 2:
               shiftStart = 1.0F;
               break;
            default:
               throw new androidx.datastore.preferences.protobuf.e1_2(0);
         }

         composer.p(false);
         Float shiftFrom = shiftStart;
         h4.a_2 shiftTarget = (h4.a_2)targetState.getValue();
         composer.b0(1840054703);
         int shiftOrdinal = shiftTarget.ordinal();
         float shiftEnd = 0.0F;
         if (shiftOrdinal != 0 && shiftOrdinal != 1) {
            if (shiftOrdinal != 2) {
               throw new androidx.datastore.preferences.protobuf.e1_2(0);
            }

            shiftEnd = 1.0F;
         }

         composer.p(false);
         Float shiftTo = shiftEnd;
         a1.r1_2 shiftSegment = transition.f();
         composer.b0(630790831);
         // spec is reassigned only after markFraction has been built. The mark animation keeps the
         // spec chosen for it above, and only the shift uses the replacement.
         if (shiftSegment.a() == off) {
            spec = a1.d_2.s();
         } else if (shiftSegment.c() == off) {
            spec = new a1.a1_2(100);
         }

         composer.p(false);
         a1.t1_2 shiftFraction = a1.d_2.n(transition, shiftFrom, shiftTo, spec, floatConverter, composer, 0);
         Object cachedDraw = composer.O();
         g2.f_2 empty = g2.m_2.a;
         // The DrawCache is created only when the slot still holds g2.m_2.a and is then stored, so
         // SwitchDrawLambda instances built on later passes can receive the same object. It is not
         // part of the invalid check below.
         if (cachedDraw == empty) {
            cachedDraw = new DrawCache();
            composer.m0(cachedDraw);
         }

         DrawCache cache = (DrawCache)cachedDraw;
         // Off uses uncheckedMarkColor and every other state uses checkedMarkColor, animated with
         // ScreenState.colorSpec.
         g2.t2_2 markColor = z0.z0_2.a(state == off ? colors.uncheckedMarkColor : colors.checkedMarkColor, ScreenState.colorSpec(state, composer), composer);
         long fillColor;
         // When enabled, ordinal 1 uses uncheckedFillColor and ordinals 0 and 2 share
         // checkedFillColor. When disabled, each ordinal has its own color: 0 uses
         // disabledCheckedFillColor, 1 uses disabledUncheckedFillColor and 2 uses
         // disabledMixedFillColor.
         if (enabled) {
            int ordinal = state.ordinal();
            if (ordinal != 0) {
               if (ordinal == 1) {
                  fillColor = colors.uncheckedFillColor;
               } else {
                  if (ordinal != 2) {
                     throw new androidx.datastore.preferences.protobuf.e1_2(0);
                  }

                  fillColor = colors.checkedFillColor;
               }
            } else {
               fillColor = colors.checkedFillColor;
            }
         } else {
            int ordinal = state.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new androidx.datastore.preferences.protobuf.e1_2(0);
                  }

                  fillColor = colors.disabledMixedFillColor;
               } else {
                  fillColor = colors.disabledUncheckedFillColor;
               }
            } else {
               fillColor = colors.disabledCheckedFillColor;
            }
         }

         g2.t2_2 fillState;
         // Only enabled colors go through z0.z0_2.a with the colorSpec; disabled colors are
         // wrapped by g2.s_2.I instead.
         if (enabled) {
            composer.b0(496051715);
            fillState = z0.z0_2.a(fillColor, ScreenState.colorSpec(state, composer), composer);
            composer.p(false);
         } else {
            composer.b0(496141925);
            fillState = g2.s_2.I(new e3.u_2(fillColor), composer);
            composer.p(false);
         }

         long borderColor;
         // The border follows the same ordinal mapping as the fill, using the border fields of
         // colors.
         if (enabled) {
            int ordinal = state.ordinal();
            if (ordinal != 0) {
               if (ordinal == 1) {
                  borderColor = colors.uncheckedBorderColor;
               } else {
                  if (ordinal != 2) {
                     throw new androidx.datastore.preferences.protobuf.e1_2(0);
                  }

                  borderColor = colors.checkedBorderColor;
               }
            } else {
               borderColor = colors.checkedBorderColor;
            }
         } else {
            int ordinal = state.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     throw new androidx.datastore.preferences.protobuf.e1_2(0);
                  }

                  borderColor = colors.disabledMixedBorderColor;
               } else {
                  borderColor = colors.disabledUncheckedBorderColor;
               }
            } else {
               borderColor = colors.disabledCheckedBorderColor;
            }
         }

         g2.t2_2 borderState;
         if (enabled) {
            composer.b0(633231558);
            borderState = z0.z0_2.a(borderColor, ScreenState.colorSpec(state, composer), composer);
            composer.p(false);
         } else {
            composer.b0(633321768);
            borderState = g2.s_2.I(new e3.u_2(borderColor), composer);
            composer.p(false);
         }

         x2.q_2 sizedModifier = i1.c2_2.h(i1.c2_2.s(modifier, x2.b_2.V), IconSize);
         // The non-short-circuit | evaluates all seven checks on every pass. The draw block is
         // rebuilt when any check returns true or when the slot holds g2.m_2.a.
         boolean invalid = composer.f(fillState) | composer.f(borderState) | composer.h(borderStroke) | composer.f(markColor) | composer.f(markFraction) | composer.f(shiftFraction) | composer.h(markStroke);
         Object drawBlock = composer.O();
         if (invalid || drawBlock == empty) {
            drawBlock = new SwitchDrawLambda(fillState, borderState, borderStroke, markColor, markFraction, shiftFraction, markStroke, cache);
            composer.m0(drawBlock);
         }

         c1.p_2.b(sizedModifier, (Function1)drawBlock, composer, 0);
      } else {
         composer.U();
      }

      g2.w1_2 scope = composer.t();
      if (scope != null) {
         // The rerun receives the original arguments and changed, not dirty.
         scope.d = new StatusSwitchLambda(enabled, state, modifier, colors, markStroke, borderStroke, changed);
      }

   }

   /**
    * The slots are state 1-3, onClick 4-6, markStroke 7-9, borderStroke 10-12, modifier 13-15,
    * enabled 16-18 and colors 19-21, plus 22-24 filled through composer.f(null).
    */
   public static final void LabeledSwitch(h4.a_2 state, Function0 onClick, g3.h_2 markStroke, g3.h_2 borderStroke, x2.q_2 modifier, boolean enabled, ScreenState colors, g2.i0_2 composer, int changed) {
      composer.d0(-406243761);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.d(state.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.h(onClick) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.h(markStroke) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.h(borderStroke) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.f(modifier) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composer.g(enabled) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         dirty |= composer.f(colors) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         dirty |= composer.f(null) ? 8388608 : 4194304;
      }

      if (composer.R(dirty & 1, (dirty & 4793491) != 4793490)) {
         composer.W();
         if ((changed & 1) != 0 && !composer.A()) {
            composer.U();
         }

         composer.q();
         x2.q_2 touchModifier = x2.n_2.a;
         x2.q_2 toggleModifier;
         // Without onClick, both touchModifier and toggleModifier stay x2.n_2.a, so a switch with
         // no action gets neither the n1.c_2.e toggle nor MinimumTouchTarget.MODIFIER.
         if (onClick != null) {
            toggleModifier = n1.c_2.e(state, Ripples.create(f2.j_2.d / 2, 4, 0L, false), enabled, new f4.j_2(1), onClick);
         } else {
            toggleModifier = touchModifier;
         }

         if (onClick != null) {
            v3.k_2 enforcement = TouchTargetLocals.LOCAL_ENFORCEMENT;
            touchModifier = MinimumTouchTarget.MODIFIER;
         }

         // The caller's modifier comes first, then the touch target, then the toggle, and i1.d_2.y
         // with SmallGap wraps all three. The result is passed to StatusSwitch in place of the
         // argument.
         x2.q_2 paddedModifier = i1.d_2.y(modifier.d(touchModifier).d(toggleModifier), SmallGap);
         int shifted = dirty << 6;
         // The slots are remapped to StatusSwitch's order. Enabled moves from 16-18 to 1-3 through
         // >> 15, state from 1-3 to 4-6 through << 3, colors from 19-21 to 10-12 through >> 9,
         // markStroke from 7-9 to 13-15 through << 6, and borderStroke from 10-12 to 16-18.
         // StatusSwitch's modifier bits stay 0 because a new modifier is passed.
         StatusSwitch(enabled, state, paddedModifier, colors, markStroke, borderStroke, composer, dirty >> 15 & 14 | dirty << 3 & 112 | dirty >> 9 & 7168 | shifted & 57344 | shifted & 458752);
      } else {
         composer.U();
      }

      g2.w1_2 scope = composer.t();
      if (scope != null) {
         scope.d = new LabeledSwitchLambda(state, onClick, markStroke, borderStroke, modifier, enabled, colors, changed);
      }

   }
}
