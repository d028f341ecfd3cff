/*
 * Builds the action controls for a star list screen, called with p1, a composer p2 and a change
 * mask p3. When list is present, an add button may appear, followed by an overflow menu with
 * refresh and, when canEdit is true, edit and delete entries. When list is null, the menu holds
 * refresh only. Each action is read back with O and rebuilt through m0 when its checks are true or
 * the read returns g2.m_2.a. Each optional part sits in a b0/p(false) pair, so both branches keep
 * the same shape.
 */
package app.ui4

import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import common.ListStatesAction
import app.ui3.IssueUiUtils.IconButton
import components.ListAction
import app.ui3.MenuAction
import app.ui3.FormControls.showOverflowMenu as showOverflowMenuDefault
import app.i18n.Strings
import g2.*

class StarListPageContent(
  val list: GitHubStarList?,
  val canEdit: Boolean,
  val isPrivate: Boolean,
  val scrollState: xc.y_2,
  val listName: String,
  val selectionState: androidx.compose.runtime.MutableState<*>,
  val addState: androidx.compose.runtime.MutableState<*>,
  val refreshState: androidx.compose.runtime.MutableState<*>,
  val navigator: PagingState,
  val editState: androidx.compose.runtime.MutableState<*>,
  val account: StarListAccount?,
  val saveState: androidx.compose.runtime.MutableState<*>,
  val deleteState: androidx.compose.runtime.MutableState<*>,
  val editNameState: androidx.compose.runtime.MutableState<*>,
  val deleteAction: androidx.compose.runtime.MutableState<*>,
  val removeAction: androidx.compose.runtime.MutableState<*>,
) : Function3<i1.z1_2, g2.i0_2, Int, Unit> {
  override fun invoke(p1: i1.z1_2, p2: g2.i0_2, p3: Int) {
    val composer = p2
    val changed = p3
    // The body runs unless the bits under 0x11 are exactly 0x10; for changed = 0x10 it goes to U
    // instead.
    if (composer.R(changed and 0x1, (changed and 0x11) != 0x10)) {
      val initialState = list
      val empty = g2.m_2.a
      if (initialState != null) {
        composer.b0(32166475)
        // 可编辑时显示新建按钮
        if (canEdit) {
          composer.b0(-1245887998)
          // onAdd is checked only against the sentinel, so once stored it is kept even if addState
          // later changes.
          var onAdd = composer.O()
          if (onAdd === empty) {
            onAdd = MutableStateAction(addState, 9)
            composer.m0(onAdd)
          }
          // The button is disabled while StarListBatch.isSet(refreshState) is true or the list is
          // private; isPrivate = true, for example, gives addEnabled = false whatever refreshState
          // holds.
          val addEnabled = !StarListBatch.isSet(refreshState) && !isPrivate
          IconButton(com.pelbevex.R.drawable.oc_plus, onAdd as () -> Unit, 0L, addEnabled, null, composer, 48, 20)
        } else {
          composer.b0(32256530)
        }
        composer.p(false)
        // This group wraps the whole buildList block, so the b0 and p calls inside run while the
        // items are being collected; the menu is shown only after p(false) closes the group.
        composer.b0(-1245884404)
        val menuItems = buildList {
          val refreshText = Strings.translate("\u5237\u65b0")
          val refreshChanged = composer.g(isPrivate) or composer.h(scrollState) or composer.f(listName) or
            composer.f(selectionState)
          // Here the refresh check includes navigator. In the null-list branch it does not,
          // because null takes navigator's place in the action.
          val anyChanged = refreshChanged or composer.h(navigator)
          var onRefresh = composer.O()
          if (anyChanged || onRefresh === empty) {
            val action = RefreshListAction(
              isPrivate, navigator, refreshState, scrollState, editState, account,
              listName, saveState, selectionState, deleteState,
            )
            composer.m0(action)
            onRefresh = action
          }
          add(MenuAction(refreshText, false, onRefresh as () -> Unit))
          if (canEdit) {
            composer.b0(1370059338)
            val editText = Strings.translate("\u7f16\u8f91\u5217\u8868")
            // The edit and delete callbacks are rebuilt only when initialState changes;
            // editNameState, deleteAction and removeAction are captured but not checked.
            val editChanged = composer.f(initialState)
            var onEdit = composer.O()
            if (editChanged || onEdit === empty) {
              onEdit = ListStatesAction(initialState, editNameState, deleteAction, 17)
              composer.m0(onEdit)
            }
            add(MenuAction(editText, false, onEdit as () -> Unit))
            val deleteText = Strings.translate("\u5220\u9664\u5217\u8868")
            val deleteChanged = composer.f(initialState)
            var onDelete = composer.O()
            if (deleteChanged || onDelete === empty) {
              onDelete = ListAction(14, initialState, removeAction)
              composer.m0(onDelete)
            }
            add(MenuAction(deleteText, true, onDelete as () -> Unit))
            composer.p(false)
          } else {
            composer.b0(1370247694)
            composer.p(false)
          }
        }
        composer.p(false)
        showOverflowMenuDefault(menuItems, 0L, composer, 0, 2)
        composer.p(false)
      } else {
        // 无列表时菜单只有刷新
        composer.b0(-1245872975)
        val refreshText = Strings.translate("\u5237\u65b0")
        val refreshChanged = composer.g(isPrivate) or composer.h(scrollState) or composer.f(listName) or
          composer.f(selectionState)
        var onRefresh = composer.O()
        if (refreshChanged || onRefresh === empty) {
          val action = RefreshListAction(
            isPrivate, null, refreshState, scrollState, editState, account,
            listName, saveState, selectionState, deleteState,
          )
          composer.m0(action)
          onRefresh = action
        }
        // Here the one-item menu list is built inline inside the single b0 group opened for the
        // null-list branch, with no inner group around it.
        showOverflowMenuDefault(
          listOf(MenuAction(refreshText, false, onRefresh as () -> Unit)), 0L, composer, 0, 2,
        )
        composer.p(false)
      }
    } else {
      composer.U()
    }
  }
}
