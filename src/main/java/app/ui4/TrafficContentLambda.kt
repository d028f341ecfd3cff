/*
 * Renders a list composable whose content depends on the constructor used: the (theme, model)
 * overload lists popular paths, each a clickable column of the path and its view and visitor
 * counts, and the (model, theme) overload lists users, each a clickable row of avatar and
 * contribution bar. Clicks build actions carrying the item and the navigation controller. The two
 * constructors take the same types in swapped order, so argument order alone picks the kind.
 */
package app.ui4

import com.pelbevex.data.PopularPath
import com.pelbevex.data.User
import app.ui3.AvatarImage as CommonViews
import components.NavigationAction
import app.nav.NavigationController
import app.theme.ThemeColors
import g2.*
import u4.a
import x2.d

/**
 * List content: kind 0 shows popular paths with their view counts,
 * kind 1 shows users with a contribution bar scaled to the highest count.
 */
class TrafficContentLambda : Function3<Any?, Any?, Any?, Any?> {
  /**
   * 0 from the theme-first constructor, 1 from the model-first one; invoke sends any non-zero
   * value to the user list.
   */
  val kind: Int
  val model: NavigationController
  val theme: ThemeColors

  constructor(model: NavigationController, theme: ThemeColors) {
    kind = 1
    this.model = model
    this.theme = theme
  }

  constructor(theme: ThemeColors, model: NavigationController) {
    kind = 0
    this.theme = theme
    this.model = model
  }

