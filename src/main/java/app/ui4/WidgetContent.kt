/*
 * Renders many small Compose bodies from one callable class: invoke switches on index, casts
 * firstArg and secondArg (and, for two cases, p1) to the types that branch expects, and emits UI
 * through the composer passed as composer1. Indices 0 to 12 draw in-app pieces: an organisation
 * avatar row, section containers, feed and repository lists with selectors, paging and retry
 * messages, repository badges, an organisation header, warnings and action buttons. Index 13 draws
 * the notification widget, and every other index, including the 14 set by the secondary
 * constructor, draws the contribution widget. Click and selection lambdas are read back through O
 * and rebuilt only when a key check reports true or the slot still holds the empty sentinel. Each
 * layout node starts with f0 and ends with p(true), and each conditional branch sits in a
 * b0/p(false) pair, so these calls must stay balanced when the code is changed.
 */
package app.ui4

import android.content.Context
import android.content.Intent
import app.widget.GridContent
import com.pelbevex.MainActivity
import com.pelbevex.R
import com.pelbevex.data.ContribSnapshot
import com.pelbevex.data.GitHub
import com.pelbevex.data.OrganizationDirectory
import com.pelbevex.data.InboxSnapshot
import com.pelbevex.data.Org
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectFieldValue
import com.pelbevex.data.Repo
import com.pelbevex.data.User
import com.pelbevex.data.WidgetStore
import app.ui3.AvatarImage as Avatars
import app.ui3.IssueUiUtils as Common
import app.ui3.EventFilter as FeedCategory
import app.ui3.FormControls as Selectors
import app.ui3.ViewModelActionLambda as SourceAction
import app.i18n.Strings as I18n
import app.nav.NavigationController
import com.pelbevex.nav.Loader as OrgsModel
import app.nav.PagedSource
import app.theme.ThemeColors
import app.widget.WidgetState as HomeState
import app.widget.WidgetFailed as LoadFailed
import app.widget.WidgetLoaded as Loaded
import app.widget.WidgetEmpty as SignedOut
import app.widget.WidgetParts
import g2.*
import h6.d
import u4.U
import u4.R
import u4.a
import x2.d

