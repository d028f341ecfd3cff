package app.theme

/**
 * The project colour palette. Arguments are positional, in the order lightPalette and darkPalette
 * give them in AppTheme.kt. Every colour is the packed value the callers pass on (in compiled form)
 * as a Long.
 *
 * Callers read the same role under several names; each name they read is kept below the
 * constructor and points at one of the roles.
 */
class ThemeColors(
    @JvmField val isDark: Boolean,
    @JvmField val background: Long,
    @JvmField val subtleBackground: Long,
    @JvmField val insetBackground: Long,
    @JvmField val border: Long,
    @JvmField val borderMuted: Long,
    @JvmField val text: Long,
    @JvmField val gray: Long,
    @JvmField val blue: Long,
    @JvmField val blueMuted: Long,
    @JvmField val green: Long,
    @JvmField val greenMuted: Long,
    @JvmField val red: Long,
    @JvmField val redMuted: Long,
    @JvmField val purple: Long,
    @JvmField val purpleMuted: Long,
    @JvmField val yellow: Long,
    @JvmField val yellowMuted: Long,
    @JvmField val yellowStrong: Long,
    @JvmField val orange: Long,
    @JvmField val orangeMuted: Long,
    @JvmField val pink: Long,
    @JvmField val pinkMuted: Long,
    @JvmField val folderIcon: Long,
    @JvmField val neutralMuted: Long,
    @JvmField val buttonPrimary: Long,
    @JvmField val buttonBackground: Long,
    @JvmField val headerBackground: Long,
    @JvmField val additionBackground: Long,
    @JvmField val additionWordBackground: Long,
    @JvmField val deletionBackground: Long,
    @JvmField val deletionWordBackground: Long,
    @JvmField val hunkBackground: Long,
    /** Five shades, from no activity to the most. */
    @JvmField val levels: List<Long>,
) {
    // Text.
    @JvmField val textPrimary: Long = text
    @JvmField val primaryText: Long = text
    @JvmField val textColor: Long = text
    @JvmField val foreground: Long = text
    @JvmField val onSurfaceColor: Long = text
    @JvmField val textSecondary: Long = gray
    @JvmField val secondaryText: Long = gray
    @JvmField val secondary: Long = gray
    @JvmField val secondaryColor: Long = gray
    @JvmField val textMuted: Long = gray
    @JvmField val mutedText: Long = gray
    @JvmField val muted: Long = gray
    @JvmField val mutedColor: Long = gray
    @JvmField val hintColor: Long = gray
    @JvmField val ink: Long = text
    @JvmField val content: Long = text
    @JvmField val editorText: Long = text
    @JvmField val AppScaffold: Long = text
    @JvmField val ink2: Long = gray
    @JvmField val subtleText: Long = gray
    @JvmField val secondaryTextColor: Long = gray
    @JvmField val textTertiary: Long = gray
    @JvmField val hint: Long = gray
    @JvmField val placeholder: Long = gray
    @JvmField val note: Long = gray
    @JvmField val labelColor: Long = gray
    @JvmField val titleStyle: Long = text
    @JvmField val labelStyle: Long = gray

    // Accent.
    @JvmField val accent: Long = blue
    @JvmField val accentColor: Long = blue
    @JvmField val primary: Long = blue
    @JvmField val primaryColor: Long = blue
    @JvmField val selectedColor: Long = blue
    @JvmField val accentBackground: Long = blueMuted
    @JvmField val action: Long = blue
    @JvmField val notice: Long = blue
    @JvmField val fabContainer: Long = blue
    @JvmField val secondaryAccent: Long = purple
    @JvmField val selection: Long = blueMuted
    @JvmField val highlight: Long = yellowMuted

    // States.
    @JvmField val error: Long = red
    @JvmField val errorText: Long = red
    @JvmField val errorColor: Long = red
    @JvmField val danger: Long = red
    @JvmField val success: Long = green
    @JvmField val successColor: Long = green
    @JvmField val attention: Long = yellow
    @JvmField val alert: Long = yellow
    @JvmField val warning: Long = yellow
    @JvmField val warningColor: Long = yellow
    @JvmField val warn: Long = yellow
    @JvmField val caution: Long = yellow
    @JvmField val negative: Long = red
    @JvmField val bad: Long = red
    @JvmField val destructive: Long = red
    @JvmField val positive: Long = green
    @JvmField val done: Long = purple

    // Surfaces and lines.
    @JvmField val backgroundColor: Long = background
    @JvmField val surface: Long = subtleBackground
    @JvmField val surfaceColor: Long = subtleBackground
    @JvmField val toolbar: Long = headerBackground
    @JvmField val mutedBackground: Long = neutralMuted
    @JvmField val track: Long = neutralMuted
    @JvmField val outlineColor: Long = border
    @JvmField val cardBorder: Long = border
    @JvmField val outline: Long = border
    @JvmField val edge: Long = border
    @JvmField val divider: Long = borderMuted
    @JvmField val dividerColor: Long = borderMuted
    @JvmField val surfaceVariant: Long = subtleBackground
    @JvmField val cardBackground: Long = background
    @JvmField val menuBackground: Long = background
    @JvmField val editorBackground: Long = background
    @JvmField val topBar: Long = headerBackground
    @JvmField val trackBackground: Long = neutralMuted
    @JvmField val addedBackground: Long = additionBackground
    @JvmField val removedBackground: Long = deletionBackground

    // Charts.
    @JvmField val chart: Long = green
    @JvmField val chartPrimary: Long = green
    @JvmField val barColor: Long = green
    @JvmField val highlightColor: Long = blue
    @JvmField val axisColor: Long = gray
    @JvmField val gridColor: Long = borderMuted

    // Icons.
    @JvmField val iconColor: Long = gray
    @JvmField val iconTint: Long = gray
    @JvmField val inactiveIcon: Long = gray
    @JvmField val unselectedColor: Long = gray
    @JvmField val activeIcon: Long = blue
    @JvmField val networkTint: Long = blue
    @JvmField val globeTint: Long = blue
    @JvmField val updateTint: Long = green
    @JvmField val shieldTint: Long = purple
    @JvmField val securityTint: Long = red
    @JvmField val lockTint: Long = orange
    @JvmField val keyTint: Long = yellow
    @JvmField val logTint: Long = gray
    @JvmField val activeIconTint: Long = blue
    @JvmField val folderTint: Long = folderIcon
    @JvmField val starTint: Long = yellowStrong
    @JvmField val starColor: Long = yellowStrong
    @JvmField val organizationTint: Long = blue
    @JvmField val contributorColor: Long = blue
    @JvmField val collabColor: Long = purple
    @JvmField val actionsColor: Long = blue
    @JvmField val issueColor: Long = green
    @JvmField val prColor: Long = green
    @JvmField val discussionColor: Long = purple
    @JvmField val projectTint: Long = green
    @JvmField val listTint: Long = purple
    @JvmField val gistTint: Long = gray
    @JvmField val codeTint: Long = blue
}
