/*
 * Builds six different Compose UI fragments from one function object. A constructor records which
 * fragment to draw in variant and stores its inputs in six untyped slots plus a Boolean flag.
 * invoke later casts those slots back and emits the UI through the Composer it receives as p1,
 * with p2 carrying the changed bits. Most bodies follow one order: decide whether the body may be
 * skipped, open a Column node, set its measure policy, locals, key hash and modifier, emit
 * children, then close the node. Click handlers are cached in the composer's slot table and
 * rebuilt only when the values they capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui3

import com.pelbevex.R
import app.ui3.IssueUiUtils as CommonComponents
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.PendingReview
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.User
import composable.ComposableLambdas
import app.sync.ClickableModifiers
import androidx.compose.ui.graphics.Color
import app.i18n.Translations
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.RowPolicies
import layout.SizeModifiers
import material.BackNavigationIcon
import androidx.compose.material3.ColorScheme
import material.ColorSchemes
import material.RadioButtonColorsFactory
import material.RadioButtons
import material.Texts
import material.TopBarColors
import material.TopBarDefaults
import material.TopBars
import material.defaultTopBarColors
import app.nav.NavigationController
import node.UiNodeProps
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import runtime.MutableState
import runtime.NodeUpdater
import app.ui4.DiscussionPaginator
import app.background.NavigationAction as NavigatorAction
import app.ui4.CommentSubmitAction as RepoRefAction
import app.ui4.IssueSubmitAction as RepoPathAction
import app.ui4.NavigationAction as NavigateAction
import app.ui4.PendingReviewBar
import app.ui4.RepoActionDispatcher
import app.ui.screens.StateSetterAction
import screens.GuardedStateAction
import screens.GuardedTextChange
import screens.OrganizationsAction
import screens.ProfileNavigation
import screens.ProjectScreens
import screens.RepoAction
import screens.SelectOption
import screens.SourcePickerIcon
import app.theme.ThemeColors as AppColors
import app.theme.AppTheme as ColorLocals
import tokens.ColorToken
import ui.Alignments
import androidx.compose.ui.Modifier as EmptyModifier
import ui.ModifierMaterializer
import unit.TextUnits
import util.SpacedStates
import validation.RefNames
import runtime.*

/**
 * Composable lambda shared by several screens. [variant] selects the body that [invoke] runs:
 * the top bar, the create-branch form, the review form, the profile menu, the project detail
 * content or the repository menu.
 */
class ProjectDetailContent : (Any?, Any?) -> Any {

    // Selects the body that invoke runs: 0 top bar, 1 create-branch form, 2 review form, 3 profile
    // menu, 4 project detail content, and any other value (the constructors set 5) the repository
    // menu. It is fixed by whichever constructor was used and never changes afterwards.
    val variant: Int
    // The slots first through sixth carry a different argument in each variant. invoke casts each
    // slot back to the type its variant expects, so a slot filled by one constructor and read as
    // another type would throw ClassCastException.
    val first: Any?
    val second: Any?
    val third: Any?
    val fifth: Any?
    val sixth: Any?
    val flag: Boolean
    // Like the other slots, fourth and the flag above hold per-variant values. flag is show-back
    // for the top bar, busy for the branch form, submitting for the review form, is-self for the
    // profile menu, can-paginate for the detail content and can-push for the repository menu.
    val fourth: Any?

    constructor(
        project: ProjectDetail,
        openComments: List<*>,
        closedComments: DiscussionPaginator,
        userCommentPages: Map<*, *>,
        loadingPages: List<*>,
        canPaginate: Boolean,
        refresh: Function0<*>,
        unit: Int
    ) : super() {
        // Variant 4 constructor: the project, comment lists, paginator and refresh callback are
        // stored as they are, and canPaginate becomes the flag that invoke forwards to the detail
        // screen.
        this.variant = 4
        this.first = project
        this.second = openComments
        this.third = closedComments
        // userCommentPages goes to fifth and loadingPages to sixth; invoke reads them back under
        // the names itemsByField and fields and passes them in that order.
        this.fifth = userCommentPages
        this.sixth = loadingPages
        this.flag = canPaginate
        this.fourth = refresh
    }