/** Composable bodies for list items, screen sections and home-screen widgets, selected by [index]. */
class WidgetContent(
    @JvmField val index: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Builds the contribution-widget body: index 14 falls through to the else branch, which reads
     * the nullable week list from firstArg and the widget state from secondArg, so the order is
     * swapped relative to this constructor's parameters.
     */
    constructor(state: HomeState, list: List<*>?) : this(14, list, state)

    /**
     * p1 is read only by indices 2 and 8, as the value their column modifier is built from; p3 is
     * the change bitmask used by indices 0 to 12, and indices 13 and above ignore both p1 and p3.
     * A cast that does not match a branch's expected type throws ClassCastException.
     */
    override fun invoke(p1: Any?, composer1: Any?, p3: Any?): Any? {
        // Compared by identity with every value read back through O; a match forces a fresh lambda
        // to be built and passed to m0.
        val empty = g2.m_2.a
        // Base modifier that most in-app branches start their modifier chains from.
        val modifier = x2.n_2.a
        when (index) {
            0 -> {
                val orgs = firstArg as List<Org>
                val open = secondArg as NavigationController
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                // The second argument is false only when bit 0x10 of changed is set and bit 0x01
                // is clear: changed = 16 gives 16 == 16, so it is false, while 17 or 0 makes it
                // true. The same test repeats in indices 1, 3 to 7 and 9 to 12.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = i1.d_2.z(
                        c1.p_2.q(i1.c2_2.c(modifier, 1.0f), c1.p_2.t(composer), 14),
                        16f,
                        4f,
                    )
                    val rowPolicy = i1.x1_2.a(i1.j_2.g(8f), x2.b_2.a0, composer, 6)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = x2.a_2.c(composer, rowModifier)
                    val rowConstructor = x3.g_2.b
                    // Emit the row node, then apply its policy, locals, key and modifier.
                    composer.f0()
                    if (composer.S) {
                        composer.k(rowConstructor)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, rowPolicy, x3.g_2.f)
                    g2.s_2.K(composer, rowLocals, x3.g_2.e)
                    g2.s_2.K(composer, rowKey, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, rowMaterialized, x3.g_2.d)
                    // The loop runs inside its own b0 group, closed by p(false) after the last
                    // avatar, so an empty orgs list still produces one matched pair inside the
                    // row.
                    composer.b0(1900059481)
                    for (org in orgs) {
                        // The click lambda is keyed on both the navigation controller and the org;
                        // if either check reports true, or the slot holds the sentinel, a new
                        // ClickAction bound to this org replaces the stored one.
                        val clickChanged = composer.h(open) or composer.f(org)
                        var onClick = composer.O()
                        if (clickChanged || onClick === empty) {
                            onClick = ClickAction(21, open, org)
                            composer.m0(onClick)
                        }
                        // Each avatar sits in its own box whose modifier carries that org's click
                        // lambda; the box is closed by p(true) right after AvatarImage.
                        val boxModifier = c1.p_2.l(c2.m4_2.a, false, null, null, onClick as Function0<*>, 15)
                        val boxPolicy = i1.o_2.d(x2.b_2.R, false)
                        val boxKey = composer.T.hashCode()
                        val boxLocals = composer.l()
                        val boxMaterialized = x2.a_2.c(composer, boxModifier)
                        val boxConstructor = x3.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(boxConstructor)
                        } else {
                            composer.p0()
                        }
                        g2.s_2.K(composer, boxPolicy, x3.g_2.f)
                        g2.s_2.K(composer, boxLocals, x3.g_2.e)
                        g2.s_2.K(composer, boxKey, x3.g_2.g)
                        g2.s_2.G(composer, x3.g_2.h)
                        g2.s_2.K(composer, boxMaterialized, x3.g_2.d)
                        Avatars.AvatarImage(org.avatarUrl, 32, null, true, composer, 3120, 20)
                        composer.p(true)
                    }
                    // Closes the loop group first, then the row node opened before the loop;
                    // swapping these two calls would break the nesting.
                    composer.p(false)
                    composer.p(true)
                } else {
                    // When the gate is false this is the only call on the path, and no lambdas or
                    // nodes are created.
                    composer.U()
                }
            }

            1 -> {
                val theme = firstArg as ThemeColors
                val user = secondArg as User
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                // Wraps the user section in SectionContainer with 16f on three sides and 0f as the
                // fourth value. The body SectionBody(20, theme, user) goes through r2.i.d with a
                // fixed key; index 4 uses the same shape with SectionBody(27, theme, icons).
                if (composer.R(1 and changed, (changed and 0x11) != 16)) {
                    val inset = 16f
                    Common.SectionContainer(
                        i1.d_2.C(x2.n_2.a, inset, inset, inset, 0.0f, 8),
                        r2.i.d(1133973237, SectionBody(20, theme, user), composer),
                        composer,
                        48,
                        0,
                    )
                } else {
                    composer.U()
                }
            }

            2 -> {
                val category = firstArg as g2.e1_2
                val source = secondArg as PagedSource<*>
                val pad = p1 as i1.o1_2
                val composer = composer1 as g2.i0_2
                var changed = p3 as Int
                // Only when neither bit 2 nor bit 4 is set does the branch consult f on pad,
                // adding 4 when it reports true and 2 otherwise; a caller that already set one of
                // them skips the check.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(pad)) 4 else 2
                }
                // This gate uses mask 0x13: changed = 18 (bits 2 and 16, bit 1 clear) gives false,
                // while 20 (bit 4 from the pad check plus 16) gives 20 and 0x13 = 16, not 18, so
                // the branch renders.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val columnModifier = i1.d_2.x(modifier, pad)
                    val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = x2.a_2.c(composer, columnModifier)
                    val columnConstructor = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(columnConstructor)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, columnPolicy, x3.g_2.f)
                    g2.s_2.K(composer, columnLocals, x3.g_2.e)
                    g2.s_2.K(composer, columnKey, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, columnMaterialized, x3.g_2.d)
                    // Chip labels follow FeedCategory.entries, each translated by its key under
                    // "cat", and selectedIndex is the current value's position in that same list,
                    // so labels and selection share one order; a new enum entry adds a chip with
                    // no other change here.
                    val labels = FeedCategory.entries.map { I18n.translateKey(it.key, "cat") }
                    val selectedIndex = FeedCategory.entries.indexOf(category.value as FeedCategory)
                    val selectChanged = composer.f(category)
                    var onSelect = composer.O()
                    // Selection writes through StateSetter(category, 10), rebuilt only when f
                    // reports a change in category or the slot holds the sentinel.
                    if (selectChanged || onSelect === empty) {
                        onSelect = StateSetter(category, 10)
                        composer.m0(onSelect)
                    }
                    Selectors.ChipSelector(labels, selectedIndex, null, false, onSelect as Function1<*, *>, composer, 0, 12)
                    Common.SectionDivider(0, 1, composer, null)
                    // Text for an empty source: a fixed message saying there is no activity in the
                    // last 90 days.
                    val emptyText = I18n.translate("最近 90 天没有动态")
                    val placeholder = fe.m_2(4)
                    // showAll is true only for FeedCategory.All and reaches ListSection together
                    // with the toggle lambda StateSetter(category, 9).
                    val showAll = category.value as FeedCategory == FeedCategory.All
                    val toggleChanged = composer.f(category)
                    var onToggle = composer.O()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = StateSetter(category, 9)
                        composer.m0(onToggle)
                    }
                    val toggle = onToggle as Function1<*, *>
                    // Unlike the other lambdas this one has no key check: ItemCallbacks(0) is
                    // built once, when the slot holds the sentinel, and reused on every later
                    // pass.
                    var onItem = composer.O()
                    if (onItem === empty) {
                        onItem = ItemCallbacks(0)
                        composer.m0(onItem)
                    }
                    // Rows are drawn by ComposableSingletons.activityItem; the trailing integers
                    // are forwarded to ListSection unchanged.
                    Common.ListSection(
                        source, null, null, emptyText, 0, null, null, false, false, null, null, showAll, toggle,
                        placeholder, onItem as Function1<*, *>, null, null, null, null, null,
                        ComposableSingletons.activityItem, composer, 0, 196608, 48, 2050038,
                    )
                    // Closes the column node; the chip selector, divider and list are all its
                    // children.
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            3 -> {
                val values = firstArg as ArrayList<*>
                val detail = secondArg as ProjectDetail
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(1 and changed, (changed and 0x11) != 16)) {
                    // One FieldChip per element in list order, each given the whole ProjectDetail;
                    // an empty list emits nothing, and an element that is not a ProjectFieldValue
                    // throws at the cast.
                    for (value in values) {
                        ProjectDetailScreen.FieldChip(value as ProjectFieldValue, detail, composer, 0)
                    }
                } else {
                    composer.U()
                }
            }

            4 -> {
                val theme = firstArg as ThemeColors
                val icons = secondArg as Map<*, *>
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(1 and changed, (changed and 0x11) != 16)) {
                    val inset = 16f
                    Common.SectionContainer(
                        i1.d_2.C(x2.n_2.a, inset, inset, inset, 0.0f, 8),
                        r2.i.d(1703906152, SectionBody(27, theme, icons), composer),
                        composer,
                        48,
                        0,
                    )
                } else {
                    composer.U()
                }
            }

            5 -> {
                val source = firstArg as PagedSource<*>
                val theme = secondArg as ThemeColors
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Progress text built from the current item count, so 40 loaded items put 40
                    // in the placeholder. It is drawn in theme.primary on a full-width row padded
                    // by 12f.
                    c2.ua_2.b(
                        I18n.format("已加载 {0} 个，继续读取…", source.items.size),
                        i1.d_2.y(i1.c2_2.c(modifier, 1.0f), 12f),
                        theme.primary,
                        u4.a_2.e(12),
                        null, null, 0L, t4.k_2(3), 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 261096,
                    )
                } else {
                    composer.U()
                }
            }

            6 -> {
                val label = firstArg as String
                val source = secondArg as PagedSource<*>
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // SourceAction(source, 8) is keyed only on source, so a new PagedSource swaps
                    // in a new retry lambda while a changed label alone reuses the old one.
                    val sourceChanged = composer.h(source)
                    var onRetry = composer.O()
                    if (sourceChanged || onRetry === empty) {
                        onRetry = SourceAction(source, 8)
                        composer.m0(onRetry)
                    }
                    Common.RetryMessage(label, null, onRetry as Function0<*>, composer, 0, 2)
                } else {
                    composer.U()
                }
            }

            7 -> {
                val repo = firstArg as Repo
                val theme = secondArg as ThemeColors
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The three flags are tested separately, so one repo can show up to three
                    // sheets, in the order archived, template, disabled.
                    if (repo.archived) {
                        // Each side of each flag passes its own constant to b0, and both sides
                        // meet at the same p(false), keeping exactly one group per flag whatever
                        // its value.
                        composer.b0(1286108563)
                        Common.TitledSheet(I18n.translate("已归档"), theme.muted, null, composer, 0, 4)
                    } else {
                        composer.b0(1214686699)
                    }
                    composer.p(false)
                    if (repo.isTemplate) {
                        composer.b0(1286110437)
                        // The template sheet passes 0L where the other two pass a theme colour,
                        // and 6 instead of 4 as the last argument.
                        Common.TitledSheet(I18n.translate("模板"), 0L, null, composer, 0, 6)
                    } else {
                        composer.b0(1214731339)
                    }
                    composer.p(false)
                    if (repo.disabled) {
                        composer.b0(1286111824)
                        Common.TitledSheet(I18n.translate("已禁用"), theme.danger, null, composer, 0, 4)
                    } else {
                        composer.b0(1214784907)
                    }
                    composer.p(false)
                } else {
                    composer.U()
                }
            }

            8 -> {
                val source = firstArg as PagedSource<*>
                val sortIndex = secondArg as g2.c1_2
                val pad = p1 as i1.o1_2
                val composer = composer1 as g2.i0_2
                var changed = p3 as Int
                // Same pad check as index 2 with the condition inverted: f reporting false adds 2,
                // true adds 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(pad)) 2 else 4
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val columnModifier = i1.d_2.x(modifier, pad)
                    val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = x2.a_2.c(composer, columnModifier)
                    // The column and the row inside it share this constructor and the setter
                    // values kept in locals below, so both nodes go through the same setup steps.
                    val constructor = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = x3.g_2.f
                    g2.s_2.K(composer, columnPolicy, setPolicy)
                    val setLocals = x3.g_2.e
                    g2.s_2.K(composer, columnLocals, setLocals)
                    val setKey = x3.g_2.g
                    g2.s_2.K(composer, columnKey, setKey)
                    val setHash = x3.g_2.h
                    g2.s_2.G(composer, setHash)
                    val setModifier = x3.g_2.d
                    g2.s_2.K(composer, columnMaterialized, setModifier)
                    val rowModifier = i1.d_2.y(modifier, 12f)
                    val rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.a0, composer, 0)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = x2.a_2.c(composer, rowModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, rowPolicy, setPolicy)
                    g2.s_2.K(composer, rowLocals, setLocals)
                    // The row applies its key and hash setters through j6.e0_2.u rather than
                    // through the separate K and G calls the column uses.
                    j6.e0_2.u(rowKey, composer, setKey, composer, setHash)
                    g2.s_2.K(composer, rowMaterialized, setModifier)
                    // Both the selected label and the option list come from the second component
                    // of each RepoSorts pair; the integer from g() indexes that list, so with g()
                    // returning 1 the label is the second pair's string, and a value outside the
                    // list's bounds throws.
                    val selected = (RepoSorts.options()[(sortIndex as g2.k1_2).g()] as Pair<*, *>).second as String
                    val options = RepoSorts.options().map { (it as Pair<*, *>).second as String }
                    val sortChanged = composer.f(sortIndex)
                    var onSort = composer.O()
                    if (sortChanged || onSort === empty) {
                        // c2.u5_2 receives sortIndex and 16; it is rebuilt only when f reports a
                        // change in sortIndex or the slot holds the sentinel.
                        onSort = c2.u5_2(sortIndex, 16)
                        composer.m0(onSort)
                    }
                    Selectors.DropdownSelector(selected, options, onSort as Function1<*, *>, null, false, false, composer, 0, 56)
                    // Ends the row holding the dropdown; the divider and list that follow belong
                    // to the outer column, which the second p(true) closes.
                    composer.p(true)
                    Common.SectionDivider(0, 1, composer, null)
                    // Empty text says no repositories are visible and is passed alongside
                    // R.drawable.oc_repo; ComposableSingletons.repoItem renders each row.
                    Common.ListSection(
                        source, null, null, I18n.translate("没有可见的仓库"), R.drawable.oc_repo, null, null, false,
                        false, null, null, false, null, null, null, null, null, null, null, null,
                        ComposableSingletons.repoItem, composer, 0, 0, 48, 2097126,
                    )
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            9 -> {
                val lines = firstArg as List<*>
                val theme = secondArg as ThemeColors
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // All lines are joined with newlines into one text block in theme.muted; an
                    // empty list still emits the text node with an empty string.
                    c2.ua_2.b(
                        lines.joinToString("\n"),
                        i1.d_2.z(modifier, 16f, 8f),
                        theme.muted,
                        u4.a_2.e(12),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262120,
                    )
                } else {
                    composer.U()
                }
            }

            10 -> {
                val access = firstArg as OrganizationDirectory
                val navigation = secondArg as NavigationController
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The header text carries the size of access.orgs, so three organisations put
                    // 3 in the placeholder; the trailing actions come from
                    // HeaderActions(navigation, 11).
                    Common.SectionHeader(
                        I18n.format("{0} 个可访问组织", access.orgs.size),
                        null,
                        r2.i.d(-1807384123, HeaderActions(navigation, 11), composer),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.U()
                }
            }

            11 -> {
                val access = firstArg as OrganizationDirectory
                val theme = secondArg as ThemeColors
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Warnings are joined one per line in theme.muted, with 13 passed to u4.a_2.e
                    // where the sibling text blocks pass 12.
                    c2.ua_2.b(
                        access.warnings.joinToString("\n"),
                        i1.d_2.y(modifier, 16f),
                        theme.muted,
                        u4.a_2.e(13),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262120,
                    )
                } else {
                    composer.U()
                }
            }

            12 -> {
                val orgsModel = firstArg as OrgsModel<*>
                val navigation = secondArg as NavigationController
                val composer = composer1 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val gap = 16f
                    // Order of output: an element built from gap, the reload button, an element
                    // built from 8f, then the invites button; both buttons get the same modifier
                    // chain built from gap.
                    i1.d_2.h(composer, i1.c2_2.d(modifier, gap))
                    val reloadLabel = I18n.translate("重新读取组织")
                    val reloadModifier = i1.c2_2.c(i1.d_2.A(modifier, gap, 0.0f, 2), 1.0f)
                    val reloadIcon: Int? = R.drawable.oc_sync
                    // ModelAction(orgsModel, 8) is keyed on the model and NavAction(navigation, 8)
                    // on the navigation controller, so each lambda is rebuilt independently of the
                    // other.
                    val modelChanged = composer.h(orgsModel)
                    var onReload = composer.O()
                    if (modelChanged || onReload === empty) {
                        onReload = ModelAction(orgsModel, 8)
                        composer.m0(onReload)
                    }
                    Common.ActionButton(
                        reloadLabel, reloadModifier, false, false, false, reloadIcon, null, null,
                        onReload as Function0<*>, composer, 48, 220,
                    )
                    i1.d_2.h(composer, i1.c2_2.d(modifier, 8f))
                    val invitesLabel = I18n.translate("待处理组织邀请")
                    val invitesModifier = i1.c2_2.c(i1.d_2.A(modifier, gap, 0.0f, 2), 1.0f)
                    val invitesIcon: Int? = R.drawable.oc_mail
                    val navigationChanged = composer.h(navigation)
                    var onInvites = composer.O()
                    if (navigationChanged || onInvites === empty) {
                        onInvites = NavAction(navigation, 8)
                        composer.m0(onInvites)
                    }
                    Common.ActionButton(
                        invitesLabel, invitesModifier, false, false, false, invitesIcon, null, null,
                        onInvites as Function0<*>, composer, 48, 220,
                    )
                } else {
                    composer.U()
                }
            }

            13 -> {
                val syncState = firstArg as HomeState
                val context = secondArg as Context
                val composer = composer1 as g2.i0_2
                // The state is first matched against the two sentinel objects; signed-out and
                // failed states both show the bell header and differ only in the message, asking
                // the user to sign in or to tap to open the app.
                if (syncState == SignedOut) {
                    composer.b0(-1061518969)
                    WidgetParts.Header(R.drawable.oc_bell, I18n.translate("通知"), null, null, composer, 384, 8)
                    WidgetParts.Message(I18n.translate("请先登录 PelbeVex"), composer, 0)
                    composer.p(false)
                } else if (syncState == LoadFailed) {
                    composer.b0(-1061357056)
                    WidgetParts.Header(R.drawable.oc_bell, I18n.translate("通知"), null, null, composer, 384, 8)
                    WidgetParts.Message(I18n.translate("暂时无法加载，点按打开 PelbeVex"), composer, 0)
                    composer.p(false)
                } else {
                    // A state that is neither sentinel nor Loaded closes its group and then
                    // throws, so any new HomeState kind must be handled before this check.
                    if (syncState !is Loaded) {
                        composer.b0(-1696810461)
                        composer.p(false)
                        throw androidx.datastore.preferences.protobuf.e1_2(0)
                    }
                    composer.b0(-1061148147)
                    // Loaded data is cast to InboxSnapshot, so index 13 must receive only inbox
                    // states.
                    val snapshot = syncState.data as InboxSnapshot
                    // With unread = 5 and more true the label is "5+", with more false it is "5";
                    // the subtitle is passed only when unread is above 0, so 0 gives a header
                    // without a count.
                    val unreadLabel =
                        if (snapshot.more) "${snapshot.unread}+" else snapshot.unread.toString()
                    WidgetParts.Header(
                        R.drawable.oc_bell,
                        I18n.translate("通知"),
                        if (snapshot.unread > 0) I18n.format("{0} 条未读", unreadLabel) else null,
                        WidgetParts.ResourceColor(R.color.widget_accent, composer),
                        composer,
                        0,
                        0,
                    )
                    // With hideInboxDetails set, rows are skipped and only one message remains:
                    // the no-unread text at 0, otherwise a prompt to open the app.
                    if (WidgetStore.hideInboxDetails) {
                        composer.b0(-1060899496)
                        WidgetParts.Message(
                            if (snapshot.unread == 0) {
                                I18n.translate("没有未读通知")
                            } else {
                                I18n.translate("已隐藏通知详情，点按打开应用")
                            },
                            composer,
                            0,
                        )
                        composer.p(false)
                    } else if (snapshot.items.isEmpty()) {
                        composer.b0(-1060759035)
                        WidgetParts.Message(I18n.translate("没有未读通知"), composer, 0)
                        composer.p(false)
                    } else {
                        composer.b0(-1060660517)
                        val widgetHeight = u4.i.a((composer.j(h6.g_2.a) as u4.i).a)
                        // With the two margins totalling 48: a height of 150 gives 102 / 36 = 2.8,
                        // so 2 rows; 60 gives 0, raised to 1; 200 gives 4, capped at 3.
                        val margin = 24f
                        // As many 36-high rows as fit below the header, between one and three.
                        val maxItems = ((widgetHeight - margin - margin) / 36).toInt().coerceIn(1, 3)
                        // Each row is preceded by an 8f spacing element and gets its own Intent to
                        // MainActivity with the WIDGET action and widget_tab set to Notifications.
                        for (entry in snapshot.items.take(maxItems)) {
                            val spacing = t6.b_2(8f)
                            android.support.v4.media.session.b_2.H(o6.l_2(spacing), composer, 0)
                            val target = entry.url
                            val intent = Intent(context, MainActivity::class.java)
                                .setAction("com.pelbevex.action.WIDGET")
                                .addFlags(268435456 or 67108864)
                                .putExtra("widget_tab", "Notifications")
                            // widget_url is added only for a non-null url, so a row without one
                            // opens the tab with no target.
                            if (target != null) {
                                intent.putExtra("widget_url", target)
                            }
                            // The row modifier carries the click action built from this row's
                            // intent, and a2.h2_2(17, entry) renders the row body.
                            val rowModifier = a.a_2.x(h6.k_2.a)
                            val openAction = k6.e_2.a(intent)
                            h0.h_2.a(
                                rowModifier.d(i6.b_2(openAction)),
                                r2.i.d(423729012, a2.h2_2(17, entry), composer),
                                composer,
                                3072,
                            )
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                }
            }

            else -> {
                // Contribution widget: the same sentinel handling as index 13 under the GitHub
                // mark header, then for Loaded a ContribSnapshot.
                val syncState = secondArg as HomeState
                // No list unless the calendar loaded (HeatmapRenderer draws none for the other states).
                val weeks = firstArg as List<*>?
                val composer = composer1 as g2.i0_2
                if (syncState == SignedOut) {
                    composer.b0(-356211056)
                    WidgetParts.Header(R.drawable.oc_mark_github, I18n.translate("贡献"), null, null, composer, 384, 8)
                    WidgetParts.Message(I18n.translate("请先登录 PelbeVex"), composer, 0)
                    composer.p(false)
                } else if (syncState == LoadFailed) {
                    composer.b0(-356042199)
                    WidgetParts.Header(R.drawable.oc_mark_github, I18n.translate("贡献"), null, null, composer, 384, 8)
                    WidgetParts.Message(I18n.translate("暂时无法加载，点按打开 PelbeVex"), composer, 0)
                    composer.p(false)
                } else {
                    if (syncState !is Loaded) {
                        composer.b0(1373982259)
                        composer.p(false)
                        throw androidx.datastore.preferences.protobuf.e1_2(0)
                    }
                    composer.b0(-355840885)
                    val snapshot = syncState.data as ContribSnapshot
                    // The title shows the total through Common.formatCount; the subtitle fixes the
                    // span at 20 weeks and appends the snapshot's login after @.
                    val title = I18n.format("{0} 次贡献", Common.formatCount(snapshot.total))
                    WidgetParts.Header(
                        R.drawable.oc_mark_github,
                        title,
                        I18n.format("近 {0} 周 · @{1}", 20, snapshot.login),
                        null,
                        composer,
                        0,
                        8,
                    )
                    val spacing = t6.b_2(8f)
                    android.support.v4.media.session.b_2.H(o6.l_2(spacing), composer, 0)
                    val widthModifier = a.a_2.x(h6.k_2.a)
                    val gridModifier = widthModifier.d(o6.l_2(t6.c_2.a))
                    // A null weeks list becomes empty through orEmpty; GridContent(weeks, 4) is
                    // wrapped by r2.i.d and drawn by k2.a_2.a with the grid modifier.
                    val grid = r2.i.d(-252498074, GridContent(weeks.orEmpty(), 4), composer)
                    k2.a_2.a(gridModifier, o6.c_2.d, grid, composer, 384, 0)
                    // Closes the Loaded group; the throwing path above closes its own group before
                    // it throws.
                    composer.p(false)
                }
            }
        }
        // Every branch that completes without throwing returns Unit, whatever the index.
        return Unit
    }
}
