/*
 * Builds an overflow menu for the home issue list. It always has a save-to-home entry, and adds a
 * clear-filters entry while the query has filters. The two index branches differ only in composer
 * group keys and in the integers passed to the callback constructors. Callbacks are kept in
 * composer slots so recompositions reuse them. The save callback is built once. The clear callback
 * is rebuilt whenever queryState or query changes.
 */
package app.ui4

import com.pelbevex.data.IssueQuery
import app.i18n.Strings
import menus.MenuEntries
import app.ui3.FormControls
import app.ui3.MenuAction
import app.ui4.StateUpdater2 as MutableStateActions
import app.ui4.StateUpdater2 as StateFlagActions
import g2.*

class HomePinLambda(
    val query: IssueQuery,
    val queryState: g2.e1_2,
    val pinDialog: g2.e1_2,
    val i: Int
) : mc.f_2 {

    // Only p2, the composer, and p3, the changed bitmask, are read; p1 is ignored.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as g2.i0_2
        val changed = p3 as Int
        when (i) {
            0 -> {
                // If this check fails, composer.U() runs and no menu is built. For changed = 16,
                // (16 and 0x11) is 16, so the second argument is false. For changed = 17, it is
                // true.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    composer.b0(-1433830919)
                    val items = a.a_2.t()
                    val saveLabel = Strings.tr("保存到首页…")
                    // This reads the remembered slot. A new callback is made and stored with m0
                    // only when the slot holds the same object as g2.m_2.a, so one instance lasts
                    // across recompositions.
                    var onSave = composer.O()
                    val empty = g2.m_2.a
                    if (onSave === empty) {
                        // MutableStateActions and StateFlagActions are both aliases of
                        // StateUpdater2. The branches differ here only by 26 versus 24.
                        onSave = MutableStateActions(pinDialog, 26)
                        composer.m0(onSave)
                    }
                    items.add(MenuAction(saveLabel, false, onSave as mc.a_2))
                    // Both arms open a group with their own key through b0, so the single p(false)
                    // that follows closes it either way.
                    if (query.hasFilters) {
                        composer.b0(-1787979372)
                        val clearLabel = Strings.tr("清除筛选")
                        // Using or instead of || makes both f and h run on every pass. Each call
                        // keeps its own comparison in step, even when the first one already
                        // reports a change.
                        val inputsChanged = composer.f(queryState) or composer.h(query)
                        var onClear = composer.O()
                        if (inputsChanged || onClear === empty) {
                            // This branch passes 0 as the last argument, and the second branch
                            // passes 1.
                            onClear = ClearIssueQueryAction(queryState, query, 0)
                            composer.m0(onClear)
                        }
                        MenuEntries.addAction(clearLabel, false, onClear as mc.a_2, items)
                    } else {
                        composer.b0(407269095)
                    }
                    composer.p(false)
                    // The list built in items goes to a.a_2.k, and its result becomes the menu.
                    // The second p(false) closes the group opened by b0 before the save entry.
                    val menu = a.a_2.k(items)
                    composer.p(false)
                    FormControls.showOverflowMenu(menu, 0L, composer, 0, 2)
                } else {
                    composer.U()
                }
                return zb.z_2.a
            }
            else -> {
                // This branch mirrors branch 0 step for step, with different group keys and
                // constructor integers.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    composer.b0(-462923902)
                    val items = a.a_2.t()
                    val saveLabel = Strings.tr("保存到首页…")
                    var onSave = composer.O()
                    val empty = g2.m_2.a
                    if (onSave === empty) {
                        onSave = StateFlagActions(pinDialog, 24)
                        composer.m0(onSave)
                    }
                    items.add(MenuAction(saveLabel, false, onSave as mc.a_2))
                    if (query.hasFilters) {
                        composer.b0(-1871947043)
                        val clearLabel = Strings.tr("清除筛选")
                        val inputsChanged = composer.f(queryState) or composer.h(query)
                        var onClear = composer.O()
                        if (inputsChanged || onClear === empty) {
                            onClear = ClearIssueQueryAction(queryState, query, 1)
                            composer.m0(onClear)
                        }
                        MenuEntries.addAction(clearLabel, false, onClear as mc.a_2, items)
                    } else {
                        composer.b0(2099238590)
                    }
                    composer.p(false)
                    val menu = a.a_2.k(items)
                    composer.p(false)
                    FormControls.showOverflowMenu(menu, 0L, composer, 0, 2)
                } else {
                    composer.U()
                }
                return zb.z_2.a
            }
        }
    }
}
