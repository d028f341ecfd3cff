/*
 * Runs one of eighteen bodies chosen by the integer kind: kinds 0 to 16 each have their own arm,
 * and any other value falls to the widget configuration preview. Most arms cast p1 to g2.i0_2 and
 * p2 to an Int flag word. They then either emit text, buttons and nested layout nodes through that
 * object, or pass the captured values to a composable in ProfileComposables, ReviewDialogs or
 * WidgetComposables. Kind 8 instead takes a ToggleItem and a Boolean and starts work through
 * ac.n_2.e. The captured values sit in first, second and third, set once by a constructor, and
 * their types differ per kind. The constructor and kind used must therefore match the casts that
 * arm performs.
 */
package app.ui4

import app.navigation.LinkOpener as LinkLambda
import android.content.Context
import com.pelbevex.R
import com.pelbevex.data.CopilotAssign
import com.pelbevex.data.GitHub
import com.pelbevex.data.OrganizationDirectory
import com.pelbevex.data.Net
import com.pelbevex.data.OrganizationAccess
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.ProjectOwnerKind
import com.pelbevex.data.Reactions
import com.pelbevex.data.Repo
import com.pelbevex.data.Session
import com.pelbevex.data.cardFieldValues
import ui.ToastLambda as ContextLambda
import app.ui3.IssueUiUtils as Controls
import app.i18n.Strings
import model.ButtonState
import app.ui4.DraftAction as ClickLambda
import app.ui4.AccessViewModel
import app.nav.NavigationController
import app.ui4.NavigationAction as NavigatorLambda
import app.ui4.ProjectFieldsFlowContent as FieldListLambda
import app.ui4.ProfileState
import kotlinx.coroutines.CoroutineScope as TaskScope
import state.UserState
import app.theme.ThemeColors
import widgets.WidgetComposables
import widgets.WidgetSettings
import g2.*
import u4.U
import u4.R
import u4.a
import e3.a
import e3.f
import e3.g
import e3.h
import x2.d

/**
 * Several composable bodies merged into one function object; [kind] selects the body,
 * [first], [second] and [third] hold the values it captured.
 */
