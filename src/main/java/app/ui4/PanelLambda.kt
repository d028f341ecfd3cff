/*
 * Renders one of three composable bodies, chosen by the constructor: reset, cancel and apply
 * buttons over one tab's filter state; a label with a dropdown of option labels, then a separator;
 * or a widget line with a 16 by 16 icon, a bold title and an optional subtitle. Each constructor
 * fixes kind and spreads its arguments over index, payload, extra and action, which invoke casts
 * back, so each field's type depends on kind.
 */
package app.ui4

import com.pelbevex.data.SearchFilters
import app.ui3.IssueUiUtils as Controls
import app.ui3.FormControls as Dropdowns
import app.theme.ThemeColors
import app.widget.WidgetColors
import zb.*
import g2.*
import h6.d
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Panel content: kind 0 is the filter sheet's button row, kind 1 the repository
 * selector row, kind 2 a widget row with icon, title and optional subtitle.
 */
class PanelLambda : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Set only by the constructor: 0 for the filter-button overload, 1 for the colors-and-options
   * overload, 2 for the title-and-subtitle overload; invoke treats any value other than 0 and 1 as
   * 2.
   */
  val kind: Int
  val index: Int
  val payload: Any?
  val extra: Any?
  val action: Any?

  constructor(index: Int, title: String, subtitle: String?, subtitleColor: t6.a_2) {
    kind = 2
    this.index = index
    payload = title
    extra = subtitle
    action = subtitleColor
  }

  constructor(filters: androidx.compose.runtime.MutableState<*>, index: Int, onDismiss: Function0<*>, onApply: Function1<*, *>) {
    kind = 0
    payload = filters
    this.index = index
    extra = onDismiss
    action = onApply
  }

  constructor(colors: ThemeColors, options: List<*>, index: Int, onSelect: Function1<*, *>) {
    kind = 1
    payload = colors
    extra = options
    this.index = index
    action = onSelect
  }

  /**
   * Casts the receiver, composer and changed flags to the types its kind expects; a wrong type
   * throws ClassCastException before anything is drawn, even for the receiver, whose cast result
   * is unused.
   */
  override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
    when (kind) {
      0 -> {
        val filters = payload as androidx.compose.runtime.MutableState<*>
        val onDismiss = extra as Function0<*>
        val onApply = action as Function1<*, *>
        receiver as i1.z1_2
        val composer = composerArg as g2.i0_2
        val changedFlags = changed as Int
        // composer.R gets bit 0 of changedFlags plus a flag that is false only when bit 4 is set
        // and bit 0 clear, e.g. 16 or 18 (18 and 0x11 is 16), and true for 0 or 17; when R returns
        // false the body is skipped and composer.U runs instead.
        if (composer.R(changedFlags and 1, (changedFlags and 0x11) != 16)) {
          val filtersChanged = composer.f(filters)
          val tab = index
          val invalid = filtersChanged or composer.d(tab)
          // The reset action is rebuilt and passed to composer.m0 only when filters or tab changed
          // or composer.O gave g2.m_2.a; otherwise the earlier object is reused. Cancel and apply
          // below follow the same rule with their own inputs.
          var onReset = composer.O()
          val empty = g2.m_2.a
          if (invalid || onReset === empty) {
            onReset = FilterStateAction(tab, filters, 1)
            composer.m0(onReset)
          }
          c2.e7_2.q(onReset as Function0<*>, null, (filters.value as SearchFilters).hasActive(tab), null, null, null,
            FilterSheetSingletons.resetContent, composer, 805306368, 506)
          val dismissChanged = composer.f(onDismiss)
          var onCancel = composer.O()
          if (dismissChanged || onCancel === empty) {
            onCancel = c2.x4_2(onDismiss, 11)
            composer.m0(onCancel)
          }
          c2.e7_2.q(onCancel as Function0<*>, null, false, null, null, null, FilterSheetSingletons.dismissContent, composer, 805306368, 510)
          // The suffix argument is empty when activeCount for the tab is 0; with, say, 3 active
          // filters, the count and a dot separator are passed instead. activeCount is read twice
          // from the current state value.
          val label = a1.p0_2.f(oc.a_2.Y("\u5e94\u7528", "action"),
            if ((filters.value as SearchFilters).activeCount(tab) > 0)
              j6.e0_2.g((filters.value as SearchFilters).activeCount(tab), " \u00b7 ") else "")
          val applyChanged = composer.f(onApply) or composer.f(filters)
          var onConfirm = composer.O()
          if (applyChanged || onConfirm === empty) {
            onConfirm = FilterCallbackAction(onApply, filters, 2)
            composer.m0(onConfirm)
          }
          Controls.actionButton(label, null, true, false, false, null, null, null, onConfirm as Function0<*>, composer, 384, 250)
        } else {
          composer.U()
        }
        return zb.z_2.a
      }
      1 -> {
        val colors = payload as ThemeColors
        val options = extra as List<*>
        val onSelect = action as Function1<Int, Any?>
        receiver as k1.b_2
        val composer = composerArg as g2.i0_2
        val changedFlags = changed as Int
        if (composer.R(changedFlags and 1, (changedFlags and 0x11) != 16)) {
          val rowModifier = i1.d_2.z(i1.c2_2.c(x2.n_2.a, 1.0f), 16f, 8f)
          val centerVertically = x2.b_2.b0
          val rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48)
          val keyHash = composer.T.hashCode()
          val locals = composer.l()
          val materialized = x2.a_2.c(composer, rowModifier)
          val constructor = x3.g_2.b
          // composer.f0 here and composer.p(true) after the dropdown bracket the label and
          // dropdown; the separator is emitted after p(true), outside that bracket.
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          g2.s_2.K(composer, rowPolicy, x3.g_2.f)
          g2.s_2.K(composer, locals, x3.g_2.e)
          g2.s_2.K(composer, keyHash, x3.g_2.g)
          g2.s_2.G(composer, x3.g_2.h)
          g2.s_2.K(composer, materialized, x3.g_2.d)
          val label = oc.a_2.X("\u4ed3\u5e93")
          if (!(1.0f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
          }
          val weight = i1.f1_2(1.0f, true)
          val labelSize = u4.a_2.e(13)
          c2.ua_2.b(label, weight, colors.textSecondary, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
            262120)
          val selectedIndex = index
          // selectedIndex must be a valid position in options and every element must be a Pair
          // whose S is a String, otherwise indexing or the casts throw; the loop keeps list order,
          // so labels[i] matches options[i].
          val selected = (options[selectedIndex] as Pair<*, *>).S as String
          val capacity = ac.p_2.j0(options, 10)
          val labels = ArrayList<String>(capacity)
          val iterator = options.iterator()
          while (iterator.hasNext()) {
            labels.add((iterator.next() as Pair<*, *>).S as String)
          }
          Dropdowns.dropdown(selected, labels, onSelect, null, selectedIndex != 0, false, composer, 0, 40)
          composer.p(true)
          Controls.separator(0, 1, composer, null)
        } else {
          composer.U()
        }
        return zb.z_2.a
      }
      else -> {
        val title = payload as String
        val subtitle = extra as String?
        val subtitleColor = action as t6.a_2
        receiver as o6.p_2
        val composer = composerArg as g2.i0_2
        changed as Int
        val icon = h6.a_2(index)
        val iconSize = 16f
        val width = t6.b_2(iconSize)
        val sizeModifier: h6.m_2 = o6.r_2(width)
        val height = t6.b_2(iconSize)
        val iconModifier = sizeModifier.d(o6.l_2(height))
        val iconColor = WidgetColors.colorProvider(com.pelbevex.R.color.widget_fg, composer)
        val iconFilter = h6.s_2(iconColor)
        oc.a_2.d(icon, null, iconModifier, 0, h6.e_2(iconFilter), composer, 32816, 8)
        val gap = t6.b_2(8f)
        android.support.v4.media.session.b_2.H(o6.r_2(gap), composer, 0)
        val expand = t6.c_2.a
        val titleModifier = o6.r_2(expand)
        val titleColor = WidgetColors.colorProvider(com.pelbevex.R.color.widget_fg, composer)
        val titleSize = u4.a_2.e(14)
        val titleUnit = u4.p_2(titleSize)
        val titleWeight = s6.b_2(700)
        h0.h_2.e(title, titleModifier, s6.d_2(titleColor, titleUnit, titleWeight, 120), 1, composer, 3072, 0)
        // Both branches call composer.b0 with different keys and the shared composer.p(false)
        // follows either, so a missing subtitle keeps the calls paired; the subtitle uses the
        // color passed in, at size 12 and weight 500, against the title's 14 and 700.
        if (subtitle != null) {
          composer.b0(-2141032197)
          val subtitleSize = u4.a_2.e(12)
          val subtitleUnit = u4.p_2(subtitleSize)
          val subtitleWeight = s6.b_2(500)
          h0.h_2.e(subtitle, null, s6.d_2(subtitleColor, subtitleUnit, subtitleWeight, 120), 1, composer, 3072, 2)
        } else {
          composer.b0(-1947373345)
        }
        composer.p(false)
        return zb.z_2.a
      }
    }
  }
}
