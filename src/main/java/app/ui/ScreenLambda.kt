/*
 * Draws one of many screen fragments through a single two-argument function object. invoke reads
 * index and picks a branch; that branch casts the stored first to fourth values to its own types,
 * treats p1 as the composer and p2 as an Int flag word, and returns Unit. Indices 0 to 24 each
 * have a branch or private helper, and any other index, negative ones included, reaches the
 * update-action branch. Most branches test the flags through composer.R, open a layout node, emit
 * their children and close the node, or call composer.U when the test fails. Callbacks are read
 * back through composer.O and rebuilt only when needed.
 */
package app.ui

import android.content.Context
import app.effects.LayoutCallbacks
import app.effects.ScopeEffects
import app.i18n.Strings as I18n
import app.jobs.UpdateCheckAction
import app.menu.MenuContent
import app.nav.NavActions
import app.ui4.ActionRunnable as ClickActions
import app.ui4.ContributorSections as ContributionViews
import app.screens.FieldUpdaters
import app.screens.Forms
import app.ui4.ProfileState as HeaderInfo
import app.screens.InputUpdaters
import app.screens.IssueViews
import app.screens.MenuToggles
import app.screens.NavigateActions
import app.screens.PickerState
import app.screens.Pickers
import app.screens.ScopeNames
import app.screens.Screens
import app.ui4.ContributionMetric as StatCard
import app.screens.StatusStyle
import app.screens.ThemedContent
import app.screens.UserViews
import app.nav.AnyTaskRunner as Loader
import app.nav.NavigationController as Navigator
import app.nav.ScreenFactory as StaticActions
import app.support.Outlines
import app.theme.ThemeColors as Palette
import app.theme.AppTheme as ThemeLocals
import app.ui3.SettingsAction as ApprovalActions
import app.ui3.SettingsCallback as ApprovalSwitches
import app.ui3.IssueUiUtils as Controls
import app.ui.ContentCard as TextLabel
import app.widgets.EditorState
import app.ui3.FormControls as Inputs
import app.ui4.ReloadFunction as LoaderActions
import app.widgets.SelectionActions
import app.widgets.ThemedIcons
import app.widgets.Visuals
import com.pelbevex.data.ApprovalMonitorState
import com.pelbevex.data.ApprovalSetupState
import com.pelbevex.data.ContributionDates
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.ContributionSource
import com.pelbevex.data.ContributionStatus
import com.pelbevex.data.ContributionSummary
import com.pelbevex.data.DeviceAuth
import com.pelbevex.data.Issue
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.MobileApprovalDevice
import com.pelbevex.data.Org
import com.pelbevex.data.RateItem
import com.pelbevex.data.RateLimit
import com.pelbevex.data.Release
import com.pelbevex.data.Session
import com.pelbevex.data.SubscriptionMode
import com.pelbevex.data.Update
import com.pelbevex.data.User
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import g2.*
import v3.c
import v3.R
import v3.S
import u4.U
import u4.R
import u4.a
import x2.d

