// Each Color property below stands over the packed field of the same name in ThemeColorFields, on purpose.
@file:Suppress("PROPERTY_HIDES_JAVA_FIELD")

package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The project colour palette. Arguments are positional, in the order lightPalette and darkPalette give them in
 * AppTheme.kt, as packed colour values (what b0_2.d and b0_2.c return).
 *
 * Kotlin code reads each role as a Compose [Color] through the properties below; Java code reads the same roles
 * as the packed long fields of [ThemeColorFields] (a Color property can't be a public field on the JVM). Callers
 * read the same role under several names; each name they read points at one of the roles.
 */
class ThemeColors(
    isDark: Boolean,
    background: Long,
    subtleBackground: Long,
    insetBackground: Long,
    border: Long,
    borderMuted: Long,
    text: Long,
    gray: Long,
    blue: Long,
    blueMuted: Long,
    green: Long,
    greenMuted: Long,
    red: Long,
    redMuted: Long,
    purple: Long,
    purpleMuted: Long,
    yellow: Long,
    yellowMuted: Long,
    yellowStrong: Long,
    orange: Long,
    orangeMuted: Long,
    pink: Long,
    pinkMuted: Long,
    folderIcon: Long,
    neutralMuted: Long,
    buttonPrimary: Long,
    buttonBackground: Long,
    headerBackground: Long,
    additionBackground: Long,
    additionWordBackground: Long,
    deletionBackground: Long,
    deletionWordBackground: Long,
    hunkBackground: Long,
    levels: List<Long>,
) : ThemeColorFields(
    isDark, background, subtleBackground, insetBackground, border, borderMuted, text, gray, blue, blueMuted,
    green, greenMuted, red, redMuted, purple, purpleMuted, yellow, yellowMuted, yellowStrong, orange,
    orangeMuted, pink, pinkMuted, folderIcon, neutralMuted, buttonPrimary, buttonBackground, headerBackground,
    additionBackground, additionWordBackground, deletionBackground, deletionWordBackground, hunkBackground,
    levels,
) {
    /**
     * Returns this with the static type ThemeColorFields. That makes packed.background name the
     * inherited Java field holding the packed Long, not the Color property of the same name
     * declared below; a plain background read here would resolve to the Color property. As a
     * getter, it keeps no second reference.
     */
    private val packed: ThemeColorFields get() = this

    /**
     * Each getter converts on every read and stores nothing, so these properties add no state of
     * their own. To add a role, add a constructor parameter and the matching argument at the same
     * position in the superclass call, then the field, then a getter reading it through packed. A
     * getter whose field does not exist fails to compile.
     */
    val background: Color get() = color(packed.background)
    val subtleBackground: Color get() = color(packed.subtleBackground)
    val insetBackground: Color get() = color(packed.insetBackground)
    val border: Color get() = color(packed.border)
    val borderMuted: Color get() = color(packed.borderMuted)
    /**
     * This is the constructor's text role. Alias names such as textPrimary further down read
     * separate fields and do not go through this getter.
     */
    val text: Color get() = color(packed.text)
    val gray: Color get() = color(packed.gray)
    val blue: Color get() = color(packed.blue)
    val blueMuted: Color get() = color(packed.blueMuted)
    val green: Color get() = color(packed.green)
    val greenMuted: Color get() = color(packed.greenMuted)
    val red: Color get() = color(packed.red)
    val redMuted: Color get() = color(packed.redMuted)
    val purple: Color get() = color(packed.purple)
    val purpleMuted: Color get() = color(packed.purpleMuted)
    val yellow: Color get() = color(packed.yellow)
    val yellowMuted: Color get() = color(packed.yellowMuted)
    val yellowStrong: Color get() = color(packed.yellowStrong)
    val orange: Color get() = color(packed.orange)
    val orangeMuted: Color get() = color(packed.orangeMuted)
    val pink: Color get() = color(packed.pink)
    val pinkMuted: Color get() = color(packed.pinkMuted)
    val folderIcon: Color get() = color(packed.folderIcon)
    val neutralMuted: Color get() = color(packed.neutralMuted)
    val buttonPrimary: Color get() = color(packed.buttonPrimary)
    val buttonBackground: Color get() = color(packed.buttonBackground)
    val headerBackground: Color get() = color(packed.headerBackground)
    val additionBackground: Color get() = color(packed.additionBackground)
    val additionWordBackground: Color get() = color(packed.additionWordBackground)
    val deletionBackground: Color get() = color(packed.deletionBackground)
    val deletionWordBackground: Color get() = color(packed.deletionWordBackground)
    /**
     * The constructor's isDark and levels are only passed on to ThemeColorFields; this class adds
     * no Color view of either.
     */
    val hunkBackground: Color get() = color(packed.hunkBackground)
    // Text.
    val textPrimary: Color get() = color(packed.textPrimary)
    /**
     * From here on, no name has a constructor argument of its own. Each one reads a
     * ThemeColorFields field set from one of the roles above, so a palette reaches these names
     * only through the role arguments. What a name shows is decided where ThemeColorFields assigns
     * it, not in these getters.
     */
    val primaryText: Color get() = color(packed.primaryText)
    val textColor: Color get() = color(packed.textColor)
    val foreground: Color get() = color(packed.foreground)
    val onSurfaceColor: Color get() = color(packed.onSurfaceColor)
    val textSecondary: Color get() = color(packed.textSecondary)
    val secondaryText: Color get() = color(packed.secondaryText)
    val secondary: Color get() = color(packed.secondary)
    val secondaryColor: Color get() = color(packed.secondaryColor)
    val textMuted: Color get() = color(packed.textMuted)
    val mutedText: Color get() = color(packed.mutedText)
    val muted: Color get() = color(packed.muted)
    val mutedColor: Color get() = color(packed.mutedColor)
    val hintColor: Color get() = color(packed.hintColor)
    val ink: Color get() = color(packed.ink)
    val content: Color get() = color(packed.content)
    val editorText: Color get() = color(packed.editorText)
    /**
     * AppScaffold keeps the capitalised spelling of its field. Renaming only this property breaks
     * its pairing with the field that Java callers read.
     */
    val AppScaffold: Color get() = color(packed.AppScaffold)
    val ink2: Color get() = color(packed.ink2)
    val subtleText: Color get() = color(packed.subtleText)
    val secondaryTextColor: Color get() = color(packed.secondaryTextColor)
    val textTertiary: Color get() = color(packed.textTertiary)
    val hint: Color get() = color(packed.hint)
    val placeholder: Color get() = color(packed.placeholder)
    val note: Color get() = color(packed.note)
    val labelColor: Color get() = color(packed.labelColor)
    /**
     * Like its neighbours, titleStyle returns a Color, not a text style; so does labelStyle below.
     */
    val titleStyle: Color get() = color(packed.titleStyle)
    val labelStyle: Color get() = color(packed.labelStyle)

    // Accent.
    val accent: Color get() = color(packed.accent)
    val accentColor: Color get() = color(packed.accentColor)
    val primary: Color get() = color(packed.primary)
    val primaryColor: Color get() = color(packed.primaryColor)
    val selectedColor: Color get() = color(packed.selectedColor)
    val accentBackground: Color get() = color(packed.accentBackground)
    val action: Color get() = color(packed.action)
    val notice: Color get() = color(packed.notice)
    val fabContainer: Color get() = color(packed.fabContainer)
    val secondaryAccent: Color get() = color(packed.secondaryAccent)
    val selection: Color get() = color(packed.selection)
    val highlight: Color get() = color(packed.highlight)

    // States.
    val error: Color get() = color(packed.error)
    /**
     * errorText, danger, negative, bad and destructive each read their own field. They show one
     * colour only where ThemeColorFields sets them from the same role.
     */
    val errorText: Color get() = color(packed.errorText)
    val errorColor: Color get() = color(packed.errorColor)
    val danger: Color get() = color(packed.danger)
    val success: Color get() = color(packed.success)
    val successColor: Color get() = color(packed.successColor)
    val attention: Color get() = color(packed.attention)
    val alert: Color get() = color(packed.alert)
    val warning: Color get() = color(packed.warning)
    val warningColor: Color get() = color(packed.warningColor)
    val warn: Color get() = color(packed.warn)
    val caution: Color get() = color(packed.caution)
    val negative: Color get() = color(packed.negative)
    val bad: Color get() = color(packed.bad)
    val destructive: Color get() = color(packed.destructive)
    val positive: Color get() = color(packed.positive)
    val done: Color get() = color(packed.done)

    // Surfaces and lines.
    val backgroundColor: Color get() = color(packed.backgroundColor)
    /**
     * surface, backgroundColor and background are separate fields. The background getter above
     * reads the role itself, while these read their alias fields.
     */
    val surface: Color get() = color(packed.surface)
    val surfaceColor: Color get() = color(packed.surfaceColor)
    val toolbar: Color get() = color(packed.toolbar)
    val mutedBackground: Color get() = color(packed.mutedBackground)
    val track: Color get() = color(packed.track)
    val outlineColor: Color get() = color(packed.outlineColor)
    val cardBorder: Color get() = color(packed.cardBorder)
    val outline: Color get() = color(packed.outline)
    val edge: Color get() = color(packed.edge)
    val divider: Color get() = color(packed.divider)
    val dividerColor: Color get() = color(packed.dividerColor)
    val surfaceVariant: Color get() = color(packed.surfaceVariant)
    val cardBackground: Color get() = color(packed.cardBackground)
    val menuBackground: Color get() = color(packed.menuBackground)
    val editorBackground: Color get() = color(packed.editorBackground)
    val topBar: Color get() = color(packed.topBar)
    val trackBackground: Color get() = color(packed.trackBackground)
    /**
     * addedBackground and removedBackground read their own fields, apart from the
     * additionBackground and deletionBackground role properties above. Whether they share a value
     * with those roles is settled in ThemeColorFields.
     */
    val addedBackground: Color get() = color(packed.addedBackground)
    val removedBackground: Color get() = color(packed.removedBackground)

    // Charts.
    val chart: Color get() = color(packed.chart)
    val chartPrimary: Color get() = color(packed.chartPrimary)
    val barColor: Color get() = color(packed.barColor)
    val highlightColor: Color get() = color(packed.highlightColor)
    val axisColor: Color get() = color(packed.axisColor)
    val gridColor: Color get() = color(packed.gridColor)

    // Icons.
    val iconColor: Color get() = color(packed.iconColor)
    /**
     * Tint names such as networkTint or codeTint hold no icon logic. Each returns a plain Color
     * from its field, the same way the text and accent names do.
     */
    val iconTint: Color get() = color(packed.iconTint)
    val inactiveIcon: Color get() = color(packed.inactiveIcon)
    val unselectedColor: Color get() = color(packed.unselectedColor)
    val activeIcon: Color get() = color(packed.activeIcon)
    val networkTint: Color get() = color(packed.networkTint)
    val globeTint: Color get() = color(packed.globeTint)
    val updateTint: Color get() = color(packed.updateTint)
    val shieldTint: Color get() = color(packed.shieldTint)
    val securityTint: Color get() = color(packed.securityTint)
    val lockTint: Color get() = color(packed.lockTint)
    val keyTint: Color get() = color(packed.keyTint)
    val logTint: Color get() = color(packed.logTint)
    val activeIconTint: Color get() = color(packed.activeIconTint)
    val folderTint: Color get() = color(packed.folderTint)
    val starTint: Color get() = color(packed.starTint)
    val starColor: Color get() = color(packed.starColor)
    val organizationTint: Color get() = color(packed.organizationTint)
    val contributorColor: Color get() = color(packed.contributorColor)
    val collabColor: Color get() = color(packed.collabColor)
    val actionsColor: Color get() = color(packed.actionsColor)
    val issueColor: Color get() = color(packed.issueColor)
    val prColor: Color get() = color(packed.prColor)
    val discussionColor: Color get() = color(packed.discussionColor)
    val projectTint: Color get() = color(packed.projectTint)
    val listTint: Color get() = color(packed.listTint)
    val gistTint: Color get() = color(packed.gistTint)
    val codeTint: Color get() = color(packed.codeTint)


    /**
     * Color's constructor takes the 64-bit packed value, and toULong only reinterprets the Long's
     * bits. For example, an sRGB Color(0xFF112233) packs to 0xFF11223300000000, which is negative
     * as a Long; toULong keeps that bit pattern and gives back the same colour. Inside this
     * function, the parameter shadows the packed property.
     */
    private fun color(packed: Long) = Color(packed.toULong())
}
