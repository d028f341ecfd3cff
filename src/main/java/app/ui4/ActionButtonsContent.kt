/*
 * Renders one of twelve small composable branches, chosen by the constructor's variant, through a
 * three-argument invoke that receives an item, a composer and a changed-flags integer. Variants 2
 * and 4 always draw a repo or event row from p1. The other branches ignore p1. When the flag test
 * passes they draw a text label or a loading indicator, and otherwise they call U on the composer.
 * Any variant outside 0 to 10 falls through to the last label.
 */
package app.ui4

import app.i18n.Strings
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.data.Event
import com.pelbevex.data.Repo
import g2.*
import x2.d

/**
 * Composable content shared by several text buttons, list items and rows, picked by [variant].
 */
class ActionButtonsContent(
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * In every branch p2 must be the composer and p3 an Int, or the casts throw
     * ClassCastException. p1 is read only in variants 2 and 4, where it must be a Repo or an
     * Event.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as g2.i0_2
                // The test gets bit 0 of changed and whether bits 0 and 4 together differ from
                // exactly 16. For changed = 16, 16 and 0x11 gives 16, so the test is false; for
                // changed = 17 it gives 17, so it is true.
                val changed = p3 as Int
                // draw only when recomposition is needed, otherwise skip the group
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Only the label and the composer differ between the text branches; every
                    // other argument, including the trailing 262142, is the same each time.
                    c2.ua_2.b(Strings.label("重置"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 1 and 5 differ only in the number passed to i1.c2_2.d: 80 here and
                    // 64 in variant 5.
                    IssueUiUtils.LoadingIndicator(6, 0, composer, i1.c2_2.d(i1.c2_2.c(x2.n_2.a, 1.0f), 80))
                } else {
                    composer.U()
                }
            }
            2 -> {
                val repo = p1 as Repo
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                // Keeps bits 1 to 3 of changed and sets 0x30, so changed = 6 passes 6 or 48 = 54.
                // There is no flag test here, so the row is always called.
                AvatarImage.RepoItem(repo, false, null, composer, (changed and 0xe) or 0x30, 4)
            }
            3 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    IssueUiUtils.SectionHeader(Strings.label("组织动态"), null, null, composer, 0, 6)
                } else {
                    composer.U()
                }
            }
            4 -> {
                val event = p1 as Event
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                // Forwards only the 0xe bits, so changed = 7 passes 6.
                AvatarImage.EventItem(event, composer, changed and 0xe)
            }
            5 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    IssueUiUtils.LoadingIndicator(6, 0, composer, i1.c2_2.d(i1.c2_2.c(x2.n_2.a, 1.0f), 64))
                } else {
                    composer.U()
                }
            }
            6 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Same call and label as variant 0.
                    c2.ua_2.b(Strings.label("重置"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
            }
            7 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    c2.ua_2.b(Strings.label("取消"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
            }
            8 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    c2.ua_2.b(Strings.label("管理"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
            }
            9 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    c2.ua_2.b(Strings.label("改用本机列表（不同步 GitHub）"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
            }
            10 -> {
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    c2.ua_2.b(Strings.label("管理 / 新建本机列表"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
            }
            else -> {
                // Reached for variant 11 and for any other value, negatives included.
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    c2.ua_2.b(Strings.label("刷新"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
            }
        }
        // The return value is Unit in every branch.
        return Unit
    }
}
