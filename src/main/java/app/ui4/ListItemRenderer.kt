/*
 * Renders one fixed piece of UI per call, picked by the kind given at construction. Each call
 * casts the composer and flags, casts the receiver to the type its kind expects, and then,
 * depending on c.R's result, either makes that kind's content calls with the composer or calls
 * only c.U(). Most kinds show a localized button label, section header or empty state, or make the
 * same i1.d_2.h call with a size of 8, 16, 24 or 32. Only kind 26 reads its receiver, mapping an
 * Org into a User for AvatarImage.UserEntry.
 */
package app.ui4

import app.i18n.Strings
import app.theme.AppTheme
import app.theme.ThemeColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Org
import com.pelbevex.data.User
import g2.*
import x2.d

// Draws one of several fixed list items or button labels, chosen by kind.
class ListItemRenderer(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Dispatches on kind, and the result is Unit for every kind. Kinds 0 to 28 each have their own
     * branch, and every other value, including negatives, falls to the final branch.
     */
    override operator fun invoke(
        receiver: Any?,
        composer: Any?,
        flags: Any?,
    ): Any {
        // These unchecked casts throw if flags is not an Int or composer is not a g2.i0_2, before
        // any branch runs. flagsValue is a var because kind 26 may add bits to it before its test.
        var flagsValue = flags as Int
        val c = composer as g2.i0_2
        when (this.kind) {
            // Kinds 0, 7, 8 and 11 cast the receiver to i1.z1_2 and pass a localized label to
            // c2.ua_2.b. Every other branch except 26 casts to k1.b_2. The cast runs even though
            // the branch never reads the value, so a receiver of another type throws
            // ClassCastException.
            0 -> run {
                val receiverValue = receiver as i1.z1_2
                // The second argument is true unless bit 4 is set and bit 0 is clear. Flags 16
                // gives 16 and 17 = 16, so false; flags 17 gives 17, so true; flags 0 gives 0, so
                // true. The same test guards every branch except 26.
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    c2.ua_2.b(Strings.localize("重试"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, c, 0, 0, 262142)
                } else {
                    // On this path the branch calls only c.U() and none of its content calls.
                    c.U()
                }
            }

            // Kinds 1, 2, 4, 13 and 19 make this same call with 24; kinds 6, 20, 21 and 23 use 32;
            // kinds 9 and 18 use 16; kind 12 uses 8. Editing one number changes only its own kind.
            1 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 24))
                } else {
                    c.U()
                }
            }

            2 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 24))
                } else {
                    c.U()
                }
            }

            3 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    // Kind 3 is the only branch that calls IssueUiUtils.ListDivider.
                    IssueUiUtils.ListDivider(0, 1, c, null)
                } else {
                    c.U()
                }
            }

            4 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 24))
                } else {
                    c.U()
                }
            }

            5 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    // Kinds 5 and 16 make identical calls. The fourth argument is built from
                    // x2.n_2.a through i1.c2_2.c with 1.0f and then i1.c2_2.d with 64.
                    IssueUiUtils.LoadingIndicator(
                        6,
                        0,
                        c,
                        i1.c2_2.d(i1.c2_2.c(x2.n_2.a, 1.0f), 64),
                    )
                } else {
                    c.U()
                }
            }

            6 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 32))
                } else {
                    c.U()
                }
            }

            7 -> run {
                val receiverValue = receiver as i1.z1_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    // Kinds 7 and 8 read a ThemeColors from c.j(AppTheme.shapes) and pass its
                    // destructive or accent color as the third argument, where kinds 0 and 11 pass
                    // 0L. The final argument also differs: 262138 here against 262142 there.
                    c2.ua_2.b(Strings.localize("清空"), null, (c.j(AppTheme.shapes) as ThemeColors).destructive, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138)
                } else {
                    c.U()
                }
            }

            8 -> run {
                val receiverValue = receiver as i1.z1_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    c2.ua_2.b(Strings.localize("查看全部"), null, (c.j(AppTheme.shapes) as ThemeColors).accent, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138)
                } else {
                    c.U()
                }
            }

            9 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 16))
                } else {
                    c.U()
                }
            }

            10 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    // Kinds 10, 17, 22, 27 and 28 all call SectionHeader with the same null, null,
                    // 0, 6 tail; only the localized title changes.
                    IssueUiUtils.SectionHeader(Strings.localize("动态"), null, null, c, 0, 6)
                } else {
                    c.U()
                }
            }

            11 -> run {
                val receiverValue = receiver as i1.z1_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    c2.ua_2.b(Strings.localize("清除筛选"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, c, 0, 0, 262142)
                } else {
                    c.U()
                }
            }

            12 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 8))
                } else {
                    c.U()
                }
            }

            13 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 24))
                } else {
                    c.U()
                }
            }

            14 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    // Kind 14 is the only empty state that passes a built third argument (1.0f,
                    // then 240, through i1.c2_2), together with 384 and 24. Kinds 24, 25 and the
                    // fallback pass null with 0 and 28.
                    IssueUiUtils.EmptyStateView(
                        Strings.localize("还没有已完成的通知"),
                        R.drawable.oc_check_circle,
                        i1.c2_2.d(i1.c2_2.c(x2.n_2.a, 1.0f), 240),
                        null,
                        null,
                        c,
                        384,
                        24,
                    )
                } else {
                    c.U()
                }
            }

            15 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    // Placeholder.Render receives 0 and the composer, and no other branch uses it.
                    Placeholder.Render(0, c)
                } else {
                    c.U()
                }
            }

            16 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.LoadingIndicator(
                        6,
                        0,
                        c,
                        i1.c2_2.d(i1.c2_2.c(x2.n_2.a, 1.0f), 64),
                    )
                } else {
                    c.U()
                }
            }

            17 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.SectionHeader(Strings.localize("置顶"), null, null, c, 0, 6)
                } else {
                    c.U()
                }
            }

            18 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 16))
                } else {
                    c.U()
                }
            }

            19 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 24))
                } else {
                    c.U()
                }
            }

            20 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 32))
                } else {
                    c.U()
                }
            }

            21 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 32))
                } else {
                    c.U()
                }
            }

            22 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.SectionHeader(Strings.localize("待接受的邀请"), null, null, c, 0, 6)
                } else {
                    c.U()
                }
            }

            23 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    i1.d_2.h(c, i1.c2_2.d(x2.n_2.a, 32))
                } else {
                    c.U()
                }
            }

            24 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.EmptyStateView(
                        Strings.localize("该分类暂时没有动态"),
                        R.drawable.oc_pulse,
                        null,
                        null,
                        null,
                        c,
                        0,
                        28,
                    )
                } else {
                    c.U()
                }
            }

            25 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.EmptyStateView(
                        Strings.localize("当前授权没有返回组织。请检查权限、组织策略、SSO 和邀请状态。"),
                        R.drawable.oc_organization,
                        null,
                        null,
                        null,
                        c,
                        0,
                        28,
                    )
                } else {
                    c.U()
                }
            }

            // Kind 26 is the only branch that reads its receiver, which must be an Org or the cast
            // throws.
            26 -> run {
                val receiverValue = receiver as Org
                // When bits 1 and 2 are both clear, one of them is set from c.f(receiverValue): 4
                // when it returns true, 2 otherwise. For example, flags 0 with c.f true becomes 4,
                // while flags 2 already has bit 1 set and is left unchanged.
                if (flagsValue and 6 == 0) {
                    flagsValue = flagsValue or if (c.f(receiverValue)) 4 else 2
                }
                // The mask adds bit 1 (value 2) to the usual 17. Flags 18 gives 18 and 19 = 18, so
                // the argument is false; flags 20 gives 16, so it is true.
                if (c.R(flagsValue and 1, flagsValue and 19 != 18)) {
                    // Organizations are shown through the user row, typed as "Organization".
                    AvatarImage.UserEntry(
                        User(
                            login = receiverValue.login,
                            avatarUrl = receiverValue.avatarUrl,
                            userType = "Organization",
                            bio = receiverValue.description,
                        ),
                        null,
                        c,
                        0,
                        2,
                    )
                } else {
                    c.U()
                }
            }

            27 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.SectionHeader(Strings.localize("组织邀请"), null, null, c, 0, 6)
                } else {
                    c.U()
                }
            }

            28 -> run {
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.SectionHeader(Strings.localize("仓库协作邀请"), null, null, c, 0, 6)
                } else {
                    c.U()
                }
            }

            else -> run {
                // Any kind not matched above, such as 29 or -1, lands here and shows the localized
                // empty-state text with R.drawable.oc_mail.
                val receiverValue = receiver as k1.b_2
                if (c.R(flagsValue and 1, flagsValue and 17 != 16)) {
                    IssueUiUtils.EmptyStateView(
                        Strings.localize("没有待处理的仓库邀请"),
                        R.drawable.oc_mail,
                        null,
                        null,
                        null,
                        c,
                        0,
                        28,
                    )
                } else {
                    c.U()
                }
            }
        }
        // Unit is returned whether the content calls ran or c.U() was called.
        return Unit
    }
}
