/*
 * Draws one tag as a clickable row with the tag icon, the tag name, a shortSha derived from
 * item.commit.sha, and an overflow menu. Tapping the row runs a TagEntryAction of kind 0. The menu
 * holds a browse entry (TagEntryAction kind 1), a create-branch entry (MenuAction 28, only when
 * showBranchAction is true) and a copy-name entry (MenuAction 29). Each callback is read back from
 * the composer and replaced only when its inputs, or the item flag derived from changed, report a
 * change.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.Tag
import app.ui3.CallbackAction2 as MenuAction
import app.ui3.MenuAction as MenuItem
import app.ui4.TagEntryAction as TagClickAction
import app.ui.components.OverflowMenu
import app.ui3.IssueUiUtils as ToastUtils
import app.i18n.Strings
import menu.MenuItems
import app.nav.NavigationController
import app.theme.ThemeColors
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

class TagItemContent(
    val navigationController: NavigationController,
    val ownerName: String,
    val repoName: String,
    val palette: ThemeColors,
    val showBranchAction: Boolean,
    val context: Context,
    val onBranchCreate: g2.e1_2
) : Function4<k1.b_2, Tag, g2.i0_2, Int, Unit> {
    override fun invoke(
        scope: k1.b_2,
        item: Tag,
        composer: g2.i0_2,
        changed: Int
    ) {
        // When both 0x30 bits are clear, the item's own check fills them: composer.f(item) true
        // sets 32, and false sets 16. For example, changed = 0 becomes 32 or 16.
        var intValue = changed
        if ((intValue and 0x30) == 0) {
            intValue = intValue or if (composer.f(item)) 32 else 16
        }
        // 144 is 0x90, so the second argument is false only when bits 0x80 and 0x10 are set and
        // bit 0x01 is clear. For example, intValue = 0x90 takes the composer.U branch.
        if (composer.R(intValue and 1, (intValue and 0x91) != 144)) {
            val companion = x2.n_2.a
            val modifier = i1.c2_2.c(companion, 1.0f)
            val navigationController = navigationController
            val hasChanged = composer.h(navigationController)
            val ownerChanged = hasChanged or composer.f(ownerName)
            val repoChanged = ownerChanged or composer.f(repoName)
            // i == 32 serves as the item-changed flag for every callback below. For example,
            // intValue = 0x21 gives i = 32, while 0x11 gives 16 and reuses cached callbacks unless
            // another input changed.
            val i = intValue and 0x70
            val keyChanged = (i == 32) or repoChanged
            var onClick = composer.O()
            val empty = g2.m_2.a
            if (keyChanged || onClick === empty) {
                val action = TagClickAction(navigationController, ownerName, repoName, item, 0)
                composer.m0(action)
                onClick = action
            }
            val f1 = 4f
            val rowModifier = i1.d_2.C(c1.p_2.l(modifier, false, null, null, onClick as () -> Unit, 15), 16f, f1, 0.0f, f1, 4)
            val alignment = x2.b_2.b0
            val measurePolicy = i1.x1_2.a(i1.j_2.a, alignment, composer, 48)
            val hashCode = composer.T.hashCode()
            val compositionLocals = composer.l()
            val materialized = x2.a_2.c(composer, rowModifier)
            val constructor = x3.g_2.b
            // Emit the row layout node and apply its policy, locals and modifier
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, measurePolicy, x3.g_2.f)
            g2.s_2.K(composer, compositionLocals, x3.g_2.e)
            g2.s_2.K(composer, hashCode, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, materialized, x3.g_2.d)
            val palette = palette
            // The tag icon and the sha share palette.secondaryText, and only the name uses
            // primaryText.
            ToastUtils.icon(com.pelbevex.R.drawable.oc_tag, palette.secondaryText, 0.0f, null, null, composer, 0, 28)
            i1.d_2.h(composer, i1.c2_2.p(companion, 10f))
            val name = item.name
            val nameColor = palette.primaryText
            val nameSize = u4.a_2.e(14)
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            c2.ua_2.b(name, i1.f1_2(1.0f, true), nameColor, nameSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241640)
            val shortSha = uc.m_2.l0(7, item.commit.sha)
            val shaSize = u4.a_2.e(12)
            c2.ua_2.b(shortSha, null, palette.secondaryText, shaSize, null, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994)
            composer.b0(2011647625)
            // The list holds two entries, or three when showBranchAction is true, in the order
            // browse, create, copy.
            val menuItems = buildList<MenuItem> {
                val browseLabel = Strings.label("浏览代码")
                // Uses the same inputs as the row click callback but a separate slot and kind 1,
                // so the two actions stay distinct.
                val branchChanged = composer.h(navigationController) or composer.f(ownerName) or composer.f(repoName) or (i == 32)
                var onBrowse = composer.O()
                val tag1: Tag
                if (!branchChanged && onBrowse !== empty) {
                    tag1 = item
                } else {
                    tag1 = item
                    val action = TagClickAction(navigationController, ownerName, repoName, tag1, 1)
                    composer.m0(action)
                    onBrowse = action
                }
                MenuItems.add(browseLabel, false, onBrowse as () -> Unit, this)
                if (showBranchAction) {
                    composer.b0(981650391)
                    val createLabel = Strings.label("从此标签新建分支")
                    // The create callback is keyed only on the item flag.
                    val createChanged = i == 32
                    var onCreate = composer.O()
                    if (createChanged || onCreate === empty) {
                        onCreate = MenuAction(28, tag1, onBranchCreate)
                        composer.m0(onCreate)
                    }
                    MenuItems.add(createLabel, false, onCreate as () -> Unit, this)
                } else {
                    composer.b0(366445828)
                }
                composer.p(false)
                val copyNameLabel = Strings.label("复制标签名")
                val context = context
                // The copy callback depends on context and the tag, not on owner or repository.
                val copyChanged = composer.h(context) or (i == 32)
                var onCopy = composer.O()
                if (copyChanged || onCopy === empty) {
                    onCopy = MenuAction(29, context, tag1)
                    composer.m0(onCopy)
                }
                val copyAction = onCopy as () -> Unit
                // This entry is added through the list's own add with a MenuItem, whereas the
                // other two entries go through MenuItems.add.
                add(MenuItem(copyNameLabel, false, copyAction))
            }
            composer.p(false)
            // palette.secondaryText is passed as the menu's colour, matching the tag icon.
            OverflowMenu.overflowMenu(menuItems, palette.secondaryText, composer, 0, 0)
            composer.p(true)
        } else {
            composer.U()
        }
    }
}
