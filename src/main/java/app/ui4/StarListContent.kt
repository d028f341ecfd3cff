/*
 * Builds the star picker's column: a search field bound to the query state, a count line, load and
 * retry errors, a list whose item content is kept in the composer, and below it either a loading
 * row, a load-more button or an end note. Callbacks are created once or when their listed inputs
 * change, and the composer stores them between calls. The LoadMoreStarsAction behind the button
 * writes the shared state holders (isLoading, ended, retryError, stars, resultCount), and the next
 * call reads them back to choose what to show.
 */
package app.ui4

import app.i18n.Strings
import app.theme.AppTheme
import app.theme.ThemeColors
import app.ui.screens.StateSetterAction
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.data.StarListAccount
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/** Column of the star picker: search field, counters, loaded repositories and the load-more control. */
internal class StarListContent(
  private val remaining: Int,
  private val loadError: String?,
  private val repos: ArrayList<com.pelbevex.data.Repo>,
  private val selected: Set<Long>,
  private val busy: Boolean,
  private val scope: xc.y_2,
  private val account: StarListAccount,
  private val query: androidx.compose.runtime.MutableState<String>,
  private val stars: androidx.compose.runtime.MutableState<List<com.pelbevex.data.Repo>>,
  private val retryError: androidx.compose.runtime.MutableState<String?>,
  private val toggleState: androidx.compose.runtime.MutableState<Set<Long>>,
  private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
  private val ended: androidx.compose.runtime.MutableState<Boolean>,
  private val resultCount: g2.c1_2,
) : (Any?, Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as g2.i0_2
    val changed = changedArg as Int
    // When R returns false, the whole column is skipped and the else branch calls composer.U().
    // For changed = 2, the first argument is 0 and the second is false.
    if (composer.R(changed and 1, (changed and 3) != 2)) {
      val measurePolicy = i1.u_2.a(i1.j_2.g(8), x2.b_2.d0, composer, 6)
      val compositeKeyHash = composer.T.hashCode()
      val localMap = composer.l()
      val modifierCompanion = x2.n_2.a
      val modifier = x2.a_2.c(composer, modifierCompanion)
      val constructor = x3.g_2.b
      // Emits the column's layout node.
      composer.f0()
      // The K and G calls after this branch write the measure policy, local map, key hash and
      // modifier in that order through the x3.g_2 setters.
      if (composer.S) {
        composer.k(constructor)
      } else {
        composer.p0()
      }
      g2.s_2.K(composer, measurePolicy, x3.g_2.f)
      g2.s_2.K(composer, localMap, x3.g_2.e)
      g2.s_2.K(composer, compositeKeyHash, x3.g_2.g)
      g2.s_2.G(composer, x3.g_2.h)
      g2.s_2.K(composer, modifier, x3.g_2.d)
      val query = this.query
      val queryValue = query.value
      var onQueryChange = composer.O()
      val empty = g2.m_2.a
      // The setter is built only when no value is stored yet, because its one input is the query
      // state object itself. Typing then writes straight into query.
      if (onQueryChange === empty) {
        onQueryChange = StateSetterAction(query as androidx.compose.runtime.MutableState<Any?>, 21)
        composer.m0(onQueryChange)
      }
      AvatarImage.SearchField(
        queryValue, onQueryChange as (String) -> Unit, Strings.text("\u641c\u7d22\u5df2\u52a0\u8f7d\u7684 Stars"),
        null, null, null, null, composer, 48, 120,
      )
      val stars = this.stars
      val remaining = this.remaining
      // {0} is the number of stars loaded so far and {1} is remaining.
      val countText = Strings.format(
        "\u5df2\u52a0\u8f7d {0} \u4e2a \u00b7 \u53ef\u518d\u6dfb\u52a0 {1} \u4e2a\u3002\u641c\u7d22\u8f83\u65e9\u7684 Stars \u65f6\u8bf7\u7ee7\u7eed\u52a0\u8f7d\u3002",
        stars.value.size, remaining,
      )
      val colorsLocal = AppTheme.LocalColors
      c2.ua_2.b(
        countText, null, (composer.j(colorsLocal) as ThemeColors).muted, u4.a_2.e(12), null, null, 0L, null, 0L, 0,
        false, 0, 0, null, composer, 24576, 0, 262122,
      )
      val loadError = this.loadError
      if (loadError != null) {
        // Each branch opens a group with b0 under its own key, and the shared p(false) after the
        // if closes it. Either path therefore leaves the composer nested the same way.
        composer.b0(-759189767)
        c2.ua_2.b(
          loadError, null, (composer.j(colorsLocal) as ThemeColors).error, u4.a_2.e(12), null, null, 0L, null, 0L, 0,
          false, 0, 0, null, composer, 24576, 0, 262122,
        )
      } else {
        composer.b0(-2059994401)
      }
      composer.p(false)
      val retryError = this.retryError
      // The retry error is checked apart from loadError, so both lines can show at once.
      if (retryError.value != null) {
        composer.b0(-759187017)
        // The value is read again after the null check above.
        val retryMessage = retryError.value!!
        c2.ua_2.b(
          retryMessage, null, (composer.j(colorsLocal) as ThemeColors).error, u4.a_2.e(12), null, null, 0L, null, 0L,
          0, false, 0, 0, null, composer, 24576, 0, 262122,
        )
      } else {
        composer.b0(-2059911073)
      }
      composer.p(false)
      val listModifier = i1.c2_2.e(i1.c2_2.c(modifierCompanion, 1.0f), 80, 300)
      val repos = this.repos
      val selected = this.selected
      val busy = this.busy
      // The item lambda is rebuilt when the repos, the selection, the busy flag or the
      // remaining count change. The state holders it also captures do not trigger a rebuild.
      val itemsInvalid = composer.h(repos) or composer.h(selected) or composer.g(busy) or composer.d(remaining)
      var listContent = composer.O()
      val isLoading = this.isLoading
      if (itemsInvalid || listContent === empty) {
        // CommitListContent also captures toggleState, isLoading, stars and retryError. Changes to
        // these reach it through their state values, not by rebuilding the lambda.
        val content = CommitListContent(repos, selected, busy, remaining, toggleState, isLoading, stars, retryError)
        composer.m0(content)
        listContent = content
      }
      k2.a_2.b(listModifier, null, null, null, null, null, false, null, listContent as (Any?) -> Any?, composer, 6, 510)
      // While a load runs, the loading row takes the place of both the button and the end note.
      if (isLoading.value) {
        composer.b0(-759136623)
        IssueUiUtils.LoadingRow(6, 0, composer, i1.c2_2.d(i1.c2_2.c(modifierCompanion, 1.0f), 36))
        composer.p(false)
      } else {
        val ended = this.ended
        val reachedEnd = ended.value
        val resultCount = this.resultCount
        // The load-more button appears only while the stars have not ended.
        if (!reachedEnd) {
          composer.b0(-759134206)
          val label = Strings.text(
            if (retryError.value == null) "\u52a0\u8f7d\u66f4\u591a Stars" else "\u91cd\u8bd5\u52a0\u8f7d",
          )
          // The button is enabled only when the picker is not busy.
          val buttonEnabled = !busy
          val scope = this.scope
          val account = this.account
          // LoadMoreStarsAction is rebuilt only when busy, scope or account change. Its other
          // captures are state holders whose identity stays the same.
          val actionInvalid = composer.g(busy) or composer.h(scope) or composer.f(account)
          var onClick = composer.O()
          if (actionInvalid || onClick === empty) {
            val action = LoadMoreStarsAction(busy, scope, isLoading, ended, retryError, account, resultCount, stars)
            composer.m0(action)
            onClick = action
          }
          // The button stays in the composition while busy but is disabled. The label switches to
          // the retry text once retryError holds a message.
          IssueUiUtils.ActionButton(
            label, null, false, false, buttonEnabled, null, null, null, onClick as () -> Any?, composer, 0, 238,
          )
          composer.p(false)
        } else {
          // The note appears only after the stars have ended and resultCount is at least 100.
          // Otherwise an empty group keeps the nesting balanced.
          if ((resultCount as g2.k1_2).g() >= 100) {
            composer.b0(-759129878)
            c2.ua_2.b(
              Strings.format("\u5df2\u8fbe\u5230 {0} \u4e2a\u5019\u9009\u4ed3\u5e93\u7684\u8bfb\u53d6\u4e0a\u9650\u3002", 10000),
              null, (composer.j(colorsLocal) as ThemeColors).muted, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false,
              0, 0, null, composer, 24576, 0, 262122,
            )
          } else {
            composer.b0(-2058090753)
          }
          composer.p(false)
        }
      }
      // Closes the layout node opened at f0. Every branch above has already closed its own group
      // with p(false).
      composer.p(true)
    } else {
      composer.U()
    }
    return Unit
  }
}
