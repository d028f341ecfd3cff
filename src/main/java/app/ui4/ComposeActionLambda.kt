/*
 * Holds four composable bodies behind one three-argument function type, and the constructor used
 * fixes which one runs. Variant 0 fills a menu list and shows it through Menus.menu. Variant 1
 * lays out Controls.panel with a PanelContent inside the given padding. Variant 2 renders
 * UserPanels.userRow, and variant 3 draws a branch selector row with a branch button and a
 * BranchMenuContent popup. The shared fields are typed loosely, each variant casts them back to
 * the types its constructor stored, and so a field's meaning differs by variant. Callbacks read
 * from composer.O() are reused unless a watched input reports a change or the slot holds the
 * g2.m_2.a marker; then a new lambda is built and passed to composer.m0.
 */
package app.ui4

import actions.EntryLambda
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelbevex.R
import com.pelbevex.data.User
import com.pelbevex.nav.Entry
import com.pelbevex.nav.NavState
import com.pelbevex.nav.Navigator
import app.i18n.Strings
import app.screens.StateToggle
import app.ui4.RepoActionDispatcher as NavigateLambda
import app.ui4.UserPanel as PanelContent
import support.Outlines
import app.theme.ThemeColors as Palette
import widgets.BranchMenuContent
import app.ui3.IssueUiUtils as Controls
import widgets.Menus
import widgets.StateLambda
import widgets.StatePairLambda
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Several composable lambdas sharing one class; [variant] selects the body that runs.
 */
class ComposeActionLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3. invoke sends every value other than 0, 1 and
     * 2 to the branch selector row.
     */
    val variant: Int
    /**
     * Holds the repo name in variants 0 and 3, a Palette in variant 1 and a User in variant 2.
     */
    val subject: Any?
    val flag: Boolean
    /**
     * Variant 2 reads this as a nullable Boolean. Variant 3 hands it to StateToggle, and the other
     * variants pass it on unchanged.
     */
    val state: MutableState<*>
    /**
     * Variant 2 casts this to a non-null Boolean, so in that variant it must never hold null.
     */
    val extraState: MutableState<*>
    /**
     * Holds a g2.c1_2 in variants 0 and 2, a NavState in variant 1 and a Palette in variant 3.
     * payload and host likewise change type per variant.
     */
    val holder: Any?
    val payload: Any?
    val host: Any?
    val name: String

    /**
     * Builds variant 2, the user row. The entry is kept in payload and the context in host.
     */
    constructor(
        user: User,
        flag: Boolean,
        state: MutableState<*>,
        extraState: MutableState<*>,
        holder: g2.c1_2,
        entry: Entry,
        context: Context,
        name: String
    ) {
        variant = 2
        subject = user
        this.flag = flag
        this.state = state
        this.extraState = extraState
        this.holder = holder
        payload = entry
        host = context
        this.name = name
    }

    /**
     * Returns Unit in every variant. p2 must be the composer and p3 an Int of change bits, and
     * only variant 1 reads p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            // Menu variant: subject holds the repo name, holder the dialog state, and payload the
            // state later passed to StatePairLambda.
            0 -> {
                val dialogState = holder as g2.c1_2
                val context = host as Context
                val repo = subject as String
                val deleteState = payload as MutableState<*>
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                // composer.R gets false as its second argument only when bits 0x11 of changed
                // equal exactly 16. For example, changed = 16 gives 16, so false, while 0 or 17
                // give true.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    composer.b0(2044008652)
                    // The items are added inside buildList, so each Outlines call receives the
                    // list being built as this.
                    val menuItems = buildList<Any> {
                        val shaLabel = Strings.tr("\u8f93\u5165\u63d0\u4ea4 SHA")
                        val dialogChanged = composer.f(dialogState)
                        var onEnterSha = composer.O()
                        val empty = g2.m_2.a
                        // onEnterSha depends only on dialogState, so only a change to it or an
                        // empty slot rebuilds the StateLambda.
                        if (dialogChanged || onEnterSha === empty) {
                            onEnterSha = StateLambda(dialogState, 3)
                            composer.m0(onEnterSha)
                        }
                        // addThenTranslate takes the first label, its callback and a second raw
                        // string, and its result becomes the label of the next item.
                        val browserLabel = Outlines.addThenTranslate(
                            shaLabel, false, onEnterSha as () -> Unit, this, "\u5728\u6d4f\u89c8\u5668\u6253\u5f00"
                        )
                        val contextChanged = composer.h(context)
                        val owner = name
                        // The change bits are OR-ed so that any single change to context, owner,
                        // repo or either state forces a new ContextLambda, which captures all
                        // five.
                        val changed1 = contextChanged or composer.f(owner) or composer.f(repo)
                        val firstState = state
                        val changed2 = changed1 or composer.f(firstState)
                        val secondState = extraState
                        val changed3 = changed2 or composer.f(secondState)
                        var onOpen = composer.O()
                        if (changed3 || onOpen === empty) {
                            val action = ContextLambda(context, owner, repo, firstState, secondState, 2)
                            composer.m0(action)
                            onOpen = action
                        }
                        Outlines.addMenuItem(browserLabel, false, onOpen as () -> Unit, this)
                        // The third item is added only when flag is true. Each branch passes its
                        // own key to composer.b0.
                        if (flag) {
                            composer.b0(1882931096)
                            val deleteLabel = Strings.tr("\u5220\u9664\u5206\u652f")
                            val secondChanged = composer.f(secondState)
                            var onDelete = composer.O()
                            if (secondChanged || onDelete === empty) {
                                onDelete = StatePairLambda(secondState, deleteState, 16)
                                composer.m0(onDelete)
                            }
                            // This item passes true as the second argument, where the other items
                            // pass false.
                            Outlines.addMenuItem(deleteLabel, true, onDelete as () -> Unit, this)
                        } else {
                            composer.b0(-1758604169)
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                    // The finished list is shown only after both composer.p(false) calls have run.
                    Menus.menu(menuItems, 0L, composer, 0, 2)
                } else {
                    // Runs instead of building the menu when composer.R returns false.
                    composer.U()
                }
            }
            // Panel variant: holder and payload are two NavState values, with the palette in
            // subject and the context in host.
            1 -> {
                val navState = holder as NavState
                val palette = subject as Palette
                val context = host as Context
                val otherNavState = payload as NavState
                val padding = p1 as i1.o1_2
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                // If neither bit 2 nor bit 4 is set, one is added from the padding check. For
                // example, changed = 0 with composer.f(padding) true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                // The second argument is false only when bits 0x13 equal 18. For example, changed
                // = 0x10 plus 2 from an unchanged padding gives 18, so false.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // The padding from p1 goes into the panel's modifier. PanelContent receives
                    // the palette, context, second NavState, flag, name and both states.
                    Controls.panel(
                        navState,
                        i1.d_2.x(x2.n_2.a, padding).d(i1.c2_2.c),
                        r2.i.d(302504380, PanelContent(palette, context, otherNavState, flag, name, state, extraState), composer),
                        composer,
                        384
                    )
                } else {
                    composer.U()
                }
            }
            // User row variant: subject is the User, holder the dialog state, payload the Entry
            // and host the Context.
            2 -> {
                val user = subject as User
                val dialogState = holder as g2.c1_2
                val entry = payload as Entry
                val context = host as Context
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val firstState: State<*> = state
                    // A null here is passed to userRow as is, while the next cast fails if
                    // extraState holds null.
                    val value = firstState.value as Boolean?
                    val secondState = extraState
                    val checked = secondState.value as Boolean
                    val toggleChanged = composer.f(secondState) or composer.f(dialogState)
                    var onToggle = composer.O()
                    val empty = g2.m_2.a
                    // The toggle callback is rebuilt only when extraState or the dialog state
                    // changes, or the slot is empty.
                    if (toggleChanged || onToggle === empty) {
                        onToggle = ToggleLambda(secondState, dialogState, 0)
                        composer.m0(onToggle)
                    }
                    val toggle = onToggle as () -> Unit
                    // entry and context are checked with composer.h, and the state and owner with
                    // composer.f. A change to any of them rebuilds the EntryLambda.
                    val changed1 = composer.f(firstState) or composer.h(entry) or composer.h(context)
                    val owner = name
                    val changed2 = changed1 or composer.f(owner)
                    var onSelect = composer.O()
                    if (changed2 || onSelect === empty) {
                        val action = EntryLambda(firstState, entry, context, owner, 17)
                        composer.m0(action)
                        onSelect = action
                    }
                    val select = onSelect as (Any?) -> Unit
                    // userRow gets the user, flag, the nullable and checked values and both
                    // callbacks.
                    UserPanels.userRow(user, flag, value, checked, toggle, select, composer, 0)
                } else {
                    composer.U()
                }
            }
            else -> {
                // Branch selector variant: holder is the Palette, host the Navigator, subject the
                // repo and payload the nullable branch name.
                val palette = holder as Palette
                val navigator = host as Navigator
                val repo = subject as String
                val branch = payload as String?
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                // This is the same bit test as in variant 0, computed once before composer.R is
                // called.
                val shouldRun = (changed and 0x11) != 16
                val flags = changed and 1
                val applier = composer.a_3
                if (composer.R(flags, shouldRun)) {
                    val modifier = x2.n_2.a
                    val rowModifier = i1.d_2.y(i1.c2_2.c(modifier, 1.0f), 16f)
                    val centerVertically = x2.b_2.b0
                    val arrangement = i1.j_2.a
                    val measurePolicy = i1.x1_2.a(arrangement, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = x2.a_2.c(composer, rowModifier)
                    val constructor = x3.g_2.b
                    composer.f0()
                    // composer.S chooses between composer.k with the constructor and composer.p0.
                    // The inner row below makes the same choice.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = x3.g_2.f
                    // The measure policy, locals, key hash, deferred step and materialized
                    // modifier are applied in this order, each through its x3.g_2 setter.
                    g2.s_2.K(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = x3.g_2.e
                    g2.s_2.K(composer, localMap, setLocals)
                    val setKeyHash = x3.g_2.g
                    g2.s_2.K(composer, keyHash, setKeyHash)
                    val applyDeferred = x3.g_2.h
                    g2.s_2.G(composer, applyDeferred)
                    val setModifier = x3.g_2.d
                    g2.s_2.K(composer, materialized, setModifier)
                    // Weight must be greater than zero, and the constant 1.0f used here meets
                    // that.
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = i1.f1_2(1.0f, true)
                    val height = 44f
                    // The field takes weight 1f and a 44f height. It shares the row with the
                    // spacer and the branch button, which has the same 44f height.
                    val fieldModifier = i1.c2_2.f(weight, height, 0.0f, 2)
                    val borderColor = palette.border
                    val radius = 6f
                    // The same o1.e_2.b(6f) shape is passed to the 1f border in palette.border, to
                    // the surface fill and to the outer call.
                    val styled = b3.h_2.a(
                        c1.p_2.g(
                            c1.p_2.h(fieldModifier, 1f, borderColor, o1.e_2.b(radius)),
                            palette.surface,
                            o1.e_2.b(radius)
                        ),
                        o1.e_2.b(radius)
                    )
                    var onOpenMenu = composer.O()
                    val empty = g2.m_2.a
                    // Unlike the other callbacks, this one has no change check. It is built only
                    // when the slot is empty, so it keeps the state it first captured.
                    if (onOpenMenu === empty) {
                        onOpenMenu = StateToggle(state, 4)
                        composer.m0(onOpenMenu)
                    }
                    // The styled field gets onOpenMenu as its click callback and 10f passed to
                    // i1.d_2.A.
                    val clickable = i1.d_2.A(c1.p_2.l(styled, false, null, null, onOpenMenu as () -> Unit, 15), 10f, 0.0f, 2)
                    val innerPolicy = i1.x1_2.a(arrangement, centerVertically, composer, 48)
                    val innerHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerModifier = x2.a_2.c(composer, clickable)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, innerPolicy, setMeasurePolicy)
                    g2.s_2.K(composer, innerLocals, setLocals)
                    // Outlines.setKeyHash takes the place of the separate key-hash and
                    // deferred-step calls used for the outer row.
                    Outlines.setKeyHash(innerHash, composer, setKeyHash, composer, applyDeferred)
                    g2.s_2.K(composer, innerModifier, setModifier)
                    Controls.icon(R.drawable.oc_git_branch, palette.iconTint, 0.0f, null, null, composer, 0, 28)
                    // The 6f radius value is reused here as the size passed to i1.c2_2.p.
                    i1.d_2.h(composer, i1.c2_2.p(modifier, radius))
                    // A null branch is shown as empty text.
                    val label = branch ?: ""
                    val fontWeight = m4.k_2.V
                    val textColor = palette.textColor
                    val fontSize = u4.a_2.e(14)
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    c2.ua_2.b(
                        label, i1.f1_2(1.0f, true), textColor, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 1597440, 24960, 241576
                    )
                    // This icon passes 12f where the first icon passes 0.0f, and different
                    // trailing ints.
                    Controls.icon(R.drawable.oc_chevron_down, palette.iconTint, 12f, null, null, composer, 384, 24)
                    composer.p(true)
                    i1.d_2.h(composer, i1.c2_2.p(modifier, 8f))
                    val branchLabel = Strings.tr("\u5206\u652f")
                    // The button reuses the field's 44f height.
                    val buttonModifier = i1.c2_2.f(modifier, height, 0.0f, 2)
                    val branchIcon: Int? = R.drawable.oc_git_branch
                    val owner = name
                    // The branch button's NavigateLambda is rebuilt when the navigator, owner or
                    // repo changes.
                    val navChanged = composer.h(navigator) or composer.f(owner) or composer.f(repo)
                    var onBranches = composer.O()
                    if (navChanged || onBranches === empty) {
                        onBranches = NavigateLambda(navigator, owner, repo, 11)
                        composer.m0(onBranches)
                    }
                    Controls.button(
                        branchLabel, buttonModifier, false, false, false, branchIcon, null, null,
                        onBranches as () -> Unit, composer, 48, 220
                    )
                    composer.p(true)
                    // The popup content captures extraState, branch and flag along with the
                    // navigator, owner and repo. state is used only by the field's click callback.
                    Controls.popup(
                        null,
                        r2.i.d(1330377041, BranchMenuContent(palette, navigator, owner, repo, extraState, branch, flag), composer),
                        composer,
                        48,
                        1
                    )
                } else {
                    // Runs instead of building the row when composer.R returns false.
                    composer.U()
                }
            }
        }
        // Every branch falls through to here, so callers always get Unit.
        return Unit
    }

    constructor(
        holder: g2.c1_2,
        context: Context,
        name: String,
        repo: String,
        state: MutableState<*>,
        extraState: MutableState<*>,
        flag: Boolean,
        deleteState: MutableState<*>
    ) {
        // Builds variant 0, the menu. subject holds the repo name and payload the state passed to
        // StatePairLambda.
        variant = 0
        this.holder = holder
        host = context
        this.name = name
        subject = repo
        this.state = state
        this.extraState = extraState
        this.flag = flag
        payload = deleteState
    }

    constructor(
        navState: NavState,
        palette: Palette,
        context: Context,
        otherNavState: NavState,
        flag: Boolean,
        name: String,
        state: MutableState<*>,
        extraState: MutableState<*>
    ) {
        // Builds variant 1. Both NavState arguments are kept, in holder and in payload.
        variant = 1
        holder = navState
        subject = palette
        host = context
        payload = otherNavState
        this.flag = flag
        this.name = name
        this.state = state
        this.extraState = extraState
    }

    constructor(
        palette: Palette,
        navigator: Navigator,
        name: String,
        repo: String,
        state: MutableState<*>,
        branch: String?,
        extraState: MutableState<*>,
        flag: Boolean
    ) {
        // Variant 3 is the value that reaches invoke's else branch.
        variant = 3
        holder = palette
        host = navigator
        this.name = name
        subject = repo
        this.state = state
        payload = branch
        this.extraState = extraState
        this.flag = flag
    }
}