/** Composable content blocks of several screens, selected by [index]. */
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val index: Int,
) : (Any?, Any?) -> Any {

    /**
     * Forwards the four values and index unchanged; marker is not stored, so dispatch depends only
     * on index.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, marker: Int, index: Int) :
        this(first, second, third, fourth, index)

    /**
     * Stores host in third and content in fourth, in that order, and fixes index to 3. Branch 3
     * reads them back in the same order: modifier, state, host, content.
     */
    constructor(modifier: x2.q_2, state: g2.e1_2, content: r2.d_2, host: w1.c_2) :
        this(modifier, state, host, content, 3)

    /**
     * Branch 11: a column with a section header, a divider and the user list held by loader. First
     * is the header info, second the loader, third the navigator and fourth the login string. Both
     * callbacks are cached so the same objects reach UserViews.userList on later passes unless
     * their inputs change.
     */
    private fun userListSection(p1: Any?, p2: Any?): Any {
        val header = first as HeaderInfo
        val loader = second as Loader
        val navigator = third as Navigator
        val login = fourth as String
        val composer = p1 as g2.i0_2
        val flags = p2 as Int
        // The second argument is false only when the low two bits of flags equal 2. For example,
        // flags 2 gives false, while flags 0, 1 and 3 give true. When composer.R returns false,
        // nothing is emitted and the else branch calls composer.U.
        if (composer.R(flags and 1, (flags and 3) != 2)) {
            // This starts a layout sequence repeated by most branches below. The node takes a
            // measure policy, the hash of composer.T, the result of composer.l() and a modifier
            // built from the composer, and all are gathered before the node is opened.
            val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = x2.a_2.c(composer, x2.n_2.a)
            val factory = x3.g_2.b
            // composer.f0() opens the node. It must be paired with the composer.p(true) at the end
            // of the block, or the calls that follow would attach to the wrong node.
            composer.f0()
            // On one path the node is created from factory through composer.k. On the other,
            // composer.p0() is called instead. Both paths then continue with the same five setter
            // calls.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            // These five calls hand the policy, locals, key hash and modifier to the node using
            // the x3.g_2 f, e, g, h and d values. Other blocks in this class keep the same order.
            g2.s_2.K(composer, columnPolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, modifier, x3.g_2.d)
            Screens.sectionHeader(header, false, composer, 48)
            Controls.divider(0, 1, composer, null)
            // The loader value must be a non-null list here. A null value would make this cast
            // throw, unlike orgList, which replaces null with an empty list.
            val users = loader.state.value as List<*>
            val error = loader.error()
            // The non-short-circuit or makes both change checks run on every pass, whatever the
            // first check returns.
            val changed = composer.h(navigator) or composer.f(login)
            var onOpen = composer.O()
            val empty = g2.m_2.a
            // A new NavigateActions is built and passed to composer.m0 only when the navigator or
            // login changed, or when the read-back value is g2.m_2.a. Otherwise the stored
            // callback is reused.
            if (changed || onOpen === empty) {
                onOpen = NavigateActions(navigator, login, 7)
                composer.m0(onOpen)
            }
            val openAction = onOpen as () -> Unit
            val loaderChanged = composer.h(loader)
            var onRetry = composer.O()
            if (loaderChanged || onRetry === empty) {
                // The retry callback depends only on the loader, so it is rebuilt only when that
                // loader changes or nothing usable was read back.
                onRetry = LoaderActions(loader, 22)
                composer.m0(onRetry)
            }
            UserViews.userList(users, error, openAction, onRetry as () -> Unit, composer, 0)
            // Closes the column opened by composer.f0() above.
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Branch 12: a column with a name field, a one-line summary of the normalized query and a
     * secondary field. The two text fields write back into nameState and secondaryState through
     * FieldUpdaters callbacks.
     */
    private fun queryEditor(p1: Any?, p2: Any?): Any {
        val query = first as IssueQuery
        val palette = second as Palette
        val nameState = third as g2.e1_2
        val secondaryState = fourth as g2.e1_2
        val composer = p1 as g2.i0_2
        val flags = p2 as Int
        if (composer.R(flags and 1, (flags and 3) != 2)) {
            val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val base = x2.n_2.a
            val modifier = x2.a_2.c(composer, base)
            val factory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, columnPolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, modifier, x3.g_2.d)
            val name = nameState.value as String
            var onName = composer.O()
            val empty = g2.m_2.a
            // There is no change check here, so onName is built once and stays bound to the first
            // nameState it saw. A different state object on a later pass would keep writing to the
            // old one.
            if (onName === empty) {
                onName = FieldUpdaters(nameState, 12)
                composer.m0(onName)
            }
            // The label goes through I18n.tr. The trailing integers 48, 0 and 16376 are passed
            // unchanged to Inputs.textField.
            Inputs.textField(name, onName as (String) -> Unit, I18n.tr("\u540d\u79f0"), null, false, 0, false, null, null, null, null, null,
                    false, composer, 48, 0, 16376)
            // Puts a gap derived from base and 4 between the name field and the summary line.
            i1.d_2.h(composer, i1.c2_2.d(base, 4))
            // The summary is taken from query.normalized(), not from query directly, so two
            // queries that normalize the same way show the same text.
            val summary = query.normalized().summary()
            val summarySize = u4.a_2.e(12)
            // The argument 3 in the line-count position and summarySize, derived from 12, shape
            // the summary text. It is drawn in palette.subtleText.
            TextLabel.show(summary, null, palette.subtleText, summarySize, null, null, 0L, null, 0L, 0, false, 3, 0, null, composer, 24576, 24576, 245738)
            // Outlines.spacedValue receives base, 12, the composer and secondaryState. Its result
            // must be a String, otherwise this cast throws.
            val secondary = Outlines.spacedValue(base, 12, composer, secondaryState) as String
            var onSecondary = composer.O()
            if (onSecondary === empty) {
                // Like onName, this updater is built once with no change check. The 13 selects its
                // behaviour inside FieldUpdaters.
                onSecondary = FieldUpdaters(secondaryState, 13)
                composer.m0(onSecondary)
            }
            Screens.secondaryField(secondary, onSecondary as (String) -> Unit, composer, 48)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Branch 14: a padded column describing token scopes and rate limits. First is the palette,
     * second the scopes loader, third the navigator and fourth the rate-limit loader. It shows the
     * scope text, any missing scopes with a re-login link, up to three quota bars, the core reset
     * time and a closing note.
     */
    private fun tokenInfo(p1: Any?, p2: Any?): Any {
        val palette = first as Palette
        val scopesLoader = second as Loader
        val navigator = third as Navigator
        val rateLoader = fourth as Loader
        val composer = p1 as g2.i0_2
        val flags = p2 as Int
        if (composer.R(flags and 1, (flags and 3) != 2)) {
            val base = x2.n_2.a
            val padded = i1.d_2.y(base, 14)
            val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = x2.a_2.c(composer, padded)
            val factory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, columnPolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, modifier, x3.g_2.d)
            val title = I18n.tr("Token \u6743\u9650\uff08scopes\uff09")
            val titleSize = u4.a_2.e(13)
            TextLabel.show(title, null, palette.subtleText, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            val scopesState = scopesLoader.state
            // The text has three cases. A blank string is replaced with one fixed label. Null
            // becomes a loading label while scopesLoader.isLoading() is true, and a different
            // label otherwise. Any other string is shown as it is.
            var scopesText = scopesState.value as String?
            if (scopesText != null) {
                if (scopesText.isBlank()) {
                    scopesText = I18n.tr("Fine-grained Token\uff08\u65e0 scope \u5217\u8868\uff09")
                }
            } else {
                scopesText = I18n.tr(if (scopesLoader.isLoading()) "\u52a0\u8f7d\u4e2d\u2026" else "\u672a\u77e5")
            }
            val scopesSize = u4.a_2.e(13)
            val textColor = palette.text
            TextLabel.show(scopesText, i1.d_2.C(base, 0.0f, 2, 0.0f, 10, 5), textColor, scopesSize, null, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24624, 0, 261992)
            val auth = DeviceAuth
            val rawScopes = scopesState.value as String?
            val granted: Set<String> = auth.parseScopes(if (rawScopes == null || rawScopes.isBlank()) null else rawScopes)
            val effectKey = scopesState.value
            val grantedChanged = composer.h(granted)
            var effect = composer.O()
            val empty = g2.m_2.a
            // ScopeEffects is rebuilt only when the granted set changes. g2.s_2.f then receives it
            // together with the raw scopes value as effectKey.
            if (grantedChanged || effect === empty) {
                effect = ScopeEffects(granted, null, 5)
                composer.m0(effect)
            }
            g2.s_2.f(composer, effectKey, effect as (Any?, Any?) -> Any?)
            // missingScopes works from the granted set. An empty result takes the short else path,
            // which only opens and closes a group.
            val missing: List<String> = auth.missingScopes(granted)
            if (!missing.isEmpty()) {
                // Every composer.b0 in this method is matched by exactly one composer.p(false) on
                // each path. The outer b0 here closes at the second p(false) after the relogin
                // link, and the inner b0 closes right after the loop.
                composer.b0(-1873614111)
                // The message takes missing.size as its {0} argument. For example, two missing
                // scopes format it with 2.
                val missingTitle = I18n.format("\u7f3a\u5c11 {0} \u9879\u6743\u9650\uff0c\u4ee5\u4e0b\u529f\u80fd\u4e0d\u53ef\u7528\uff1a",
                        missing.size)
                val missingSize = u4.a_2.e(13)
                val weight = m4.k_2.U
                TextLabel.show(missingTitle, null, palette.caution, missingSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                composer.b0(2017776015)
                // Writes one bullet line per missing scope, joining the scope name and the text
                // returned by DeviceAuth.scopeFeature.
                for (scope in missing) {
                    val line = "\u2022 $scope\uff1a${DeviceAuth.scopeFeature(scope)}"
                    val lineSize = u4.a_2.e(12)
                    val lineColor = palette.subtleText
                    TextLabel.show(line, i1.d_2.C(base, 0.0f, 3, 0.0f, 0.0f, 13), lineColor, lineSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 24624, 0, 262120)
                }
                composer.p(false)
                val reloginLabel = I18n.tr("\u91cd\u65b0\u767b\u5f55\u8865\u9f50\u6743\u9650")
                // The relogin callback is rebuilt only when the navigator changes or no callback
                // is stored.
                val navigatorChanged = composer.h(navigator)
                var onRelogin = composer.O()
                if (navigatorChanged || onRelogin === empty) {
                    onRelogin = NavActions(navigator, 27)
                    composer.m0(onRelogin)
                }
                Controls.linkButton(reloginLabel, 0L, onRelogin as () -> Unit, composer, 0, 2)
                i1.d_2.h(composer, i1.c2_2.d(base, 8))
                composer.p(false)
            } else {
                composer.b0(-1873156675)
                composer.p(false)
            }
            // A null rate limit or a null resources map makes every lookup below return null. In
            // that case no quota bars and no reset line appear.
            val rateLimit = rateLoader.state.value as RateLimit?
            val resources: Map<String, RateItem>? = rateLimit?.resources
            composer.b0(2017790048)
            // The three resource keys are checked in this fixed order. Only the third label is
            // translated.
            val quotas = listOf(
                Pair("core", "REST API"),
                Pair("graphql", "GraphQL"),
                Pair("search", I18n.tr("\u641c\u7d22")),
            )
            for (quota in quotas) {
                val resourceKey = quota.first
                val label = quota.second
                val item: RateItem? = resources?.get(resourceKey)
                // A missing key still opens and closes its own group, so the loop emits a group
                // for each of the three keys whether or not a bar is drawn.
                if (item == null) {
                    composer.b0(-1582149379)
                    composer.p(false)
                    continue
                }
                composer.b0(-1582149378)
                // A bar uses the negative colour when remaining is below a tenth of limit. For
                // example, a limit of 5000 gives a threshold of 500, so 499 remaining is drawn
                // negative and 500 is drawn positive.
                Visuals.quotaBar(I18n.format("{0}  \u5269\u4f59 {1}/{2}", label, item.remaining, item.limit),
                        item.remaining, item.limit, if (item.remaining < item.limit / 10) palette.negative else palette.positive,
                        null, composer, 0, 16)
                composer.p(false)
            }
            composer.p(false)
            // Only the core resource provides the reset time. If the map has no core entry, the
            // reset line is skipped even when other quotas are shown.
            val core: RateItem? = resources?.get("core")
            if (core == null) {
                composer.b0(-1872708912)
                composer.p(false)
            } else {
                composer.b0(-1872708911)
                val resetText = I18n.format("\u91cd\u7f6e\u65f6\u95f4\uff1a{0}",
                        Instant.ofEpochSecond(core.reset).atZone(ZoneId.systemDefault()).toLocalTime().withNano(0))
                val resetSize = u4.a_2.e(12)
                TextLabel.show(resetText, null, palette.subtleText, resetSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                composer.p(false)
            }
            // A spacer derived from base and 8 separates the rate section from the closing note.
            i1.d_2.h(composer, i1.c2_2.d(base, 8))
            val etagNote = I18n.tr("\u672c\u5e94\u7528\u5229\u7528 ETag \u6761\u4ef6\u8bf7\u6c42\u7f13\u5b58\u6570\u636e\uff0c\u672a\u53d8\u5316\u7684\u5185\u5bb9\u4e0d\u6d88\u8017\u914d\u989d\u3002")
            val noteSize = u4.a_2.e(12)
            TextLabel.show(etagNote, null, palette.subtleText, noteSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Branch 15 passes the list, picker state and two callbacks straight to Pickers.itemPicker,
     * with the flag value from g2.s_2.M(1).
     */
    private fun itemPicker(p1: Any?, p2: Any?): Any {
        val items = first as List<*>
        val pickerState = second as PickerState
        val onSelect = third as (Any?) -> Unit
        val onRemove = fourth as (Any?) -> Unit
        val composer = p1 as g2.i0_2
        Pickers.itemPicker(items, pickerState, onSelect, onRemove, composer, g2.s_2.M(1))
        return Unit
    }

    /**
     * Branch 16: a column listing organizations from the loader. Each row is clickable, shows an
     * avatar and the login, and sets the selection through ClickActions. An empty message appears
     * when there are no organizations.
     */
    private fun orgList(p1: Any?, p2: Any?): Any {
        val loader = first as Loader
        val palette = second as Palette
        val selectedOrg = third as g2.e1_2
        val navigator = fourth as Navigator
        val composer = p1 as g2.i0_2
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val skipFlag = flags and 1
        val applier = composer.a_3
        if (composer.R(skipFlag, changed)) {
            // Unlike userListSection, a null loader value is treated as an empty list, so the
            // empty message shows instead of a cast failure.
            var orgs = loader.state.value as List<*>?
            if (orgs == null) {
                orgs = emptyList<Any?>()
            }
            val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val base = x2.n_2.a
            val modifier = x2.a_2.c(composer, base)
            val factory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, columnPolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, modifier, x3.g_2.d)
            // Both sides open a group, and the composer.p(false) after the if/else closes
            // whichever one was opened.
            if (orgs.isEmpty()) {
                composer.b0(-1297681056)
                val emptyText = I18n.tr("\u6682\u65e0\u516c\u5f00\u7ec4\u7ec7")
                val emptyColor = palette.subtleText
                val emptySize = u4.a_2.e(13)
                TextLabel.show(emptyText, null, emptyColor, emptySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            } else {
                composer.b0(-1573354215)
            }
            composer.p(false)
            composer.b0(-1297678310)
            // Each element is cast to Org as the loop reaches it. A non-Org element would throw at
            // that point.
            for (org in orgs as List<Org>) {
                val fullWidth = i1.c2_2.c(base, 1.0f)
                // The click callback is rebuilt when the selection state, the navigator or this
                // org changes. Because each row checks its own org, every row gets a callback
                // bound to its own element.
                val clickChanged = composer.f(selectedOrg) or composer.h(navigator) or composer.f(org)
                var onClick = composer.O()
                if (clickChanged || onClick === g2.m_2.a) {
                    onClick = ClickActions(navigator, org, selectedOrg, 2)
                    composer.m0(onClick)
                }
                // The click handler is set on a full-width modifier before padding is applied, so
                // the padded area is also clickable.
                val rowModifier = i1.d_2.A(c1.p_2.l(fullWidth, false, null, null, onClick as () -> Unit, 15), 0.0f, 8, 1)
                val rowAlignment = x2.b_2.b0
                // Each row opens its own node with a row policy and closes it with the
                // composer.p(true) at the end of the loop body, inside the group opened before the
                // loop.
                val rowPolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val materialized = x2.a_2.c(composer, rowModifier)
                val rowFactory = x3.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(rowFactory)
                } else {
                    composer.p0()
                }
                g2.s_2.K(composer, rowPolicy, x3.g_2.f)
                g2.s_2.K(composer, rowLocals, x3.g_2.e)
                g2.s_2.K(composer, rowKeyHash, x3.g_2.g)
                g2.s_2.G(composer, x3.g_2.h)
                g2.s_2.K(composer, materialized, x3.g_2.d)
                // Draws a 32-sized avatar from org.avatarUrl, then a horizontal gap derived from
                // 12, then the login text.
                Visuals.avatar(org.avatarUrl, 32, null, true, composer, 3120, 20)
                i1.d_2.h(composer, i1.c2_2.p(base, 12))
                TextLabel.show(org.login, null, palette.text, u4.a_2.e(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 262122)
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Branch 17 forwards title, message, confirm label and the confirm callback to
     * Screens.confirmContent, using the flag value from g2.s_2.M(3073).
     */
    private fun confirmContent(p1: Any?, p2: Any?): Any {
        val title = first as String
        val message = second as String
        val confirmLabel = third as String
        val onConfirm = fourth as () -> Unit
        val composer = p1 as g2.i0_2
        Screens.confirmContent(title, message, confirmLabel, onConfirm, composer, g2.s_2.M(3073))
        return Unit
    }

    /**
     * Branch 18: the body of a release-delete dialog. It shows a question that names the release,
     * a note that names release.tagName, and an error notice when errorState holds a string.
     */
    private fun deleteReleaseBody(p1: Any?, p2: Any?): Any {
        val releaseName = first as String
        val palette = second as Palette
        val release = third as Release
        val errorState = fourth as g2.e1_2
        val composer = p1 as g2.i0_2
        val flags = p2 as Int
        if (composer.R(flags and 1, (flags and 3) != 2)) {
            val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val base = x2.n_2.a
            val modifier = x2.a_2.c(composer, base)
            val factory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, columnPolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, modifier, x3.g_2.d)
            val question = I18n.format("\u786e\u5b9a\u5220\u9664 {0} \u5417\uff1f\u53d1\u5e03\u8bf4\u660e\u548c\u4e0a\u4f20\u7684\u8d44\u6e90\u6587\u4ef6\u4f1a\u4e00\u5e76\u5220\u9664\uff0c\u4e14\u65e0\u6cd5\u6062\u590d\u3002",
                    releaseName)
            val questionSize = u4.a_2.e(14)
            TextLabel.show(question, null, palette.text, questionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            i1.d_2.h(composer, i1.c2_2.d(base, 6))
            val tagNote = I18n.format("\u6807\u7b7e {0} \u4e0d\u4f1a\u88ab\u5220\u9664\u3002", release.tagName)
            val tagSize = u4.a_2.e(13)
            TextLabel.show(tagNote, null, palette.subtleText, tagSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            // Only a non-null value produces Controls.errorNotice. Each path opens its own group,
            // and the composer.p(false) below closes it.
            val error = errorState.value as String?
            if (error == null) {
                composer.b0(622100208)
            } else {
                composer.b0(622100209)
                Controls.errorNotice(error, null, null, composer, 0, 6)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Branch 19 forwards label, value, style and modifier to Screens.statusRow.
     */
    private fun statusRow(p1: Any?, p2: Any?): Any {
        val label = first as String
        val value = second as String
        val style = third as StatusStyle
        val modifier = fourth as x2.q_2
        val composer = p1 as g2.i0_2
        Screens.statusRow(label, value, style, modifier, composer, g2.s_2.M(1))
        return Unit
    }

    /**
     * Branch 20: a spaced column with a user-name field and, below it, a row with a permission
     * label and a dropdown. Both inputs write back through InputUpdaters, 19 for the name and 20
     * for the selected index.
     */
    private fun inviteForm(p1: Any?, p2: Any?): Any {
        val userNameState = first as g2.e1_2
        val palette = second as Palette
        val permissions = third as List<*>
        val permissionIndex = fourth as g2.e1_2
        val composer = p1 as g2.i0_2
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val skipFlag = flags and 1
        val applier = composer.a_3
        if (composer.R(skipFlag, changed)) {
            // Here the column passes i1.j_2.g(10) instead of i1.j_2.c, with 6 as the last
            // argument, unlike the plain columns above.
            val columnPolicy = i1.u_2.a(i1.j_2.g(10), x2.b_2.d0, composer, 6)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val base = x2.n_2.a
            val modifier = x2.a_2.c(composer, base)
            val factory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            val setPolicy = x3.g_2.f
            g2.s_2.K(composer, columnPolicy, setPolicy)
            val setLocals = x3.g_2.e
            g2.s_2.K(composer, locals, setLocals)
            val boxedHash: Int = keyHash
            val setKeyHash = x3.g_2.g
            g2.s_2.K(composer, boxedHash, setKeyHash)
            val reuse = x3.g_2.h
            g2.s_2.G(composer, reuse)
            val setModifier = x3.g_2.d
            g2.s_2.K(composer, modifier, setModifier)
            val userName = userNameState.value as String
            var onUserName = composer.O()
            val empty = g2.m_2.a
            // Built once with no change check, so a new userNameState object on a later pass would
            // not be picked up.
            if (onUserName === empty) {
                onUserName = InputUpdaters(userNameState, 19)
                composer.m0(onUserName)
            }
            Inputs.textField(userName, onUserName as (String) -> Unit, I18n.tr("GitHub \u7528\u6237\u540d"), null, false, 0, false, null, null,
                    null, null, null, false, composer, 48, 0, 16376)
            val rowAlignment = x2.b_2.b0
            // The nested row reuses the column's factory and setter values, so it is created the
            // same way as the column.
            val rowPolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = x2.a_2.c(composer, base)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, rowPolicy, setPolicy)
            g2.s_2.K(composer, rowLocals, setLocals)
            // This single Outlines.setKeyHash call takes the place of the key-hash and reuse
            // setter pair used in the column above.
            Outlines.setKeyHash(rowKeyHash, composer, setKeyHash, composer, reuse)
            g2.s_2.K(composer, rowModifier, setModifier)
            TextLabel.show(I18n.tr("\u6743\u9650\uff1a"), null, palette.subtleText, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24576, 0, 262122)
            // permissionIndex must hold a Number within 0 until permissions.size, and the element
            // at that position must be a String. Otherwise the list access or one of the casts
            // throws.
            val selected = ScopeNames.display(permissions[(permissionIndex.value as Number).toInt()] as String)
            // Every permission is mapped through ScopeNames.display, so the options line up with
            // permissions index for index, and the selected text matches its option.
            val options = permissions.map { ScopeNames.display(it as String) }
            var onPermission = composer.O()
            if (onPermission === empty) {
                onPermission = InputUpdaters(permissionIndex, 20)
                composer.m0(onPermission)
            }
            // The dropdown reports the chosen position as an Int, which the updater stores into
            // permissionIndex.
            Inputs.dropdown(selected, options, onPermission as (Int) -> Unit, null, false, false, composer, 384, 56)
            // The first composer.p(true) closes the row and the second closes the column, in
            // reverse order of the two composer.f0() calls.
            composer.p(true)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Branch 22: a spaced column with a removal question that formats userName, owner and repo
     * into one message, followed by a smaller note in palette.subtleText.
     */
    private fun removeCollaboratorBody(p1: Any?, p2: Any?): Any {
        val userName = first as String
        val owner = second as String
        val repo = third as String
        val palette = fourth as Palette
        val composer = p1 as g2.i0_2
        val flags = p2 as Int
        if (composer.R(flags and 1, (flags and 3) != 2)) {
            val columnPolicy = i1.u_2.a(i1.j_2.g(8), x2.b_2.d0, composer, 6)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = x2.a_2.c(composer, x2.n_2.a)
            val factory = x3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, columnPolicy, x3.g_2.f)
            g2.s_2.K(composer, locals, x3.g_2.e)
            g2.s_2.K(composer, keyHash, x3.g_2.g)
            g2.s_2.G(composer, x3.g_2.h)
            g2.s_2.K(composer, modifier, x3.g_2.d)
            TextLabel.show(I18n.format("\u786e\u5b9a\u5c06 {0} \u4ece {1}/{2} \u79fb\u9664\u5417\uff1f", userName, owner, repo), null, palette.text,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
            TextLabel.show(I18n.tr("\u79fb\u9664\u540e\u5bf9\u65b9\u5c06\u7acb\u5373\u5931\u53bb\u6b64\u4ed3\u5e93\u7684\u8bbf\u95ee\u6743\u9650\u3002"),
                    null, palette.subtleText, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Branch 21 forwards loader, title, subtitle and selection callback to Screens.loaderPanel.
     */
    private fun loaderPanel(p1: Any?, p2: Any?): Any {
        val loader = first as Loader
        val title = second as String
        val subtitle = third as String
        val onSelect = fourth as (Any?) -> Unit
        val composer = p1 as g2.i0_2
        Screens.loaderPanel(loader, title, subtitle, onSelect, composer, g2.s_2.M(3073))
        return Unit
    }

    /**
     * Branch 23 forwards title, text, change callback and editorState to Screens.editorPanel, with
     * the flag value from g2.s_2.M(385).
     */
    private fun editorPanel(p1: Any?, p2: Any?): Any {
        val title = first as String
        val text = second as String
        val onChange = third as (String) -> Unit
        val editorState = fourth as EditorState
        val composer = p1 as g2.i0_2
        Screens.editorPanel(title, text, onChange, editorState, composer, g2.s_2.M(385))
        return Unit
    }

    /**
     * Branch 24 forwards the issue, its labels, listState and open callback to
     * IssueViews.issueRow.
     */
    private fun issueRow(p1: Any?, p2: Any?): Any {
        val issue = first as Issue
        val labels = second as List<*>
        val listState = third as a0.m_2
        val onOpen = fourth as (Any?) -> Unit
        val composer = p1 as g2.i0_2
        IssueViews.issueRow(issue, labels, listState, onOpen, composer, g2.s_2.M(1))
        return Unit
    }

    /**
     * Branches 0, 5, 7, 9 and 10 have no return of their own. They fall out of the when and reach
     * the final return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (index) {
            0 -> {
                // Branch 0 forwards the host model, state, actions and content to
                // ScreenHost.content, with no flag test of its own.
                val model = first as HostModel
                val state = second as HostState
                val actions = third as HostActions
                val content = fourth as r2.d_2
                val composer = p1 as g2.i0_2
                ScreenHost.content(model, state, actions, content, composer, g2.s_2.M(1))
            }
            1 -> {
                val firstScroll = first as c1.c2_2
                val secondScroll = second as c1.c2_2
                val palette = third as Palette
                val text = fourth as String
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    // The scroll modifier layers firstScroll and secondScroll on a full-width base
                    // and adds padding derived from 16, so the text can scroll along both stored
                    // scroll values.
                    val scrollModifier = i1.d_2.y(c1.p_2.q(c1.p_2.u(i1.c2_2.c(i1.w_2.a(), 1.0f), firstScroll, true, true), secondScroll, 14),
                            16)
                    val boxPolicy = i1.o_2.d(x2.b_2.R, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = x2.a_2.c(composer, scrollModifier)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, boxPolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, modifier, x3.g_2.d)
                    val textColor = palette.text
                    val fontSize = u4.a_2.e(13)
                    val lineHeight = u4.a_2.e(19)
                    // The text uses fontSize from 13 and lineHeight from 19, together with the
                    // m4.p_2.c value, passing 3120 and 251754 as the trailing integers.
                    TextLabel.show(text, null, textColor, fontSize, null, m4.p_2.c, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 3120,
                            251754)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            2 -> {
                // Branch 2: a panel for number-matching approval. Third and fourth are read as
                // ApprovalMonitorState and ApprovalSetupState on each access. With no device it
                // offers enabling. With a device it shows the login, a monitor switch, the status,
                // the approve button and the reauth link. Both paths then show the setup notice,
                // the setup error and the monitor error.
                val palette = first as Palette
                val context = second as Context
                val monitorState = third as g2.t2_2
                val setupState = fourth as g2.t2_2
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val padded = i1.d_2.y(x2.n_2.a, 16)
                    val columnPolicy = i1.u_2.a(i1.j_2.g(12), x2.b_2.d0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = x2.a_2.c(composer, padded)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, columnPolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, modifier, x3.g_2.d)
                    TextLabel.show(I18n.tr("GitHub \u6570\u5b57\u5ba1\u6279"), null, palette.text, u4.a_2.e(16), m4.k_2.V, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
                    // A null device selects the setup path. Any device selects the monitoring
                    // path.
                    val device: MobileApprovalDevice? = (monitorState.value as ApprovalMonitorState).device
                    val empty = g2.m_2.a
                    if (device == null) {
                        composer.b0(-1262430580)
                        val session = Session
                        // The explanation text depends only on whether Session.token is null.
                        TextLabel.show(if (session.token == null)
                                    I18n.tr("\u767b\u5f55 GitHub \u540e\u81ea\u52a8\u542f\u7528\u3002\u6536\u5230\u9a8c\u8bc1\u8bf7\u6c42\u65f6\uff0c\u76f4\u63a5\u8f93\u5165\u6d4f\u89c8\u5668\u663e\u793a\u7684\u6570\u5b57\u3002")
                                else I18n.tr("\u5f53\u524d\u767b\u5f55\u65b9\u5f0f\u672a\u6ce8\u518c\u672c\u673a\u9a8c\u8bc1\u8bbe\u5907\uff0c\u9a8c\u8bc1\u8bf7\u6c42\u4e0d\u4f1a\u5f39\u7a97\u3002\u6388\u6743\u4e00\u6b21\u5373\u53ef\u542f\u7528\u3002"),
                                null, palette.subtleText, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                24576, 0, 262122)
                        // busy takes precedence. While setup is busy the label is the in-progress
                        // text whether or not a token exists. Otherwise a null token selects the
                        // login-and-enable text and a present token selects the authorize text.
                        val enableLabel = I18n.tr(if ((setupState.value as ApprovalSetupState).busy)
                                "\u6b63\u5728\u542f\u7528\u2026"
                                else if (session.token == null) "\u767b\u5f55\u5e76\u542f\u7528"
                                else "\u6388\u6743\u542f\u7528")
                        // The button is disabled while setup is busy, so repeated taps do not
                        // start setup again.
                        val enabled = !(setupState.value as ApprovalSetupState).busy
                        val contextChanged = composer.h(context)
                        var onEnable = composer.O()
                        if (contextChanged || onEnable === empty) {
                            // ApprovalActions is built with codes 0 (enable), 1 (cancel), 2
                            // (reauth) and 3 (retry) from the same context. Each is rebuilt only
                            // when the context changes.
                            onEnable = ApprovalActions(context, 0)
                            composer.m0(onEnable)
                        }
                        Controls.button(enableLabel, null, true, false, enabled, null, null, null, onEnable as () -> Unit, composer, 384, 234)
                        // The cancel link appears only while setup reports waitingForBrowser.
                        if ((setupState.value as ApprovalSetupState).waitingForBrowser) {
                            composer.b0(1206218435)
                            val cancelLabel = I18n.tr("\u53d6\u6d88\u6388\u6743")
                            val cancelChanged = composer.h(context)
                            var onCancel = composer.O()
                            if (cancelChanged || onCancel === empty) {
                                onCancel = ApprovalActions(context, 1)
                                composer.m0(onCancel)
                            }
                            Controls.linkButton(cancelLabel, 0L, onCancel as () -> Unit, composer, 0, 2)
                        } else {
                            composer.b0(-1261880361)
                        }
                        composer.p(false)
                        composer.p(false)
                    } else {
                        composer.b0(-1261832249)
                        // Shows the device login with an at-sign prefix and the m4.k_2.U weight.
                        TextLabel.show("@${device.login}", null, palette.text, 0L, m4.k_2.U, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 1572864, 0, 262074)
                        val switchTitle = I18n.tr("\u81ea\u52a8\u68c0\u6d4b 2FA \u8bf7\u6c42")
                        val switchSubtitle = I18n.tr("\u6536\u5230\u8bf7\u6c42\u81ea\u52a8\u5f39\u7a97\uff08\u5e94\u7528\u5728\u540e\u53f0\u65f6\u624d\u53d1\u901a\u77e5\uff09")
                        val monitorEnabled = (monitorState.value as ApprovalMonitorState).enabled
                        val contextChanged = composer.h(context)
                        var onToggle = composer.O()
                        if (contextChanged || onToggle === empty) {
                            // The switch callback receives the new Boolean and is built as
                            // ApprovalSwitches(context, 2). Although it shares code 2 with reauth,
                            // it is a different class.
                            onToggle = ApprovalSwitches(context, 2)
                            composer.m0(onToggle)
                        }
                        Inputs.switchRow(switchTitle, switchSubtitle, monitorEnabled, false, onToggle as (Boolean) -> Unit, composer, 0, 8)
                        val statusText: String
                        // The checks run in this order. Disabled wins first, then a missing
                        // approvedId chooses among request pending, connected and connecting, and
                        // any approvedId gives the approved text. For example, enabled with no
                        // approvedId, no request and connected shows the connected text.
                        if (!(monitorState.value as ApprovalMonitorState).enabled) {
                            statusText = I18n.tr("\u6570\u5b57\u5ba1\u6279\u5df2\u5173\u95ed")
                        } else if ((monitorState.value as ApprovalMonitorState).approvedId == null) {
                            statusText = I18n.tr(if ((monitorState.value as ApprovalMonitorState).request != null)
                                    "\u6709\u4e00\u6761\u9a8c\u8bc1\u8bf7\u6c42\u7b49\u5f85\u786e\u8ba4"
                                    else if ((monitorState.value as ApprovalMonitorState).connected)
                                    "\u5df2\u5f00\u542f\uff0c\u6b63\u5728\u81ea\u52a8\u68c0\u6d4b\u9a8c\u8bc1\u8bf7\u6c42"
                                    else "\u6b63\u5728\u8fde\u63a5 GitHub\u2026")
                        } else {
                            statusText = I18n.tr("\u9a8c\u8bc1\u5df2\u6279\u51c6\uff0c\u8fd4\u56de\u6d4f\u89c8\u5668\u7ee7\u7eed\u767b\u5f55\u3002")
                        }
                        TextLabel.show(statusText, null,
                                if ((monitorState.value as ApprovalMonitorState).approvedId != null) palette.positive else palette.subtleText,
                                u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                        // The approve button appears only while a request is present. Its callback
                        // StaticActions(29) captures nothing, so it is built once.
                        if ((monitorState.value as ApprovalMonitorState).request != null) {
                            composer.b0(1206240819)
                            val approveLabel = I18n.tr("\u8f93\u5165\u6570\u5b57\u5e76\u6279\u51c6")
                            var onApprove = composer.O()
                            if (onApprove === empty) {
                                onApprove = StaticActions(29)
                                composer.m0(onApprove)
                            }
                            Controls.button(approveLabel, null, true, false, false, null, null, null, onApprove as () -> Unit, composer, 100663680,
                                    250)
                        } else {
                            composer.b0(-1261171081)
                        }
                        composer.p(false)
                        // The reauth link needs both a monitor error and a lost connection. An
                        // error while still connected shows no link.
                        if ((monitorState.value as ApprovalMonitorState).error != null
                                && !(monitorState.value as ApprovalMonitorState).connected) {
                            composer.b0(1206245176)
                            val reauthLabel = I18n.tr("\u91cd\u65b0\u6388\u6743")
                            val reauthChanged = composer.h(context)
                            var onReauth = composer.O()
                            if (reauthChanged || onReauth === empty) {
                                onReauth = ApprovalActions(context, 2)
                                composer.m0(onReauth)
                            }
                            Controls.linkButton(reauthLabel, 0L, onReauth as () -> Unit, composer, 0, 2)
                            composer.p(false)
                        } else {
                            composer.b0(-1260969705)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    // The setup notice is shown on both the device and the no-device paths.
                    val notice = (setupState.value as ApprovalSetupState).notice
                    if (notice == null) {
                        composer.b0(-1260927391)
                    } else {
                        composer.b0(-1260927390)
                        TextLabel.show(notice, null, palette.subtleText, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24576, 0, 262122)
                    }
                    composer.p(false)
                    val setupError = (setupState.value as ApprovalSetupState).error
                    if (setupError == null) {
                        composer.b0(-1260847597)
                    } else {
                        composer.b0(-1260847596)
                        val onRetry: (() -> Unit)?
                        if ((setupState.value as ApprovalSetupState).canRetry) {
                            composer.b0(-1229640466)
                            val contextChanged = composer.h(context)
                            var retry = composer.O()
                            if (contextChanged || retry === empty) {
                                retry = ApprovalActions(context, 3)
                                composer.m0(retry)
                            }
                            onRetry = retry as () -> Unit
                            composer.p(false)
                        } else {
                            composer.b0(-1229600725)
                            composer.p(false)
                            onRetry = null
                        }
                        Controls.errorNotice(setupError, null, onRetry, composer, 0, 2)
                    }
                    composer.p(false)
                    // The monitor error text is drawn only while no request is pending, so a
                    // pending request hides it.
                    if ((monitorState.value as ApprovalMonitorState).request == null) {
                        composer.b0(1206258303)
                        val monitorError = (monitorState.value as ApprovalMonitorState).error
                        if (monitorError == null) {
                            composer.b0(-1260698270)
                        } else {
                            composer.b0(-1260698269)
                            TextLabel.show(monitorError, null, palette.negative, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 24576, 0, 262122)
                        }
                        composer.p(false)
                    } else {
                        composer.b0(-1260648297)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                // Branch 3: a box whose modifier is wrapped with an onPlaced callback that writes
                // into sizeState. It draws content inside the box and then calls host.b with a
                // StateActions callback bound to the same sizeState.
                val modifier = first as x2.q_2
                val sizeState = second as g2.e1_2
                val content = fourth as r2.d_2
                val host = third as w1.c_2
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    var onPlaced = composer.O()
                    val empty = g2.m_2.a
                    if (onPlaced === empty) {
                        // This callback and the one at StateActions are built once with no change
                        // check, so both stay bound to the first sizeState they saw.
                        onPlaced = LayoutCallbacks(sizeState, 19)
                        composer.m0(onPlaced)
                    }
                    val measured = v3.x_2.m(modifier, onPlaced as (Any?) -> Unit)
                    val boxPolicy = i1.o_2.d(x2.b_2.R, true)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = x2.a_2.c(composer, measured)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, boxPolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    // The content is invoked with 0 as its flag argument, inside the box node and
                    // before host.b.
                    content.invoke(composer, Integer.valueOf(0))
                    var onHostAction = composer.O()
                    if (onHostAction === empty) {
                        onHostAction = StateActions(sizeState, 28)
                        composer.m0(onHostAction)
                    }
                    host.b(onHostAction as () -> Unit, composer, 6)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            4 -> {
                // Branch 4: picking a subscription mode. It shows a placeholder during the first
                // load, the load error with a retry link, one radio option per SubscriptionMode
                // entry, and a save error read from errorState.
                val loader = first as Loader
                val selectedMode = second as g2.e1_2
                val savingState = third as g2.e1_2
                val errorState = fourth as g2.e1_2
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val base = x2.n_2.a
                    val modifier = x2.a_2.c(composer, base)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, columnPolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, modifier, x3.g_2.d)
                    val loading = loader.isLoading()
                    val currentMode = loader.state
                    // The placeholder appears only while loading with no value yet. A reload that
                    // already has a value keeps showing the options instead.
                    if (loading && currentMode.value == null) {
                        composer.b0(1658402196)
                        Controls.loadingPlaceholder(6, 0, composer, i1.c2_2.d(i1.c2_2.c(base, 1.0f), 96))
                    } else {
                        composer.b0(-129095268)
                    }
                    composer.p(false)
                    val loadError = loader.error()
                    val empty = g2.m_2.a
                    if (loadError == null) {
                        composer.b0(-129067059)
                        composer.p(false)
                    } else {
                        composer.b0(-129067058)
                        // Error colours come from the ThemeLocals.palette lookup, not from a
                        // stored palette, because this branch is not given one.
                        TextLabel.show(loadError, null, (composer.j(ThemeLocals.palette) as Palette).negative, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262138)
                        val retryLabel = I18n.tr("\u91cd\u8bd5")
                        val loaderChanged = composer.h(loader)
                        var onRetry = composer.O()
                        if (loaderChanged || onRetry === empty) {
                            onRetry = LoaderActions(loader, 1)
                            composer.m0(onRetry)
                        }
                        Controls.linkButton(retryLabel, 0L, onRetry as () -> Unit, composer, 0, 2)
                        composer.p(false)
                    }
                    // Options are listed only once the loader holds a value, so a load error with
                    // no value shows just the error and the retry link.
                    if (currentMode.value != null) {
                        composer.b0(-128925667)
                        for (mode in SubscriptionMode.entries) {
                            // A pending choice in selectedMode wins over the loaded value. For
                            // example, a null selection with a loaded mode marks that mode as
                            // selected, and a non-null selection marks the chosen mode instead.
                            var shownMode = selectedMode.value as SubscriptionMode?
                            if (shownMode == null) {
                                shownMode = currentMode.value as SubscriptionMode?
                            }
                            val isSelected = shownMode == mode
                            val title = mode.title
                            val description = mode.description
                            // savingState must hold a Boolean. While it is true, every option is
                            // disabled.
                            val enabled = !(savingState.value as Boolean)
                            // The select callback is rebuilt when the change check on mode.ordinal
                            // fires, so each option keeps a callback bound to its own mode.
                            val modeChanged = composer.d(mode.ordinal)
                            var onSelect = composer.O()
                            if (modeChanged || onSelect === empty) {
                                onSelect = SelectionActions(12, mode, selectedMode)
                                composer.m0(onSelect)
                            }
                            Inputs.radioOption(isSelected, title, description, enabled, onSelect as () -> Unit, composer, 0, 0)
                        }
                        composer.p(false)
                    } else {
                        composer.b0(-128772868)
                        composer.p(false)
                    }
                    val saveError = errorState.value as String?
                    if (saveError == null) {
                        composer.b0(-128751324)
                    } else {
                        composer.b0(-128751323)
                        TextLabel.show(saveError, null, (composer.j(ThemeLocals.palette) as Palette).negative, u4.a_2.e(12), null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262122)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            5 -> {
                // Branch 5 forwards the title, initial text, dismiss callback and submit callback
                // to Forms.inputDialog.
                val title = first as String
                val initial = second as String
                val onDismiss = third as () -> Unit
                val onSubmit = fourth as (String) -> Unit
                val composer = p1 as g2.i0_2
                Forms.inputDialog(title, initial, onDismiss, onSubmit, composer, g2.s_2.M(385))
            }
            6 -> {
                // Branch 6: a floating button in the palette's fabContainer and text colours, with
                // an icon from ThemedIcons(palette, 20). Its click callback is built from scope,
                // loader and listState and is rebuilt when any of them changes.
                val scope = first as CoroutineScope
                val loader = second as Loader
                val listState = third as k1.w_2
                val palette = fourth as Palette
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.h(scope) or composer.h(loader) or composer.f(listState)
                    var onClick = composer.O()
                    if (changed || onClick === g2.m_2.a) {
                        onClick = ScrollToTopAction(scope, loader, listState)
                        composer.m0(onClick)
                    }
                    FloatingButton.show(onClick as () -> Unit, null, null, palette.fabContainer, palette.text, null,
                            r2.i.d(-321283398, ThemedIcons(palette, 20), composer), composer, 12582912, 102)
                } else {
                    composer.U()
                }
                return Unit
            }
            7 -> {
                // Branch 7 forwards the title, confirm label, dismiss callback and content
                // function to Screens.dialogPanel.
                val title = first as String
                val confirmLabel = second as String
                val onDismiss = third as () -> Unit
                val content = fourth as (Any?, Any?) -> Any?
                val composer = p1 as g2.i0_2
                Screens.dialogPanel(title, confirmLabel, onDismiss, content, composer, g2.s_2.M(1))
            }
            8 -> {
                // Branch 8: a contribution summary for one range. It shows a bold title, date
                // notes, coverage warnings, four stat cards, a note about missing line counts, and
                // a weekly chart or a no-data note.
                val range = first as ContributionRange
                val palette = second as Palette
                val summary = third as ContributionSummary
                val snapshot = fourth as ContributionSnapshot
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val padded = i1.d_2.y(x2.n_2.a, 14)
                    val columnPolicy = i1.u_2.a(i1.j_2.g(10), x2.b_2.d0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = x2.a_2.c(composer, padded)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, columnPolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, modifier, x3.g_2.d)
                    TextLabel.show(range.label, null, palette.text, u4.a_2.e(16), m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 262058)
                    // The requested and returned date notes each appear only when their dates are
                    // non-null, and each formats ContributionViews.describe into the message.
                    val requestedDates: ContributionDates? = summary.requestedDates
                    if (requestedDates == null) {
                        composer.b0(2121813948)
                    } else {
                        composer.b0(2121813949)
                        ContributionViews.note(I18n.format("\u8bf7\u6c42\u65e5\u671f\uff1a{0}\uff08UTC\uff09",
                                ContributionViews.describe(requestedDates)), 0L, composer, 0, 2)
                    }
                    composer.p(false)
                    val availableDates: ContributionDates? = summary.availableDates
                    if (availableDates == null) {
                        composer.b0(2121904251)
                    } else {
                        composer.b0(2121904252)
                        ContributionViews.note(I18n.format("\u8fd4\u56de\u5468\u6570\u636e\uff1a{0}\uff08UTC\uff09",
                                ContributionViews.describe(availableDates)), 0L, composer, 0, 2)
                    }
                    composer.p(false)
                    val all = ContributionRange.All
                    // For the All range only the cumulative-count note is shown. For any other
                    // range the coverage notes depend on rangeUnavailable, which hides all of them
                    // when true.
                    if (range == all) {
                        composer.b0(2122008319)
                        ContributionViews.note(I18n.tr("\u63d0\u4ea4\u6570\u4f7f\u7528 GitHub \u7684\u7d2f\u8ba1\u603b\u6570\u3002\u5468\u8d8b\u52bf\u4e0e\u884c\u6570\u4ec5\u8986\u76d6\u8fd4\u56de\u7684\u5468\u6570\u636e\u3002"),
                                0L, composer, 0, 2)
                        composer.p(false)
                    } else if (!summary.rangeUnavailable) {
                        composer.b0(2122141991)
                        val includedDates: ContributionDates? = summary.includedDates
                        if (includedDates == null) {
                            composer.b0(2122168092)
                        } else {
                            composer.b0(2122168093)
                            ContributionViews.note(I18n.format("\u8ba1\u5165\u6574\u5468\uff1a{0}\uff08UTC\uff09",
                                    ContributionViews.describe(includedDates)), 0L, composer, 0, 2)
                        }
                        composer.p(false)
                        // This caution appears only when includedDates is non-null and equal to
                        // availableDates, meaning the selection already spans every returned week.
                        if (summary.includedDates != null && summary.includedDates == summary.availableDates) {
                            composer.b0(2122325449)
                            ContributionViews.note(I18n.tr("\u6240\u9009\u8303\u56f4\u5df2\u8986\u76d6 GitHub \u8fd4\u56de\u7684\u5168\u90e8\u5468\u6570\u636e\uff0c\u5404\u65f6\u95f4\u8303\u56f4\u7684\u6570\u503c\u4f1a\u76f8\u540c\u3002"),
                                    palette.caution, composer, 0, 0)
                            composer.p(false)
                        } else {
                            composer.b0(2122427315)
                            composer.p(false)
                        }
                        if (summary.boundaryWeeksIncluded) {
                            composer.b0(2008129766)
                            ContributionViews.note(I18n.tr("\u5305\u542b\u4e0e\u65e5\u671f\u8303\u56f4\u91cd\u53e0\u7684\u5b8c\u6574\u5468\uff0c\u8fb9\u754c\u63d0\u4ea4\u65e0\u6cd5\u7cbe\u786e\u5230\u5929\u3002"),
                                    palette.caution, composer, 0, 0)
                        } else {
                            composer.b0(2122533459)
                        }
                        composer.p(false)
                        if (summary.partialCoverage) {
                            composer.b0(2008132996)
                            ContributionViews.note(I18n.tr("\u6240\u9009\u65e5\u671f\u672a\u88ab\u8fd4\u56de\u6570\u636e\u5b8c\u6574\u8986\u76d6\uff0c\u4ec5\u6c47\u603b\u53ef\u7528\u6574\u5468\u3002"),
                                    palette.caution, composer, 0, 0)
                        } else {
                            composer.b0(2122631667)
                        }
                        composer.p(false)
                        composer.p(false)
                    } else {
                        composer.b0(2122645555)
                        composer.p(false)
                    }
                    Controls.divider(0, 1, composer, null)
                    // The line-count label switches to its alternative text only for the All range
                    // when summary.linesCoverAllCommits is false.
                    val linesScope = I18n.tr(if (range == all && !summary.linesCoverAllCommits)
                            "\u8fd4\u56de\u5468\u6570\u636e" else "\u6240\u9009\u7edf\u8ba1")
                    val contributorsLabel = I18n.tr("\u8d21\u732e\u8005")
                    // The contributor count is null, and is shown as unavailable, when the range
                    // is unavailable, or when there are no records and the status is not Empty.
                    // For example, an Empty status with no records still shows 0.
                    val contributorCount: Long? = if (!summary.rangeUnavailable && (!snapshot.records.isEmpty()
                            || snapshot.status == ContributionStatus.Empty))
                        summary.contributors.size.toLong() else null
                    val textColor = palette.text
                    val contributorsCard = StatCard(contributorsLabel, contributorCount, textColor, "")
                    // The commits label depends only on whether the range is All.
                    val commitsLabel = I18n.tr(if (range == all) "\u7d2f\u8ba1\u63d0\u4ea4" else "\u6574\u5468\u63d0\u4ea4")
                    val commits = summary.commits
                    val commitsColor = palette.highlight
                    val commitsCard = StatCard(commitsLabel, commits, commitsColor, "")
                    val additionsLabel = I18n.format("\u65b0\u589e\u884c \u00b7 {0}", linesScope)
                    val additions = summary.additions
                    val additionsColor = palette.positive
                    val additionsCard = StatCard(additionsLabel, additions, additionsColor, "+")
                    val deletionsLabel = I18n.format("\u5220\u9664\u884c \u00b7 {0}", linesScope)
                    val deletions = summary.deletions
                    val deletionsColor = palette.negative
                    // The additions card uses a "+" prefix and the deletions card a different
                    // prefix character. Both use the label that embeds linesScope.
                    val deletionsCard = StatCard(deletionsLabel, deletions, deletionsColor, "\u2212")
                    ContributionViews.statCards(listOf(contributorsCard, commitsCard, additionsCard, deletionsCard), composer, 0)
                    // The unavailable-data note is added when either additions or deletions is
                    // null.
                    if (summary.additions != null && summary.deletions != null) {
                        composer.b0(2123559187)
                        composer.p(false)
                    } else {
                        composer.b0(2123477502)
                        ContributionViews.note(I18n.tr("\u2014 \u8868\u793a\u6570\u636e\u4e0d\u53ef\u7528\u3002\u5927\u4ed3\u5e93\u53ef\u80fd\u4e0d\u63d0\u4f9b\u589e\u5220\u884c\u6570\uff1b\u672a\u8fd4\u56de\u7684\u6307\u6807\u4e0d\u4f1a\u663e\u793a\u4e3a\u96f6\u3002"),
                                0L, composer, 0, 2)
                        composer.p(false)
                    }
                    // The weekly chart needs the Statistics source, a non-empty weekly list and an
                    // available range. If any of the three is missing, the no-data note is shown
                    // instead.
                    if (snapshot.source == ContributionSource.Statistics && !summary.weekly.isEmpty()
                            && !summary.rangeUnavailable) {
                        composer.b0(2123688705)
                        Controls.divider(0, 1, composer, null)
                        ContributionViews.weeklyChart(summary.weekly, 90, composer, 48)
                        composer.p(false)
                    } else {
                        composer.b0(2123806009)
                        ContributionViews.note(I18n.tr("\u5468\u8d8b\u52bf\u6682\u65e0\u53ef\u7528\u6570\u636e"), 0L, composer, 0, 2)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            9 -> {
                // Branch 9 forwards the users, the nullable error and both callbacks to
                // UserViews.userList. It is the same call that userListSection makes with its own
                // cached callbacks.
                val users = first as List<*>
                val error = second as String?
                val onOpen = third as () -> Unit
                val onRetry = fourth as () -> Unit
                val composer = p1 as g2.i0_2
                UserViews.userList(users, error, onOpen, onRetry, composer, g2.s_2.M(1))
            }
            10 -> {
                // Branch 10 forwards the login, user, subtitle and open callback to
                // UserViews.userCard.
                val login = first as String
                val user = second as User
                val subtitle = third as String
                val onOpen = fourth as () -> Unit
                val composer = p1 as g2.i0_2
                UserViews.userCard(login, user, subtitle, onOpen, composer, g2.s_2.M(1))
            }
            11 -> return userListSection(p1, p2)
            12 -> return queryEditor(p1, p2)
            13 -> {
                // Branch 13: a popup menu that opens while expandedState is true, with the
                // palette's menuBackground. The dismiss callback is built once as
                // MenuToggles(expandedState, 8), and MenuContent receives the options, onSelect,
                // palette and expandedState.
                val palette = first as Palette
                val expandedState = second as g2.e1_2
                val options = third as List<*>
                val onSelect = fourth as (Any?) -> Unit
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val expanded = expandedState.value as Boolean
                    var onDismiss = composer.O()
                    if (onDismiss === g2.m_2.a) {
                        onDismiss = MenuToggles(expandedState, 8)
                        composer.m0(onDismiss)
                    }
                    PopupMenu.show(expanded, onDismiss as () -> Unit, null, 0L, null, null, null, palette.menuBackground, 0.0f, 0.0f,
                            r2.i.d(-171750173, MenuContent(options, onSelect, palette, expandedState, 12), composer), composer, 48, 1916)
                } else {
                    composer.U()
                }
                return Unit
            }
            14 -> return tokenInfo(p1, p2)
            15 -> return itemPicker(p1, p2)
            16 -> return orgList(p1, p2)
            17 -> return confirmContent(p1, p2)
            18 -> return deleteReleaseBody(p1, p2)
            19 -> return statusRow(p1, p2)
            20 -> return inviteForm(p1, p2)
            21 -> return loaderPanel(p1, p2)
            22 -> return removeCollaboratorBody(p1, p2)
            23 -> return editorPanel(p1, p2)
            24 -> return issueRow(p1, p2)
            else -> {
                // Default branch: an action icon. When an update is available, it installs the
                // update through a callback built from onDismiss, the update info and context.
                // Otherwise it triggers a check through UpdateCheckAction(scope, 1).
                val onDismiss = first as () -> Unit
                val context = second as Context
                val scope = third as CoroutineScope
                val palette = fourth as Palette
                val composer = p1 as g2.i0_2
                val flags = p2 as Int
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val update = Update
                    val available: Update.Info? = update.available
                    val empty = g2.m_2.a
                    if (available != null) {
                        composer.b0(-1598514777)
                        // The install callback is rebuilt when onDismiss, the update info or the
                        // context changes, so a newer update object gets its own callback.
                        val changed = composer.f(onDismiss) or composer.f(available) or composer.h(context)
                        var onInstall = composer.O()
                        if (changed || onInstall === empty) {
                            onInstall = ClickActions(onDismiss, available, context)
                            composer.m0(onInstall)
                        }
                        ActionIcon.show(onInstall as () -> Unit, null, false, null, null, null, r2.i.d(261823947, ThemedContent(palette, 2), composer),
                                composer, 805306368, 510)
                        composer.p(false)
                    } else {
                        composer.b0(-1598247309)
                        val scopeChanged = composer.h(scope)
                        var onCheck = composer.O()
                        if (scopeChanged || onCheck === empty) {
                            onCheck = UpdateCheckAction(scope, 1)
                            composer.m0(onCheck)
                        }
                        // The check icon is disabled while Update.checking is true, so a second
                        // check cannot begin from this icon until that flag clears.
                        ActionIcon.show(onCheck as () -> Unit, null, !update.checking, null, null, null,
                                r2.i.d(-2083720108, ThemedContent(palette, 3), composer), composer, 805306368, 506)
                        composer.p(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
        }
        return Unit
    }
}