class DispatchLambda : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int

    /**
     * First captured value, whose type depends on kind. For example it is a NotificationBulkAction
     * for kind 0, a Repo for kinds 9 and 12, and a nullable ButtonState for kind 14.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(marker: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        // Takes the captures in field order, with kind given before them; first, second and third
        // must hold exactly the types the chosen arm casts to.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Every arm yields Unit. Arms 4, 5, 6, 8, 10, 13, 15 and the default reach the final return;
     * the others return inside their arm. A field or argument of the wrong type makes the arm's
     * leading as-casts throw ClassCastException before any composer call is made.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 shows one confirmation line for a bulk notification action. Done selects
                // the first message template and every other NotificationBulkAction value selects
                // the second. Both fill {0} with the count of selected entries, so three selected
                // entries put 3 into the message.
                val action = first as NotificationBulkAction
                val selected = second as ArrayList<*>
                val colors = third as ThemeColors
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                // Two values derived from changed decide the call. The first is bit 0, and the
                // second is true unless the low two bits equal exactly 2. For changed = 2 it is
                // false; for 0 or 3 it is true. When R returns false only composer.U() runs. Every
                // arm that reads changed uses this same test.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    c2.ua_2.b(
                        if (action == NotificationBulkAction.Done)
                            Strings.format(
                                "\u5c06\u628a\u6240\u9009 {0} \u6761\u901a\u77e5\u4ece\u6536\u4ef6\u7bb1\u79fb\u9664\uff08DELETE /notifications/threads/{id}\uff09\u3002\u6279\u91cf\u5b8c\u6210\u65e0\u6cd5\u9010\u6761\u64a4\u9500\u3002",
                                selected.size
                            )
                        else
                            Strings.format(
                                "\u5c06\u5ffd\u7565\u6240\u9009 {0} \u4e2a\u7ebf\u7a0b\uff08PUT .../subscription {ignored:true}\uff09\uff0c\u4e4b\u540e\u5373\u4f7f\u88ab @ \u4e5f\u4e0d\u518d\u6536\u5230\u901a\u77e5\u3002",
                                selected.size
                            ),
                        null, colors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262138
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> {
                // Kind 1 renders one organization access check. It shows the check name, coloured
                // positive when check.ok is true and negative otherwise, then the check message in
                // muted 14-size text, then an SSO link button only when ssoUrl is non-null.
                val check = first as OrganizationAccess.Check
                val colors = third as ThemeColors
                val context = second as Context
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val modifier = i1.d_2.y(x2.n_2.a, 16f)
                    val measurePolicy = i1.u_2.a(i1.j_2.g(8f), x2.b_2.d0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = x2.a_2.c(composer, modifier)
                    val factory = x3.g_2.b
                    // Every f0() in this file is later balanced by a composer.p(true); here that
                    // call comes at the end of the arm, after the optional SSO button. Whether
                    // k(factory) or p0() follows depends only on composer.S.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // The five s_2 calls hand over measurePolicy, locals, keyHash, the x3.g_2.h
                    // target and materialized, in that order. The same sequence follows every f0()
                    // in this file, so a new node should copy it whole.
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    c2.ua_2.b(
                        check.name, null, if (check.ok) colors.positive else colors.negative, 0L, m4.k_2.V, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074
                    )
                    c2.ua_2.b(
                        check.message, null, colors.textMuted, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 24576, 0, 262122
                    )
                    // Copying into a local lets the null check smart-cast ssoUrl to non-null for
                    // composer.f and LinkLambda.
                    val ssoUrl = check.ssoUrl
                    if (ssoUrl == null) {
                        // The two branches pass different b0 keys. Both are balanced by the single
                        // composer.p(false) after the if, so each path must keep exactly one b0
                        // before it.
                        composer.b0(-464246966)
                    } else {
                        composer.b0(-464246965)
                        val label = Strings.text("\u5b8c\u6210 SSO \u6388\u6743")
                        // Kotlin's Boolean or does not short-circuit, so composer.h(context) and
                        // composer.f(ssoUrl) both run on every pass. Switching to || would skip
                        // the second call whenever the first returns true.
                        val invalid = composer.h(context) or composer.f(ssoUrl)
                        var onClick = composer.O()
                        // A new LinkLambda is built and stored with m0 only when either check
                        // returned true or O() gave back the value g2.m_2.a. Otherwise the object
                        // from O() is reused as the click handler.
                        if (invalid || onClick === g2.m_2.a) {
                            onClick = LinkLambda(context, ssoUrl, 25)
                            composer.m0(onClick)
                        }
                        Controls.LinkButton(label, 0L, onClick as Function0<*>, composer, 0, 2)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            2 -> {
                // Kind 2 shows the signed-in login together with the organization name, the token
                // scopes read from viewModel.orgAccess, and a fixed explanatory note.
                val orgName = first as String
                val colors = third as ThemeColors
                val viewModel = second as AccessViewModel
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val modifier = i1.d_2.y(x2.n_2.a, 16f)
                    val measurePolicy = i1.u_2.a(i1.j_2.g(8f), x2.b_2.d0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = x2.a_2.c(composer, modifier)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    // With login user1 and orgName acme the title reads "user1 · acme".
                    val title = "${Session.login} \u00b7 $orgName"
                    c2.ua_2.b(
                        title, null, colors.text, 0L, m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572864, 0, 262074
                    )
                    // The value is cast to a nullable OrganizationDirectory, so a null directory
                    // and a directory with null scopes both produce the first message below.
                    val access = viewModel.orgAccess.value as OrganizationDirectory?
                    val scopes = access?.scopes
                    // There are three cases. Null scopes give one fixed message, and scopes made
                    // only of spaces give another. Any other value is shown unchanged, and the
                    // result fills {0} of the permissions line.
                    val shownScopes = if (scopes == null) {
                        Strings.text("\u672a\u8bfb\u53d6\u5230 scopes")
                    } else if (scopes.isBlank()) {
                        Strings.text("\u6b64\u7c7b Token \u4e0d\u8fd4\u56de scopes\uff1b\u8bf7\u68c0\u67e5\u8d44\u6e90\u6240\u6709\u8005\u548c\u6388\u6743\u4ed3\u5e93")
                    } else {
                        scopes
                    }
                    c2.ua_2.b(
                        Strings.format("\u6743\u9650\uff1a{0}", shownScopes), null, colors.textMuted, u4.a_2.e(13),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                    )
                    val note = Strings.text("\u767b\u5f55\u548c\u4e24\u6b65\u9a8c\u8bc1\u53ea\u786e\u8ba4\u8eab\u4efd\u3002\u7ec4\u7ec7\u5e94\u7528\u6279\u51c6\u3001\u4ed3\u5e93\u6743\u9650\u3001PAT \u7b56\u7565\u4e0e SSO \u4ecd\u7531 GitHub \u63a7\u5236\u3002")
                    c2.ua_2.b(
                        note, null, colors.textMuted, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122
                    )
                    // Closes the node opened by f0() above; this arm has no b0 group, so this
                    // single p(true) balances it.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                // Kind 3 emits a single projects button for owner, using the oc_table drawable and
                // a tint derived from colors.positive. Its click handler is a NavigatorLambda over
                // navigator and owner.
                val colors = third as ThemeColors
                val navigator = first as NavigationController
                val owner = second as String
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val label = Strings.text("\u9879\u76ee")
                    val tint = e3.u_2(colors.positive)
                    // Both checks always run because or does not short-circuit. The handler is
                    // rebuilt when either check returns true or the stored value is g2.m_2.a.
                    val invalid = composer.h(navigator) or composer.f(owner)
                    var onClick = composer.O()
                    if (invalid || onClick === g2.m_2.a) {
                        onClick = NavigatorLambda(navigator, owner, 11)
                        composer.m0(onClick)
                    }
                    Controls.IconTextButton(
                        R.drawable.oc_table, label, tint, null, null, onClick as Function0<*>, composer, 0, 24
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            4 -> {
                // Kinds 4, 5, 6, 10, 13, 15 and the default only forward their captures and the
                // composer. p2 is cast to Int, so a non-Int still throws, but g2.s_2.M(1) is
                // passed on instead of p2.
                val user = first as UserState
                val owner = second as String
                val name = third as String
                val composer = p1 as g2.i0_2
                p2 as Int
                ProfileComposables.UserProfileContent(user, owner, name, composer, g2.s_2.M(1))
            }
            5 -> {
                // Hands owner kind, owner and name to OwnerProjectsContent in that order.
                val ownerKind = first as ProjectOwnerKind
                val owner = second as String
                val name = third as String
                val composer = p1 as g2.i0_2
                p2 as Int
                ProfileComposables.OwnerProjectsContent(ownerKind, owner, name, composer, g2.s_2.M(1))
            }
            6 -> {
                val title = first as String
                val modifier = second as x2.q_2
                // third must be a Function0 or this cast throws before SectionHeader is reached.
                val onClick = third as Function0<*>
                val composer = p1 as g2.i0_2
                p2 as Int
                ProfileComposables.SectionHeader(title, modifier, onClick, composer, g2.s_2.M(1))
            }
            7 -> {
                // Kind 7 renders a draft project item. A column holds a row with the draft icon
                // and label, then the body text, then the item's field values in a flow.
                val item = first as ProjectItem
                val colors = third as ThemeColors
                val detail = second as ProjectDetail
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val base = x2.n_2.a
                    val modifier = c1.p_2.u(i1.c2_2.f(base, 0.0f, 420f, 1), c1.p_2.t(composer), true, true)
                    val columnPolicy = i1.u_2.a(i1.j_2.g(10f), x2.b_2.d0, composer, 6)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = x2.a_2.c(composer, modifier)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // The x3.g_2 targets are kept in locals so the nested row below reuses the
                    // same five targets and the same factory.
                    val setMeasurePolicy = x3.g_2.f
                    g2.s_2.K(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = x3.g_2.e
                    g2.s_2.K(composer, columnLocals, setLocals)
                    val setKeyHash = x3.g_2.g
                    g2.s_2.K(composer, columnHash, setKeyHash)
                    val applyKeyHash = x3.g_2.h
                    g2.s_2.G(composer, applyKeyHash)
                    val setModifier = x3.g_2.d
                    g2.s_2.K(composer, columnModifier, setModifier)
                    // The row is a second node, opened inside the column and balanced by the
                    // p(true) right after the label text. Moving that call would change which node
                    // receives the body and field flow.
                    val rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.b0, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = x2.a_2.c(composer, base)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, rowPolicy, setMeasurePolicy)
                    g2.s_2.K(composer, rowLocals, setLocals)
                    g2.s_2.K(composer, rowHash, setKeyHash)
                    g2.s_2.G(composer, applyKeyHash)
                    g2.s_2.K(composer, rowModifier, setModifier)
                    Controls.TintedIcon(R.drawable.oc_issue_draft, colors.textMuted, 14, null, null, composer, 384, 24)
                    val gap = 6f
                    i1.d_2.h(composer, i1.c2_2.p(base, gap))
                    c2.ua_2.b(
                        Strings.text("\u8349\u7a3f"), null, colors.textMuted, u4.a_2.e(13), null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                    )
                    composer.p(true)
                    // A blank body counts as no body.
                    val body = item.body?.takeUnless { it.isBlank() }
                    // When body is null the placeholder text and colors.textMuted are used;
                    // otherwise the real body appears in colors.text. A body of only spaces shows
                    // the placeholder in muted colour.
                    c2.ua_2.b(
                        body ?: Strings.text("\u6ca1\u6709\u6b63\u6587"), null,
                        if (body == null) colors.textMuted else colors.text, u4.a_2.e(14), null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                    )
                    // cardFieldValues is asked for limit = 8. An empty result skips the flow and
                    // emits only a b0/p(false) pair under a different key.
                    val fields = cardFieldValues(item, limit = 8)
                    if (!fields.isEmpty()) {
                        composer.b0(-1928320775)
                        // The flow uses the 6f gap for both spacings and renders FieldListLambda
                        // over the fields and the ProjectDetail, passed through r2.i.d with a
                        // fixed key.
                        i1.d_2.b(
                            null, i1.j_2.g(gap), i1.j_2.g(gap), null, 0, 0,
                            r2.i.d(374086048, FieldListLambda(fields, detail, 0), composer), composer, 1573296, 57
                        )
                        composer.p(false)
                    } else {
                        composer.b0(351775906)
                        composer.p(false)
                    }
                    // Balances the column's f0() from the start of the arm, after the row and the
                    // optional flow.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            8 -> {
                // Kind 8 is not a composer body. p1 is the ToggleItem to change and p2 its new
                // Boolean value, so callers must invoke it with that pair. The scope, a
                // ContextLambda over the context, a ViewModelLambda over the view model and a
                // ToggleTask carrying target, enabled and context are all passed to ac.n_2.e.
                val scope = first as TaskScope
                val context = second as Context
                val viewModel = third as AccessViewModel
                val target = p1 as ToggleItem
                val enabled = p2 as Boolean
                ac.n_2.e(
                    scope, ContextLambda(context, 14), ViewModelLambda(viewModel, 1),
                    ToggleTask(target, enabled, context, null, 1)
                )
            }
            9 -> {
                // Kind 9 confirms a repository rename. The first line fills {0} with the current
                // repo.name and {1} with the trimmed new name; the second line is a fixed note.
                val repo = first as Repo
                val colors = third as ThemeColors
                // second is cast to MutableState but held as a read-only State, because this body
                // only reads it. Its value must be a String, or the cast at the format call
                // throws.
                val newName: androidx.compose.runtime.State<*> = second as androidx.compose.runtime.MutableState<*>
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = i1.u_2.a(i1.j_2.g(8f), x2.b_2.d0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = x2.a_2.c(composer, x2.n_2.a)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    // newName.value is read on every invocation, so the line follows the latest
                    // typed text. Trimming turns "  tools-v2 " into tools-v2.
                    c2.ua_2.b(
                        Strings.format(
                            "\u4ed3\u5e93\u5c06\u4ece {0} \u6539\u540d\u4e3a {1}\u3002", repo.name,
                            (newName.value as String).trim()
                        ),
                        null, colors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138
                    )
                    c2.ua_2.b(
                        Strings.text("\u6539\u540d\u540e\u4ed3\u5e93\u5730\u5740\u4f1a\u53d8\u5316\uff08\u65e7\u5730\u5740\u901a\u5e38\u4f1a\u8df3\u8f6c\uff09\uff0c\u672c\u5730\u514b\u9686\u7684\u8fdc\u7a0b\u5730\u5740\u3001\u5fbd\u7ae0\u548c Pages \u5730\u5740\u9700\u8981\u624b\u52a8\u66f4\u65b0\u3002"),
                        null, colors.textMuted, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122
                    )
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            10 -> {
                val owner = first as String
                val repo = second as String
                val number = third as Long?
                val composer = p1 as g2.i0_2
                p2 as Int
                ProfileComposables.IssueContent(owner, repo, number, composer, g2.s_2.M(1))
            }
            11 -> {
                val colors = third as ThemeColors
                // Kind 11 draws the tag icon button. The Boolean argument is true only when
                // releaseState.tags is non-empty.
                val releaseState = first as RepoReleaseState
                val toggleState = second as androidx.compose.runtime.MutableState<*>
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.O()
                    // This handler has no input check. StateToggleLambda over toggleState is
                    // created only when the stored value is g2.m_2.a, and the stored object is
                    // reused on every later pass.
                    if (onClick === g2.m_2.a) {
                        onClick = StateToggleLambda(toggleState, 19)
                        composer.m0(onClick)
                    }
                    Controls.TintedIconButton(
                        R.drawable.oc_tag, onClick as Function0<*>, colors.textMuted, !releaseState.tags.isEmpty(),
                        null, composer, 48, 16
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            12 -> {
                // Kind 12 lists the ways to clone repo. Each option becomes a label above a
                // bordered, clickable row that holds the command text and a copy icon.
                val repo = first as Repo
                val colors = third as ThemeColors
                val context = second as Context
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                // This alignment is shared by the outer column and by every item column inside the
                // loop.
                val start = x2.b_2.d0
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val outerGap = 10f
                    val measurePolicy = i1.u_2.a(i1.j_2.g(outerGap), start, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val base = x2.n_2.a
                    val materialized = x2.a_2.c(composer, base)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    var cloneUrl = repo.cloneUrl
                    if (cloneUrl == null) {
                        cloneUrl = "https://github.com/${repo.fullName}.git"
                    }
                    // Private repositories get no accelerated mirror.
                    val mirror = if (repo.isPrivate) null else Net.cloneUrl(cloneUrl)
                    // This b0 group wraps the whole option loop. It is balanced by the p(false)
                    // after the loop, before the outer column's p(true).
                    composer.b0(783745929)
                    val httpsOptions = listOf(Pair("HTTPS", cloneUrl))
                    var mirrorOption: Pair<String, String>? = null
                    // The mirror's first part goes into the label and its second part is prefixed
                    // with git clone. This row therefore holds a full command, while the plain
                    // HTTPS and SSH rows hold only URLs.
                    if (mirror != null) {
                        val label = Strings.format("HTTPS \u52a0\u901f\uff08{0}\uff09", mirror.first)
                        val command = "git clone " + mirror.second
                        mirrorOption = Pair(label, command)
                    }
                    val withMirror = httpsOptions + listOfNotNull(mirrorOption)
                    val sshUrl = repo.sshUrl ?: "git@github.com:${repo.fullName}.git"
                    val options = withMirror + listOf(
                        Pair("SSH", sshUrl),
                        Pair("GitHub CLI", "gh repo clone ${repo.fullName}")
                    )
                    // Each pass opens an item column and, inside it, a row. Both are balanced by
                    // the two p(true) calls at the end of the pass, so every iteration leaves the
                    // nesting as it found it.
                    for (option in options) {
                        val label = option.first
                        val command = option.second
                        val itemPolicy = i1.u_2.a(i1.j_2.c, start, composer, 0)
                        val itemHash = composer.T.hashCode()
                        val itemLocals = composer.l()
                        val itemModifier = x2.a_2.c(composer, base)
                        val itemFactory = x3.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(itemFactory)
                        } else {
                            composer.p0()
                        }
                        val setMeasurePolicy = x3.g_2.f
                        g2.s_2.K(composer, itemPolicy, setMeasurePolicy)
                        val setLocals = x3.g_2.e
                        g2.s_2.K(composer, itemLocals, setLocals)
                        val setKeyHash = x3.g_2.g
                        g2.s_2.K(composer, itemHash, setKeyHash)
                        val applyKeyHash = x3.g_2.h
                        g2.s_2.G(composer, applyKeyHash)
                        val setModifier = x3.g_2.d
                        g2.s_2.K(composer, itemModifier, setModifier)
                        c2.ua_2.b(
                            label, i1.d_2.C(base, 0.0f, 0.0f, 0.0f, 4f, 7), colors.textMuted, u4.a_2.e(12), null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
                        )
                        val fullWidth = i1.c2_2.c(base, 1.0f)
                        val borderColor = colors.border
                        val radius = 6f
                        // o1.e_2.b(radius) is passed three times with the same 6f radius, once
                        // each to the border, the background and b3.h_2.a. Changing one radius
                        // without the others makes them differ.
                        val boxModifier = b3.h_2.a(
                            c1.p_2.g(
                                c1.p_2.h(fullWidth, 1f, borderColor, o1.e_2.b(radius)), colors.surface,
                                o1.e_2.b(radius)
                            ),
                            o1.e_2.b(radius)
                        )
                        // Each row checks its own command, so every option gets a
                        // ContextStringLambda over context and that row's command text.
                        val invalid = composer.h(context) or composer.f(command)
                        var onClick = composer.O()
                        if (invalid || onClick === g2.m_2.a) {
                            onClick = ContextStringLambda(context, command, 4)
                            composer.m0(onClick)
                        }
                        val clickableModifier = c1.p_2.l(boxModifier, false, null, null, onClick as Function0<*>, 15)
                        val innerGap = 8f
                        // i1.d_2.B receives outerGap (10f) first and innerGap (8f) for the
                        // remaining three values.
                        val paddedModifier = i1.d_2.B(clickableModifier, outerGap, innerGap, innerGap, innerGap)
                        val rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.b0, composer, 48)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowModifier = x2.a_2.c(composer, paddedModifier)
                        composer.f0()
                        if (composer.S) {
                            composer.k(itemFactory)
                        } else {
                            composer.p0()
                        }
                        g2.s_2.K(composer, rowPolicy, setMeasurePolicy)
                        g2.s_2.K(composer, rowLocals, setLocals)
                        g2.s_2.K(composer, rowHash, setKeyHash)
                        g2.s_2.G(composer, applyKeyHash)
                        g2.s_2.K(composer, rowModifier, setModifier)
                        if (!(1.0f > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = i1.f1_2(1.0f, true)
                        c2.ua_2.b(
                            command, weight, colors.text, u4.a_2.e(13), null, m4.p_2.c, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 24576, 0, 261992
                        )
                        i1.d_2.h(composer, i1.c2_2.p(base, innerGap))
                        Controls.TintedIcon(R.drawable.oc_copy, colors.textMuted, 16, null, null, composer, 384, 24)
                        composer.p(true)
                        composer.p(true)
                    }
                    // p(false) balances the b0 group around the loop and the following p(true)
                    // balances the outer column; the two must stay in this order.
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            13 -> {
                // Forwards the ProfileState with owner and name to ProfileContent.
                val profile = first as ProfileState
                val owner = second as String
                val name = third as String
                val composer = p1 as g2.i0_2
                p2 as Int
                ProfileComposables.ProfileContent(profile, owner, name, composer, g2.s_2.M(1))
            }
            14 -> {
                // Kind 14 lists issue assignees as chips and, when a ButtonState is given, adds a
                // Copilot assignment button. Its dedicated constructor fixes kind 14 and stores
                // buttonState in first, assignees in second and colors in third.
                val assignees = second as ArrayList<*>
                val colors = third as ThemeColors
                val accent = colors.accent
                val muted = colors.textMuted
                val buttonState = first as ButtonState?
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val base = x2.n_2.a
                    val materialized = x2.a_2.c(composer, base)
                    val factory = x3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, measurePolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    // An empty list shows a single placeholder text instead of the chip flow. Each
                    // path has its own b0 key and its own p(false).
                    if (assignees.isEmpty()) {
                        composer.b0(1732500706)
                        val none = Strings.text("\u65e0")
                        c2.ua_2.b(
                            none, null, colors.textMuted, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 262122
                        )
                        composer.p(false)
                    } else {
                        composer.b0(610079275)
                        // Chips are laid out with 8f and 4f spacing by AssigneeChipsLambda over
                        // assignees and colors.
                        i1.d_2.b(
                            null, i1.j_2.g(8f), i1.j_2.g(4f), null, 0, 0,
                            r2.i.d(-855199963, AssigneeChipsLambda(assignees, colors, 1), composer), composer,
                            1573296, 57
                        )
                        composer.p(false)
                    }
                    // There are three outcomes. With no ButtonState, or when a Copilot assignee is
                    // already present, only an empty b0/p(false) pair is emitted, both with key
                    // 1733926644. Otherwise the button row is emitted.
                    if (buttonState != null) {
                        val busy = buttonState.busy
                        // The button is hidden once Copilot is already among the assignees.
                        if (assignees.any { CopilotAssign.isCopilot((it as Pair<*, *>).first as String) }) {
                            composer.b0(1733926644)
                            composer.p(false)
                        } else {
                            composer.b0(1733253944)
                            val gap = 6f
                            // !busy and buttonState.onClick are passed to c1.p_2.l; onClick must
                            // be a DraftAction or the cast throws. While busy, both the icon and
                            // the label switch from colors.accent to colors.textMuted, and the
                            // label switches to the other string.
                            val buttonModifier = i1.d_2.A(
                                c1.p_2.l(
                                    b3.h_2.a(i1.d_2.C(base, 0.0f, gap, 0.0f, 0.0f, 13), o1.e_2.b(gap)), !busy,
                                    null, null, buttonState.onClick as ClickLambda, 14
                                ),
                                0.0f, 2f, 1
                            )
                            val rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.b0, composer, 48)
                            val rowHash = composer.T.hashCode()
                            val rowLocals = composer.l()
                            val rowModifier = x2.a_2.c(composer, buttonModifier)
                            val rowFactory = x3.g_2.b
                            composer.f0()
                            if (composer.S) {
                                composer.k(rowFactory)
                            } else {
                                composer.p0()
                            }
                            g2.s_2.K(composer, rowPolicy, x3.g_2.f)
                            g2.s_2.K(composer, rowLocals, x3.g_2.e)
                            g2.s_2.K(composer, rowHash, x3.g_2.g)
                            g2.s_2.G(composer, x3.g_2.h)
                            g2.s_2.K(composer, rowModifier, x3.g_2.d)
                            Controls.TintedIcon(
                                R.drawable.oc_copilot, if (busy) muted else accent, 16, null, null, composer, 384, 24
                            )
                            i1.d_2.h(composer, i1.c2_2.p(base, gap))
                            c2.ua_2.b(
                                Strings.text(if (busy) "\u6b63\u5728\u6307\u6d3e\u2026" else "\u6307\u6d3e\u7ed9 Copilot"),
                                null, if (busy) muted else accent, u4.a_2.e(13), m4.k_2.U, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 1597440, 0, 262058
                            )
                            // p(true) balances the row's f0(), and the next p(false) balances the
                            // b0 group opened with key 1733253944.
                            composer.p(true)
                            composer.p(false)
                        }
                    } else {
                        composer.b0(1733926644)
                        composer.p(false)
                    }
                    // Balances the outer column opened at the start of this arm.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            15 -> {
                val reactions = first as Reactions
                val modifier = second as x2.q_2
                // third must be a Function2 for ReactionsRow, or the cast throws.
                val onReact = third as Function2<*, *, *>
                val composer = p1 as g2.i0_2
                p2 as Int
                ReviewDialogs.ReactionsRow(reactions, modifier, onReact, composer, g2.s_2.M(1))
            }
            16 -> {
                // Kind 16 passes state, defaults and content straight to c2.e4_2.b with null in
                // the second slot, under the same flag test as the other composer arms.
                val state = first as c2.l1_2
                val defaults = second as c2.lb_2
                val content = third as r2.d_2
                val composer = p1 as g2.i0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    c2.e4_2.b(state, null, defaults, content, composer, 0)
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 16, negative values included, ends here. A wrong kind
                // therefore surfaces as a ClassCastException on first rather than as a missing
                // branch.
                val context = first as Context
                val settings = second as WidgetSettings
                val entries = third as List<*>
                val composer = p1 as g2.i0_2
                p2 as Int
                WidgetComposables.ConfigPreview(context, settings, entries, composer, g2.s_2.M(1))
            }
        }
        // Reached only by the arms that do not return inside themselves.
        return Unit
    }

    /**
     * Generic form with kind last; each argument goes to the field of the same position.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Overload resolution picks this constructor over the all-Any? one whenever the second
     * argument is statically a ThemeColors. It stores that argument in third and the third
     * argument in second, so a call written in generic order gets those two swapped.
     */
    constructor(first: Any?, colors: ThemeColors, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = colors
        this.second = second
    }

    /**
     * Fixes kind 14 regardless of caller and accepts a null buttonState, which hides the Copilot
     * button.
     */
    constructor(assignees: ArrayList<*>, colors: ThemeColors, buttonState: ButtonState?) {
        this.kind = 14
        this.second = assignees
        this.third = colors
        this.first = buttonState
    }

    /**
     * Chosen when the first argument is statically a ThemeColors. The colors go to third and the
     * next two arguments to first and second, which matches kind 3's reads for a call such as
     * (colors, navigator, owner, 3).
     */
    constructor(colors: ThemeColors, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.third = colors
        this.first = first
        this.second = second
    }
}