  override fun invoke(arg: Any?, composerArg: Any?, changed: Any?): Any? {
    when (kind) {
      0 -> {
        val list = arg as List<*>
        val composer = composerArg as g2.i0_2
        changed as Int
        val empty = list.isEmpty()
        val modifier = x2.n_2.a
        val colors = theme
        // An empty list shows only the placeholder text padded by 16, and the loop below then runs
        // zero times. Both branches call b0 with different keys before the shared p(false).
        if (empty) {
          composer.b0(806608868)
          val text = oc.a_2.X("\u6682\u65e0\u6570\u636e")
          val padded = i1.d_2.y(modifier, 16f)
          val color = colors.textSecondary
          val fontSize = u4.a_2.e(13)
          c2.ua_2.b(text, padded, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
        } else {
          composer.b0(-764853908)
        }
        composer.p(false)
        // Each element is cast to PopularPath as the loop takes it, so a wrong element throws
        // ClassCastException after the earlier rows were already emitted.
        for (path in list as List<PopularPath>) {
          val fill = i1.c2_2.c(modifier, 1.0f)
          val pathChanged = composer.f(path)
          val navigation = model
          val invalid = pathChanged or composer.h(navigation)
          var onClick = composer.O()
          // MultiAction(9, path, navigation) is rebuilt and passed to composer.m0 only when the
          // path or controller changed or composer.O gave g2.m_2.a; otherwise the earlier action
          // is reused.
          if (invalid || onClick === g2.m_2.a) {
            onClick = MultiAction(9, path, navigation)
            composer.m0(onClick)
          }
          val rowModifier = i1.d_2.z(c1.p_2.l(fill, false, null, null, onClick as Function0<*>, 15), 16f, 6f)
          val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
          val keyHash = composer.T.hashCode()
          val locals = composer.l()
          val materialized = x2.a_2.c(composer, rowModifier)
          val constructor = x3.g_2.b
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          g2.s_2.K(composer, columnPolicy, x3.g_2.f)
          g2.s_2.K(composer, locals, x3.g_2.e)
          g2.s_2.K(composer, keyHash, x3.g_2.g)
          g2.s_2.G(composer, x3.g_2.h)
          g2.s_2.K(composer, materialized, x3.g_2.d)
          val pathText = path.path
          val pathSize = u4.a_2.e(13)
          val pathColor = colors.textPrimary
          c2.ua_2.b(pathText, null, pathColor, pathSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960,
            241642)
          // {0} takes this path's count and {1} its uniques.
          val stats = oc.a_2.Z("{0} \u6b21\u6d4f\u89c8 \u00b7 {1} \u4f4d\u8bbf\u5ba2", path.count, path.uniques)
          val statsSize = u4.a_2.e(12)
          c2.ua_2.b(stats, null, colors.textSecondary, statsSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
            262122)
          composer.p(true)
        }
        return zb.z_2.a
      }
      else -> {
        val list = arg as List<*>
        val composer = composerArg as g2.i0_2
        changed as Int
        // Highest contribution count, used to scale the bars; 1 when the list is empty.
        val iterator = list.iterator()
        var highest: Int?
        if (!iterator.hasNext()) {
          highest = null
        } else {
          // Null counts are read as 0. Example: contributions 5, null, 12 give 5, then 0, then 12,
          // so highest ends at 12; a non-empty list whose counts are all null or 0 gives 0, and
          // only an empty list reaches the fallback of 1.
          highest = (iterator.next() as User).contributions ?: 0
          while (iterator.hasNext()) {
            val next = (iterator.next() as User).contributions ?: 0
            if (highest!! < next) {
              highest = next
            }
          }
        }
        val maxContributions = highest ?: 1
        // Each user becomes a clickable outer row with avatar, a 10-wide spacer and a weighted
        // column holding the bar; the two composer.p(true) calls at the end pair with the two
        // composer.f0 calls, the column's first, then the row's.
        for (user in list as List<User>) {
          val modifier = x2.n_2.a
          val fill = i1.c2_2.c(modifier, 1.0f)
          val applier = composer.a_3
          val navigation = model
          val invalid = composer.h(navigation) or composer.f(user)
          var onClick = composer.O()
          if (invalid || onClick === g2.m_2.a) {
            // NavigationAction(navigation, user, 4) is rebuilt only when the controller or user
            // changed or composer.O gave g2.m_2.a, the same rule as in the path list.
            onClick = NavigationAction(navigation, user, 4)
            composer.m0(onClick)
          }
          val rowModifier = i1.d_2.z(c1.p_2.l(fill, false, null, null, onClick as Function0<*>, 15), 16f, 6f)
          val centerVertically = x2.b_2.b0
          val rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48)
          val keyHash = composer.T.hashCode()
          val locals = composer.l()
          val materialized = x2.a_2.c(composer, rowModifier)
          val constructor = x3.g_2.b
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          val setMeasurePolicy = x3.g_2.f
          g2.s_2.K(composer, rowPolicy, setMeasurePolicy)
          val setLocals = x3.g_2.e
          g2.s_2.K(composer, locals, setLocals)
          val boxedKeyHash: Int? = keyHash
          val setKeyHash = x3.g_2.g
          g2.s_2.K(composer, boxedKeyHash, setKeyHash)
          val setUpdate = x3.g_2.h
          g2.s_2.G(composer, setUpdate)
          val setModifier = x3.g_2.d
          g2.s_2.K(composer, materialized, setModifier)
          CommonViews.avatar(user.avatarUrl, 24f, null, false, composer, 48, 28)
          i1.d_2.h(composer, i1.c2_2.p(modifier, 10f))
          if (!(1.0f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
          }
          val weight = i1.f1_2(1.0f, true)
          val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
          val columnKeyHash = composer.T.hashCode()
          val columnLocals = composer.l()
          val columnModifier = x2.a_2.c(composer, weight)
          composer.f0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.p0()
          }
          g2.s_2.K(composer, columnPolicy, setMeasurePolicy)
          g2.s_2.K(composer, columnLocals, setLocals)
          j6.e0_2.u(columnKeyHash, composer, setKeyHash, composer, setUpdate)
          g2.s_2.K(composer, columnModifier, setModifier)
          val login = user.login
          val contributions = user.contributions
          // Each bar gets the user's count with null as 0 and the shared maxContributions, so with
          // a highest of 12 a user with 3 is passed as 3 against 12.
          CommonViews.contributionBar(login, contributions ?: 0, maxContributions, theme.accent, null, composer, 0, 16)
          composer.p(true)
          composer.p(true)
        }
        return zb.z_2.a
      }
    }
  }
}
