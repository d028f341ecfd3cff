/*
 * Provides one two-argument function whose behaviour is fixed by the index given at construction.
 * Indexes 0 to 7 treat the first argument as the composer and the second as the changed flags, and
 * draw icons, help text or checkbox rows. Index 8, indexes 11 to 27 and every unlisted index call
 * a screen composable with g2.s_2.M(1) and ignore the second argument. Indexes 9, 10 and 28 only
 * map the second argument to a value and return it.
 */
package app.ui4

import c2.s
import com.pelbevex.R
import com.pelbevex.data.Content
import com.pelbevex.data.Session
import com.pelbevex.data.UploadItem
import com.pelbevex.data.WidgetStore
import app.i18n.Strings
import app.theme.AppTheme
import app.theme.ThemeColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.LambdaDispatcher
import g2.*
import u4.U
import u4.R
import u4.a
import e3.a
import e3.f
import e3.g
import e3.h
import x2.d

// Composable bodies and small callbacks, selected by index.
class SettingsActionLambda(val index: Int) : mc.e_2 {

    // The first argument is ignored.
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * Branches 0 to 7 share one gate. They run the body when composer.R allows it and otherwise
     * call composer.U(). With changed = 2, (2 and 3) equals 2, so the second argument is false;
     * with changed = 3 it is true.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (index) {
        0 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Uses the plus drawable at size 20. Indexes 5 and 6 use a different colour source
                // and flags.
                IssueUiUtils.IconImage(R.drawable.oc_plus, e3.u_2.c, 20, null, null, composer, 432, 24)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        1 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Column node holding the four sign-in help texts
                val measurePolicy = i1.u_2.a(i1.j_2.g(12), x2.b_2.d0, composer, 6)
                // The composer's T value is folded to an Int. It is written onto the node further
                // down, together with the other properties.
                val hashCode = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val modifier = x2.a_2.c(composer, x2.n_2.a)
                val constructor = x3.g_2.b
                // When composer.S is true, a new node is made from constructor; otherwise p0() is
                // called instead. The property writes below must come after this step and before
                // the texts.
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                // These writes set the measure policy, locals, hash and modifier on the node. They
                // are in place before any child text is emitted.
                g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                g2.s_2.K(composer, locals, x3.g_2.e)
                g2.s_2.K(composer, hashCode, x3.g_2.g)
                g2.s_2.G(composer, x3.g_2.h)
                g2.s_2.K(composer, modifier, x3.g_2.d)
                // The four texts share one argument list, and only the string changes.
                c2.ua_2.b(Strings.tr("Token：查看组织需 read:org，私有仓库需 repo。有效期由 GitHub 设置决定。"), null, 0L, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126)
                c2.ua_2.b(Strings.tr("OAuth：使用系统浏览器登录，支持 GitHub 提供的验证器、通行密钥等两步验证方式。"), null, 0L, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126)
                c2.ua_2.b(Strings.tr("数字审批：GitHub 登录后自动注册本机，收到请求时在弹窗输入浏览器显示的数字。"), null, 0L, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126)
                c2.ua_2.b(Strings.tr("组织仓库仍受应用批准、Token 策略和 SSO 限制，可在设置的组织访问诊断中检查。"), null, 0L, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126)
                // p(true) closes the node opened at f0(). Every branch that opens it must reach
                // this call.
                composer.p(true)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        2 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                val title = Strings.tr("隐藏通知详情")
                val summary = Strings.tr("桌面仅显示未读数量，不显示仓库名称和标题；应用锁不保护桌面内容")
                // The stored flag is read at each composition, and the cached callback handles
                // changes.
                val hideInboxDetails = WidgetStore.hideInboxDetails
                var onChange = composer.O()
                // The callback is created once per slot. Index 2 uses dispatcher 24 and index 3
                // uses 23.
                if (onChange === g2.m_2.a) {
                    onChange = LambdaDispatcher(24)
                    composer.m0(onChange)
                }
                FormControls.showCheckmark(title, summary, hideInboxDetails, false, onChange as mc.c_2, composer, 24576, 8)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        3 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                val title = Strings.tr("代码自动换行")
                val summary = Strings.tr("查看源码和日志时自动折行")
                val codeWrap = Session.codeWrap
                var onChange = composer.O()
                if (onChange === g2.m_2.a) {
                    onChange = LambdaDispatcher(23)
                    composer.m0(onChange)
                }
                FormControls.showCheckmark(title, summary, codeWrap, false, onChange as mc.c_2, composer, 24576, 8)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        4 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // The colour is the theme's secondary text colour, read through composer.j. Index
                // 7 uses the same styling with a different message.
                c2.ua_2.b(Strings.tr("放弃后，尚未提交的行内评论会一并删除，无法恢复。"), null, (composer.j(AppTheme.LocalThemeColors) as ThemeColors).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        5 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                // Indexes 5 and 6 differ only in drawable and size, 20 versus 18.
                IssueUiUtils.IconImage(R.drawable.oc_search, (composer.j(c2.m1_2.a) as c2.l1_2).s, 20, null, null, composer, 384, 24)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        6 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                IssueUiUtils.IconImage(R.drawable.oc_x, (composer.j(c2.m1_2.a) as c2.l1_2).s, 18, null, null, composer, 384, 24)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        7 -> {
            val composer = o as g2.i0_2
            val changed = o1 as Int
            if (composer.R(changed and 1, (changed and 3) != 2)) {
                c2.ua_2.b(Strings.tr("未保存的内容将丢失。"), null, (composer.j(AppTheme.LocalThemeColors) as ThemeColors).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
            } else {
                composer.U()
            }
            zb.z_2.a
        }
        8 -> {
            // Delegating branches read only the composer and pass g2.s_2.M(1) as the first
            // argument.
            ProfileComposables.Header(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        9 -> {
            // Index 9 ignores the first argument and returns whatever a1.p0_2.g gives for the
            // item's uri, "@" and path.
            val item = o1 as UploadItem
            a1.p0_2.g(item.uri, "@", item.path)
        }
        // Index 10 returns the content's path without calling a composable.
        10 -> (o1 as Content).path
        11 -> {
            ProfileComposables.Summary(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        12 -> {
            ProfileComposables.Details(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        13 -> {
            ProfileComposables.Footer(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        14 -> {
            // Indexes 14 and 15 call the same composable, as do 25 and 27.
            ProfileComposables.Content(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        15 -> {
            ProfileComposables.Content(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        16 -> {
            SettingsSections.Intro(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        17 -> {
            SettingsSections.Body(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        18 -> {
            SettingsSections.Notes(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        19 -> {
            SettingsSections.Links(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        20 -> {
            SettingsSections.Status(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        21 -> {
            SettingsSections.Extras(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        22 -> {
            SettingsSections.Help(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        23 -> {
            NotificationsRoute(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        24 -> {
            DiagnosticsScreen.show(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        25 -> {
            ProfileComposables.Actions(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        26 -> {
            ProfileComposables.Overview(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        27 -> {
            ProfileComposables.Actions(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
        // Index 28 returns the result of ac.o_2.Y0 for the set passed as the second argument.
        28 -> ac.o_2.Y0(o1 as Set<*>)
        else -> {
            // Every index not listed, including negatives and values above 28, ends up here.
            ExtrasPanel.Content(g2.s_2.M(1), o as g2.i0_2)
            zb.z_2.a
        }
    }
}