    // Called with the Composer as p1 and the changed bitmask as p2; variant 4 does not read p2.
    // Always returns Unit after emitting the selected variant's UI.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The empty Modifier is the base that every child modifier below is built on.
        val modifier = EmptyModifier
        // Sentinel the slot table returns for a slot never written. Each rememberedValue() check
        // compares against it by identity to detect the first composition.
        val empty = ComposerConstants.Empty
        when (variant) {
            0 -> {
                // Top bar: actions is handed to the bar as its actions content, title and subtitle
                // feed TitleContent, and onBack and navigator feed the back icon.
                val actions = first as Function3<*, *, *, *>
                val title = second as String
                val subtitle = third as String
                val onTitleClick = fourth as Function0<*>
                val onBack = fifth as Function0<*>
                val navigator = sixth as NavigationController
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed equal 2 only when the caller reports every parameter
                // unchanged. In that case, if the composer allows skipping, the whole body is
                // skipped with skipToGroupEnd and the nodes emitted earlier stay in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column node
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    // The key hash, local map and materialized modifier are read before the node
                    // is opened and written into that node below.
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeProps.Constructor
                    // startReusableNode opens a node group. While inserting, on the first
                    // composition or for new content, a node is created from the factory;
                    // otherwise the existing node is reused. Either way the node must be closed by
                    // the matching composer.end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each node gets the same sequence: measure policy, composition locals and key
                    // hash, then InitNode, then the modifier. The Row inside the review variant
                    // repeats it.
                    NodeUpdater.set(composer, measurePolicy, UiNodeProps.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeProps.SetCompositionLocals)
                    NodeUpdater.set(composer, keyHash, UiNodeProps.SetCompositeKeyHash)
                    NodeUpdater.initialize(composer, UiNodeProps.InitNode)
                    NodeUpdater.set(composer, nodeModifier, UiNodeProps.SetModifier)
                    // Title and navigation icon are wrapped as remembered composable lambdas under
                    // fixed keys, so the same lambda instance is reused across recompositions.
                    // flag (show back) is passed to BackNavigationIcon.
                    val titleContent = ComposableLambdas.remember(-2120005680, TitleContent(title, subtitle, onTitleClick), composer)
                    val navigationIcon = ComposableLambdas.remember(1044698450, BackNavigationIcon(flag, onBack, navigator), composer)
                    val defaultHeight = TopBarDefaults.defaultHeight
                    val colorsLocal = ColorLocals.LocalAppColors
                    // App colors supply only the container and title colors; the other four colors
                    // start as Color.Unspecified.
                    val containerColor = (composer.consume(colorsLocal) as AppColors).topBar
                    val titleColor = (composer.consume(colorsLocal) as AppColors).textPrimary
                    val unspecified = Color.Unspecified
                    val scheme = composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme
                    // Default top-bar colors are built once from the scheme's color tokens and
                    // cached on the scheme itself. Later compositions that use the same
                    // ColorScheme skip the six token lookups.
                    var defaults = scheme.defaultTopBarColors
                    if (defaults == null) {
                        defaults = TopBarColors(
                            ColorSchemes.fromToken(scheme, ColorToken.TopBarContainer),
                            ColorSchemes.fromToken(scheme, ColorToken.TopBarScrolledContainer),
                            ColorSchemes.fromToken(scheme, ColorToken.TopBarNavigationIcon),
                            ColorSchemes.fromToken(scheme, ColorToken.TopBarTitle),
                            ColorSchemes.fromToken(scheme, ColorToken.TopBarAction),
                            ColorSchemes.fromToken(scheme, ColorToken.TopBarSubtitle)
                        )
                        scheme.defaultTopBarColors = defaults
                    }
                    // 16L is the packed value of an unspecified color; such colors fall back to the defaults
                    val resolvedContainer = if (containerColor == Color.Unspecified) defaults.containerColor else containerColor
                    // An unspecified colour (Color.Unspecified, packed 16L) takes the cached default.
                    val resolvedScrolled = if (unspecified != Color.Unspecified) unspecified else defaults.scrolledContainerColor
                    // Because unspecified is itself Color.Unspecified, the scrolled container,
                    // navigation icon, action and subtitle colors always come from the cached
                    // defaults. Only container and title can differ; for example, a specified app
                    // topBar color replaces defaults.containerColor.
                    val resolvedNavigationIcon = if (unspecified != Color.Unspecified) unspecified else defaults.navigationIconContentColor
                    val resolvedTitle = if (titleColor == Color.Unspecified) defaults.titleContentColor else titleColor
                    val resolvedAction = if (unspecified != Color.Unspecified) unspecified else defaults.actionIconContentColor
                    val resolvedSubtitle = if (unspecified == Color.Unspecified) defaults.subtitleContentColor else unspecified
                    // Receives the remembered title and navigation icon, the caller's actions, and
                    // the six resolved colors packed into a fresh TopBarColors for this call.
                    TopBars.topBar(
                        titleContent, null, navigationIcon, actions, 0.0f, null,
                        TopBarColors(
                            resolvedContainer, resolvedScrolled, resolvedNavigationIcon,
                            resolvedTitle, resolvedAction, resolvedSubtitle
                        ),
                        composer, 390
                    )
                    // The divider follows the bar inside the same Column, so it sits directly
                    // below it.
                    CommonComponents.bottomDivider(0, 1, composer, null)
                    // Closes the Column node opened by startReusableNode; the skip branch below
                    // instead jumps over the whole group.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Create-branch form: four states back the fields and the error line, colors
                // supplies text colors, and flag is the busy state.
                val branchNameState = first as MutableState
                val colors = second as AppColors
                val sourceState = third as MutableState
                val pickerExpandedState = fourth as MutableState
                val pickerSelectionState = fifth as MutableState
                val errorState = sixth as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as the top bar: unchanged parameters plus a skipping composer
                // leave the earlier form in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column node
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeProps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeProps.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeProps.SetCompositionLocals)
                    NodeUpdater.set(composer, keyHash, UiNodeProps.SetCompositeKeyHash)
                    NodeUpdater.initialize(composer, UiNodeProps.InitNode)
                    NodeUpdater.set(composer, nodeModifier, UiNodeProps.SetModifier)
                    // The field shows the current name. Its change handler is cached and rebuilt
                    // only when a different state object is passed in.
                    val branchName = branchNameState.value as String
                    val nameStateChanged = composer.changed(branchNameState)
                    var onNameChange = composer.rememberedValue()
                    // On the first composition the slot holds Empty, so a StateSetterAction bound
                    // to branchNameState is stored. Later passes reuse it unless changed() reports
                    // a different state, which keeps the callback identity stable for the text
                    // field.
                    if (nameStateChanged || onNameChange === empty) {
                        onNameChange = StateSetterAction(branchNameState, 27)
                        composer.updateRememberedValue(onNameChange)
                    }
                    FormControls.textField(
                        branchName, onNameChange as Function1<String, Any?>, Translations.translate("\u5206\u652f\u540d\u79f0"), null, false, 0, false,
                        Translations.translate("\u4f8b\u5982 feature/login"), null, null, null, null, false, composer, 0, 0, 16248
                    )
                    // The warning appears only when RefNames.isValid rejects the current name and
                    // the form is not busy. A name containing a space with busy=false shows the
                    // message; the same name during submission shows nothing.
                    if (!RefNames.isValid(branchNameState.value as String) && !flag) {
                        // Both branches open a replace group with its own key, so the optional
                        // warning sits in a separate group and toggling it does not shift the
                        // slots that follow. end(false) closes whichever group was opened.
                        composer.startReplaceGroup(-1077038574)
                        val message = Translations.translate("\u5206\u652f\u540d\u79f0\u65e0\u6548\uff1a\u4e0d\u80fd\u5305\u542b\u7a7a\u683c\u3001..\u3001~ ^ : ? * [ \u7b49\u5b57\u7b26")
                        // The warning is drawn at 12 sp in the theme's error color.
                        val fontSize = TextUnits.sp(12)
                        Texts.text(
                            message, null, colors.error, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                            262122
                        )
                    } else {
                        composer.startReplaceGroup(-1076961694)
                    }
                    composer.end(false)
                    // spacerThenValue receives the base modifier, 8f and sourceState, and its
                    // result is used as the current source text.
                    val source = SpacedStates.spacerThenValue(modifier, 8f, composer, sourceState) as String
                    val sourceStateChanged = composer.changed(sourceState)
                    var onSourceChange = composer.rememberedValue()
                    if (sourceStateChanged || onSourceChange === empty) {
                        onSourceChange = StateSetterAction(sourceState, 27)
                        composer.updateRememberedValue(onSourceChange)
                    }
                    // The source field gets a trailing SourcePickerIcon that shares
                    // pickerExpandedState and pickerSelectionState, remembered under a fixed key
                    // like the top-bar lambdas.
                    FormControls.textField(
                        source, onSourceChange as Function1<String, Any?>,
                        Translations.translate("\u6765\u6e90\uff08\u5206\u652f\u3001\u6807\u7b7e\u6216\u63d0\u4ea4 SHA\uff09"),
                        null, false, 0, false, null, null, null, null,
                        ComposableLambdas.remember(472958739, SourcePickerIcon(colors, pickerExpandedState, pickerSelectionState, 1), composer),
                        false, composer, 0, 48, 14328
                    )
                    val hint = Translations.translate("\u65b0\u5206\u652f\u5c06\u6307\u5411\u6765\u6e90\u5f53\u524d\u6240\u5728\u7684\u63d0\u4ea4")
                    val hintModifier = LayoutModifiers.paddingWithDefaults(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                    val fontSize = TextUnits.sp(12)
                    // The hint is drawn in the secondary text color at 12 sp, directly below the
                    // source field.
                    Texts.text(hint, hintModifier, colors.textSecondary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                    // errorState holds the last error message or null. A non-null value adds an
                    // error line at the end of the Column, and the two replace-group keys differ
                    // by one so the two cases keep distinct groups.
                    val error = errorState.value as String?
                    if (error == null) {
                        composer.startReplaceGroup(-1076579217)
                    } else {
                        composer.startReplaceGroup(-1076579216)
                        CommonComponents.errorText(error, null, null, composer, 0, 6)
                    }
                    composer.end(false)
                    // end(true) closes the Column node after the optional error group has been
                    // closed with end(false).
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Review form: controller and bodyState feed the draft field, pendingReviewState
                // decides whether the pending bar is shown, eventState holds the selected review
                // event, and flag marks a submission in progress.
                val controller = first as DraftController
                val pendingReviewState = second as MutableState
                val pendingDialogState = third as MutableState
                val bodyState = fourth as MutableState
                val eventState = fifth as MutableState
                val colors = sixth as AppColors
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val changedFlags = changed and 1
                val applier = composer.applier
                if (composer.shouldExecute(parametersChanged, changedFlags)) {
                    // Column node
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeProps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeProps.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeProps.SetCompositionLocals)
                    NodeUpdater.set(composer, keyHash, UiNodeProps.SetCompositeKeyHash)
                    NodeUpdater.initialize(composer, UiNodeProps.InitNode)
                    NodeUpdater.set(composer, nodeModifier, UiNodeProps.SetModifier)
                    val pendingReview = pendingReviewState.value as PendingReview?
                    if (pendingReview == null) {
                        composer.startReplaceGroup(-769574736)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-769574735)
                        val commentCount = pendingReview.commentCount
                        // The open-pending callback captures flag and pendingDialogState, but only
                        // a change of flag rebuilds it. A different pendingDialogState object on
                        // its own keeps the cached instance.
                        val flagChanged = composer.changedBoolean(flag)
                        var onOpenPending = composer.rememberedValue()
                        if (flagChanged || onOpenPending === empty) {
                            onOpenPending = GuardedStateAction(flag, pendingDialogState, 0)
                            composer.updateRememberedValue(onOpenPending)
                        }
                        // The bar shows the review's commentCount and is followed by an 8-unit
                        // spacer before the body field.
                        PendingReviewBar.show(commentCount, 0, composer, onOpenPending as () -> Unit)
                        LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, 8f))
                        composer.end(false)
                    }
                    val body = bodyState.value as String
                    // The body handler follows the same rule and is rebuilt only when flag
                    // changes, for example when submitting flips from false to true.
                    val flagChanged = composer.changedBoolean(flag)
                    var onBodyChange = composer.rememberedValue()
                    if (flagChanged || onBodyChange === empty) {
                        onBodyChange = GuardedTextChange(flag, bodyState, 0)
                        composer.updateRememberedValue(onBodyChange)
                    }
                    FormControls.textField(
                        body, onBodyChange as Function1<String, Any?>, Translations.translate("\u5ba1\u67e5\u610f\u89c1"), null, false, 3, false, null,
                        null, null, null, null, false, composer, 221184, 0, 16328
                    )
                    // AvatarImage.draftField receives the controller and a DraftValue built from
                    // bodyState.value, read again at this point.
                    AvatarImage.draftField(
                        controller,
                        DraftValue(body = bodyState.value as String), composer,
                        0
                    )
                    // Another 8-unit spacer separates the draft field from the event options.
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, 8f))
                    // The three options loop inside one replace group, so the loop's remembered
                    // slots live in a group of their own.
                    composer.startReplaceGroup(529379071)
                    // Each option pairs the event string stored on selection (APPROVE,
                    // REQUEST_CHANGES, COMMENT) with its translated label. The list order is the
                    // order shown on screen.
                    val approve = Pair("APPROVE", Translations.translate("\u6279\u51c6"))
                    val requestChanges = Pair("REQUEST_CHANGES", Translations.translate("\u8bf7\u6c42\u4fee\u6539"))
                    val commentOnly = Pair("COMMENT", Translations.translate("\u4ec5\u8bc4\u8bba"))
                    // Each iteration reads its remembered values in sequence, so the i-th row
                    // always uses the i-th pair of slots. Adding or reordering options changes
                    // which slots belong to which row.
                    for ((event, label) in listOf(approve, requestChanges, commentOnly)) {
                        val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        // Rows and radio buttons are disabled while flag (submitting) is true.
                        val enabled = !flag
                        val eventChanged = composer.changed(event)
                        var onRowClick = composer.rememberedValue()
                        if (eventChanged || onRowClick === empty) {
                            // Row click and radio click each store their own SelectOption bound to
                            // the same event and eventState, told apart by the last argument. Both
                            // are rebuilt only when the event string changes.
                            onRowClick = SelectOption(event, eventState, 0)
                            composer.updateRememberedValue(onRowClick)
                        }
                        // The clickable modifier makes the whole full-width row a target, not only
                        // the radio button.
                        val clickableModifier = ClickableModifiers.clickable(rowModifier, enabled, null, null, onRowClick as Function0<*>, 14)
                        val centerVertically = Alignments.CenterVertically
                        // Row node
                        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48)
                        val rowKeyHash = composer.compositeKeyHash.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap()
                        val rowNodeModifier = ModifierMaterializer.materialize(composer, clickableModifier)
                        val rowFactory = UiNodeProps.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, UiNodeProps.SetMeasurePolicy)
                        NodeUpdater.set(composer, rowLocalMap, UiNodeProps.SetCompositionLocals)
                        NodeUpdater.set(composer, rowKeyHash, UiNodeProps.SetCompositeKeyHash)
                        NodeUpdater.initialize(composer, UiNodeProps.InitNode)
                        NodeUpdater.set(composer, rowNodeModifier, UiNodeProps.SetModifier)
                        // A row is selected when eventState holds its event string. For example,
                        // "COMMENT" marks only the third row, and null marks none.
                        val selected = (eventState.value as String?) == event
                        val optionChanged = composer.changed(event)
                        var onSelect = composer.rememberedValue()
                        if (optionChanged || onSelect === empty) {
                            onSelect = SelectOption(event, eventState, 1)
                            composer.updateRememberedValue(onSelect)
                        }
                        // Radio colors are derived from the app's primary color through
                        // RadioButtonColorsFactory.
                        RadioButtons.radioButton(
                            selected, onSelect as Function0<*>, null, enabled,
                            RadioButtonColorsFactory.colors(colors.primary, 0L, composer, 14), composer, 0
                        )
                        Texts.text(label, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                        // Closes this row's node; the loop then continues with the next option.
                        composer.end(true)
                    }
                    // end(false) closes the loop's replace group, then end(true) closes the
                    // Column.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Profile menu: flag says whether this is the signed-in user's own profile, login
                // identifies the profile, and each item navigates through navigator.
                val colors = first as AppColors
                val user = third as User
                val navigator = sixth as NavigationController
                val login = second as String
                val organizations = fourth as List<*>
                val organizationsState = fifth as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This variant opens no node of its own; its menu items are emitted straight
                    // into the caller's layout.
                    val reposLabel = Translations.translate("\u4ed3\u5e93")
                    val secondaryColor = colors.textSecondary
                    val listTint = colors.listTint
                    val reposTint = secondaryColor
                    val publicRepos = user.publicRepos
                    val isSelf = flag
                    // private repositories only count on the user's own profile
                    val ownedPrivateRepos = if (isSelf) user.ownedPrivateRepos else null
                    // Count example: publicRepos 10 and ownedPrivateRepos 3 give 13 on one's own
                    // profile. On another user's profile the private part is taken as 0, giving
                    // 10.
                    val privateRepos = ownedPrivateRepos ?: 0
                    val repoCount: Int? = publicRepos + privateRepos
                    // Each cached handler is rebuilt when any value it captures changes. Here
                    // those values are isSelf, the navigator instance (compared by identity
                    // through changedInstance) and the login string.
                    val reposChanged = composer.changedBoolean(isSelf) or composer.changedInstance(navigator) or composer.changed(login)
                    var onRepos = composer.rememberedValue()
                    if (reposChanged || onRepos === empty) {
                        onRepos = ProfileNavigation(isSelf, navigator, login)
                        composer.updateRememberedValue(onRepos)
                    }
                    // repoCount is passed as this item's count; the star, star-list, project and
                    // activity items pass null instead.
                    CommonComponents.menuItem(R.drawable.oc_repo, reposLabel, reposTint, null, repoCount, onRepos as Function0<*>, composer, 0, 8)
                    val starTint = colors.starTint
                    val starsChanged = composer.changedInstance(navigator) or composer.changed(login)
                    var onStars = composer.rememberedValue()
                    if (starsChanged || onStars === empty) {
                        // Stars, star lists, projects and activity all use NavigateAction with the
                        // same navigator and login. They differ only in the last argument: 13, 14,
                        // 15 and 16.
                        onStars = NavigateAction(navigator, login, 13)
                        composer.updateRememberedValue(onStars)
                    }
                    // The "Star" and "Gists" labels are passed as literals; the other labels go
                    // through Translations.translate.
                    CommonComponents.menuItem(R.drawable.oc_star, "Star", starTint, null, null, onStars as Function0<*>, composer, 48, 24)
                    val starListsLabel = Translations.translate("Star \u5217\u8868")
                    val starListsTint = listTint
                    val starListsChanged = composer.changedInstance(navigator) or composer.changed(login)
                    var onStarLists = composer.rememberedValue()
                    if (starListsChanged || onStarLists === empty) {
                        onStarLists = NavigateAction(navigator, login, 14)
                        composer.updateRememberedValue(onStarLists)
                    }
                    CommonComponents.menuItem(R.drawable.oc_checklist, starListsLabel, starListsTint, null, null, onStarLists as Function0<*>, composer, 0, 24)
                    val projectsLabel = Translations.translate("\u9879\u76ee")
                    val projectsTint = colors.projectTint
                    val projectsChanged = composer.changedInstance(navigator) or composer.changed(login)
                    var onProjects = composer.rememberedValue()
                    if (projectsChanged || onProjects === empty) {
                        onProjects = NavigateAction(navigator, login, 15)
                        composer.updateRememberedValue(onProjects)
                    }
                    CommonComponents.menuItem(R.drawable.oc_table, projectsLabel, projectsTint, null, null, onProjects as Function0<*>, composer, 0, 24)
                    val organizationsLabel = Translations.translate("\u7ec4\u7ec7")
                    val organizationsTint = colors.organizationTint
                    val size = organizations.size
                    // An empty organizations list yields null rather than 0, so the item gets no
                    // count; three organizations give 3.
                    val organizationCount: Int? = if (size > 0) size else null
                    // This handler also captures organizations and organizationsState, so a new
                    // list instance or state object rebuilds it.
                    val organizationsChanged = composer.changedBoolean(isSelf) or composer.changedInstance(organizations) or
                        composer.changedInstance(navigator) or composer.changed(organizationsState)
                    var onOrganizations = composer.rememberedValue()
                    if (organizationsChanged || onOrganizations === empty) {
                        onOrganizations = OrganizationsAction(isSelf, organizations, navigator, organizationsState, 3)
                        composer.updateRememberedValue(onOrganizations)
                    }
                    CommonComponents.menuItem(
                        R.drawable.oc_organization, organizationsLabel, organizationsTint, null, organizationCount,
                        onOrganizations as Function0<*>, composer, 0, 8
                    )
                    val gistsTint = colors.gistTint
                    val publicGists = user.publicGists
                    val privateGists = user.privateGists
                    // Gists add privateGists whenever it is non-null, without checking isSelf. For
                    // example, 4 public and null private give 4, while 4 and 2 give 6.
                    val gistCount: Int? = publicGists + (privateGists ?: 0)
                    val gistsChanged = composer.changedInstance(navigator) or composer.changedBoolean(isSelf) or composer.changed(login)
                    var onGists = composer.rememberedValue()
                    if (gistsChanged || onGists === empty) {
                        // Gists reuse ProfileNavigation with the arguments ordered navigator,
                        // isSelf, login, which differs from the repositories item's order of
                        // isSelf, navigator, login.
                        onGists = ProfileNavigation(navigator, isSelf, login)
                        composer.updateRememberedValue(onGists)
                    }
                    CommonComponents.menuItem(R.drawable.oc_code_square, "Gists", gistsTint, null, gistCount, onGists as Function0<*>, composer, 48, 8)
                    val activityLabel = Translations.translate("\u52a8\u6001")
                    val activityTint = colors.codeTint
                    val activityChanged = composer.changedInstance(navigator) or composer.changed(login)
                    var onActivity = composer.rememberedValue()
                    if (activityChanged || onActivity === empty) {
                        onActivity = NavigateAction(navigator, login, 16)
                        composer.updateRememberedValue(onActivity)
                    }
                    CommonComponents.menuItem(R.drawable.oc_pulse, activityLabel, activityTint, null, null, onActivity as Function0<*>, composer, 0, 24)
                    // Invitations and settings appear only on one's own profile. Each branch opens
                    // a replace group with its own key, so switching between own and other
                    // profiles swaps whole groups.
                    if (isSelf) {
                        composer.startReplaceGroup(625083215)
                        val invitationsLabel = Translations.translate("\u5f85\u5904\u7406\u9080\u8bf7")
                        val invitationsTint = listTint
                        // These two handlers capture only navigator, so only a new navigator
                        // instance rebuilds them.
                        val invitationsChanged = composer.changedInstance(navigator)
                        var onInvitations = composer.rememberedValue()
                        if (invitationsChanged || onInvitations === empty) {
                            onInvitations = NavigatorAction(navigator, 17)
                            composer.updateRememberedValue(onInvitations)
                        }
                        CommonComponents.menuItem(R.drawable.oc_mail, invitationsLabel, invitationsTint, null, null, onInvitations as Function0<*>, composer, 0, 24)
                        val settingsLabel = Translations.translate("\u8bbe\u7f6e")
                        val settingsTint = colors.textSecondary
                        val settingsChanged = composer.changedInstance(navigator)
                        var onSettings = composer.rememberedValue()
                        if (settingsChanged || onSettings === empty) {
                            onSettings = NavigatorAction(navigator, 13)
                            composer.updateRememberedValue(onSettings)
                        }
                        CommonComponents.menuItem(R.drawable.oc_gear, settingsLabel, settingsTint, null, null, onSettings as Function0<*>, composer, 0, 24)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(625329231)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Detail content: the stored values are cast back and passed to
                // ProjectScreens.projectDetailContent together with flag and onRefresh.
                val detail = first as ProjectDetail
                val items = second as List<*>
                val paginator = third as DiscussionPaginator
                val itemsByField = fifth as Map<*, *>
                val fields = sixth as List<*>
                val onRefresh = fourth as Function0<*>
                val composer = p1 as Composer
                // This variant does no skip check of its own and does not use p2. Its flags come
                // from NodeUpdater.updateChangedFlags(1), and the called screen decides whether to
                // skip.
                val flags = NodeUpdater.updateChangedFlags(1)
                ProjectScreens.projectDetailContent(detail, items, paginator, itemsByField, fields, flag, onRefresh, composer, flags)
            }
            else -> {
                // Repository menu: owner, repo, the ref held in refState and a path drive each
                // item, and flag gates the upload item.
                val colors = first as AppColors
                val navigator = sixth as NavigationController
                val owner = second as String
                val repo = third as String
                val refState = fourth as MutableState
                val path = fifth as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val browseLabel = Translations.translate("\u6d4f\u89c8\u4ee3\u7801")
                    val codeTint = colors.codeTint
                    val secondaryColor = colors.textSecondary
                    val browseTint = codeTint
                    // invoke never reads refState.value. The state object itself is handed to
                    // RepoRefAction and serves as a rebuild key, alongside navigator, owner and
                    // repo.
                    val browseChanged = composer.changedInstance(navigator) or composer.changed(owner) or composer.changed(repo) or composer.changed(refState)
                    var onBrowse = composer.rememberedValue()
                    if (browseChanged || onBrowse === empty) {
                        // RepoRefAction serves browse, upload and history with last arguments 2, 0
                        // and 1. Find file uses RepoPathAction, which takes the path instead of
                        // the ref.
                        onBrowse = RepoRefAction(navigator, owner, repo, refState, 2)
                        composer.updateRememberedValue(onBrowse)
                    }
                    CommonComponents.menuItem(R.drawable.oc_code, browseLabel, browseTint, null, null, onBrowse as Function0<*>, composer, 0, 24)
                    val findFileLabel = Translations.translate("\u67e5\u627e\u6587\u4ef6")
                    val findFileTint = secondaryColor
                    val findFileChanged = composer.changedInstance(navigator) or composer.changed(owner) or composer.changed(repo) or composer.changed(path)
                    var onFindFile = composer.rememberedValue()
                    if (findFileChanged || onFindFile === empty) {
                        onFindFile = RepoPathAction(navigator, owner, repo, path, 4)
                        composer.updateRememberedValue(onFindFile)
                    }
                    CommonComponents.menuItem(R.drawable.oc_search, findFileLabel, findFileTint, null, null, onFindFile as Function0<*>, composer, 0, 24)
                    val searchCodeLabel = Translations.translate("\u641c\u7d22\u4ee3\u7801")
                    val searchCodeTint = secondaryColor
                    // Search code and compare capture no ref or path, so only navigator, owner or
                    // repo rebuild them. Both pass 9 as the last argument, but to different action
                    // classes.
                    val searchCodeChanged = composer.changedInstance(navigator) or composer.changed(owner) or composer.changed(repo)
                    var onSearchCode = composer.rememberedValue()
                    if (searchCodeChanged || onSearchCode === empty) {
                        onSearchCode = RepoActionDispatcher(navigator, owner, repo, 9)
                        composer.updateRememberedValue(onSearchCode)
                    }
                    CommonComponents.menuItem(R.drawable.oc_search, searchCodeLabel, searchCodeTint, null, null, onSearchCode as Function0<*>, composer, 0, 24)
                    // Upload appears only when flag (can push) is true; the other branch opens an
                    // empty group under a different key.
                    if (flag) {
                        composer.startReplaceGroup(-1407898249)
                        val uploadLabel = Translations.translate("\u4e0a\u4f20\u6587\u4ef6")
                        val uploadChanged = composer.changedInstance(navigator) or composer.changed(owner) or composer.changed(repo) or composer.changed(refState)
                        var onUpload = composer.rememberedValue()
                        if (uploadChanged || onUpload === empty) {
                            onUpload = RepoRefAction(navigator, owner, repo, refState, 0)
                            composer.updateRememberedValue(onUpload)
                        }
                        // Upload, history and compare pass null for the tint, unlike the first
                        // three items.
                        CommonComponents.menuItem(R.drawable.oc_upload, uploadLabel, null, null, null, onUpload as Function0<*>, composer, 0, 28)
                    } else {
                        composer.startReplaceGroup(-695074735)
                    }
                    composer.end(false)
                    val historyLabel = Translations.translate("\u63d0\u4ea4\u5386\u53f2")
                    val historyChanged = composer.changedInstance(navigator) or composer.changed(owner) or composer.changed(repo) or composer.changed(refState)
                    var onHistory = composer.rememberedValue()
                    if (historyChanged || onHistory === empty) {
                        onHistory = RepoRefAction(navigator, owner, repo, refState, 1)
                        composer.updateRememberedValue(onHistory)
                    }
                    CommonComponents.menuItem(R.drawable.oc_git_commit, historyLabel, null, null, null, onHistory as Function0<*>, composer, 0, 28)
                    val compareLabel = Translations.translate("\u6bd4\u8f83\u5206\u652f\u4e0e\u63d0\u4ea4")
                    val compareChanged = composer.changedInstance(navigator) or composer.changed(owner) or composer.changed(repo)
                    var onCompare = composer.rememberedValue()
                    if (compareChanged || onCompare === empty) {
                        onCompare = RepoAction(navigator, owner, repo, 9)
                        composer.updateRememberedValue(onCompare)
                    }
                    CommonComponents.menuItem(R.drawable.oc_git_branch, compareLabel, null, null, null, onCompare as Function0<*>, composer, 0, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every variant ends here and returns Unit; the emitted UI is the only effect.
        return Unit
    }

    // Several constructors take seven parameters. Kotlin tells them apart by parameter types, and
    // the one chosen fixes variant.
    constructor(
        branchNameState: MutableState,
        busy: Boolean,
        colors: AppColors,
        sourceState: MutableState,
        pickerExpandedState: MutableState,
        pickerSelectionState: MutableState,
        errorState: MutableState
    ) : super() {
        // Variant 1: busy becomes flag, which hides the branch-name warning while true.
        this.variant = 1
        this.first = branchNameState
        this.flag = busy
        this.second = colors
        this.third = sourceState
        this.fourth = pickerExpandedState
        this.fifth = pickerSelectionState
        this.sixth = errorState
    }

    constructor(
        actions: Function3<*, *, *, *>,
        title: String,
        subtitle: String,
        onTitleClick: Function0<*>,
        showBack: Boolean,
        onBack: Function0<*>,
        navigator: NavigationController
    ) : super() {
        // Variant 0: showBack becomes flag and reaches BackNavigationIcon.
        this.variant = 0
        this.first = actions
        this.second = title
        this.third = subtitle
        this.fourth = onTitleClick
        this.flag = showBack
        this.fifth = onBack
        this.sixth = navigator
    }

    constructor(
        colors: AppColors,
        user: User,
        isSelf: Boolean,
        navigator: NavigationController,
        login: String,
        organizations: List<*>,
        organizationsState: MutableState
    ) : super() {
        // Variant 3: user goes into third and login into second, and invoke reads them back with
        // that same mapping.
        this.variant = 3
        this.first = colors
        this.third = user
        this.flag = isSelf
        this.sixth = navigator
        this.second = login
        this.fourth = organizations
        this.fifth = organizationsState
    }

    constructor(
        colors: AppColors,
        navigator: NavigationController,
        owner: String,
        repo: String,
        refState: MutableState,
        path: String,
        canPush: Boolean
    ) : super() {
        // Variant 5: any value outside 0 to 4 selects the repository menu, and 5 is the value this
        // constructor sets.
        this.variant = 5
        this.first = colors
        this.sixth = navigator
        this.second = owner
        this.third = repo
        this.fourth = refState
        this.fifth = path
        this.flag = canPush
    }

    constructor(
        submitting: Boolean,
        controller: DraftController,
        pendingReviewState: MutableState,
        pendingDialogState: MutableState,
        bodyState: MutableState,
        eventState: MutableState,
        colors: AppColors
    ) : super() {
        // Variant 2: submitting disables the review options and is the rebuild key for the body
        // and pending-bar handlers.
        this.variant = 2
        this.flag = submitting
        this.first = controller
        this.second = pendingReviewState
        this.third = pendingDialogState
        this.fourth = bodyState
        this.fifth = eventState
        this.sixth = colors
    }
}
