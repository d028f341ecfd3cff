/*
 * Renders one contributor's detail card by driving the Composer directly: invoke emits a padded
 * column holding a clickable header (avatar or placeholder, subtitle, rank line), a metrics row, a
 * share note with a proportional bar, a trend section, and a row that opens the commit list when a
 * callback exists. Every layout node follows the same steps: compute its measure policy, compound
 * key hash, current locals and materialized modifier; start a reusable node; create it or reuse
 * it; set four slots; emit children; then end it. Click actions for the header and the trend
 * toggle are kept in remembered slots and rebuilt only when the values they capture change. Each
 * conditional branch sits in its own replaceable group, so switching branches replaces one group
 * with another instead of mixing their slot contents.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import com.pelbevex.R
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributorContribution
import app.ui3.AvatarImage as Avatars
import app.ui3.IssueUiUtils
import draw.ClipModifiers
import font.FontWeights
import app.sync.ClickableModifiers
import graphics.ColorMath
import helpers.KeyHashes
import java.util.Locale
import kotlin.jvm.functions.Function2
import labels.LabelConcat
import layout.Arrangement
import layout.BoxLayouts
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ComposeNodeInit
import layout.LayoutKt
import layout.SizeModifiers
import app.ui.ContentCard
import app.nav.NavigationController
import node.ComposerSlotKey
import runtime.ComposeSlots
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.runtime.MutableState
import shape.Shapes
import app.i18n.Strings
import text.Concat
import app.theme.ThemeColors
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.ModifierHelper
import unit.Dimens
import runtime.*

/**
 * Card content for a single contributor: header with avatar and rank, metric row,
 * commit share bar, weekly trend section and an optional link to the commit list.
 */
class ContributorDetailContent(
  val state: String,
  val owner: NavigationController,
  val range: ContributionRange,
  val contribution: ContributorContribution,
  val palette: ThemeColors,
  val showTotalsOnly: Boolean,
  val isListLoaded: Boolean,
  val hasWeeklyData: Boolean,
  val trendExpanded: MutableState<Boolean>,
  val displayName: String,
  val trendLink: String,
  val onViewCommits: (() -> Unit)?,
  val subtitle: String,
  val rank: Int,
) : Function2<Composer, Int, Unit> {
  // Every node and group started in the building branch must be closed with a matching end before
  // the method returns. Otherwise the composer's group structure no longer lines up between
  // compositions.
  override fun invoke(composer: Composer, changed: Int) {
    // The card is built only when composer.skipping returns true for the bits taken from changed.
    // Otherwise the else branch at the end calls skipToGroupEnd and keeps what the earlier
    // composition produced.
    if (composer.skipping(changed and 1, (changed and 3) != 2)) {
      // baseSize is the outer padding and also the size of both chevron icons. spacing is the gap
      // in both the outer column and the header row, so editing either value changes several
      // places at once.
      val baseSize = 14.0f
      val modifierCompanion = Modifier.Companion
      val cardPadding = LayoutKt.padding(modifierCompanion, baseSize)
      val spacing = 10.0f
      val columnArrangement = Arrangement.spacedBy(spacing)
      val start = Alignments.Start
      val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, start, composer, 6)
      // The key hash, locals and materialized modifier are read before startReusableNode, and
      // every nested node below repeats this same order.
      val columnKeyHash = composer.compoundKeyHash.hashCode()
      val columnLocals = composer.currentLocals()
      val columnModifier = ModifierHelper.materialize(composer, cardPadding)
      val constructor = ComposerSlotKey.Constructor
      // Emit the layout node: create it on first composition, reuse it afterwards.
      composer.startReusableNode()
      // inserting is true when this position has no node yet, so a new node is built from the
      // constructor. Otherwise the existing node is reused and only its slots are rewritten.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposerSlotKey.SetMeasurePolicy
      // These calls write the node's measure policy, composition locals, key hash (committed
      // through UpdateKeyHash) and modifier. Nested nodes below do the key-hash pair through
      // KeyHashes.setKeyHash instead.
      ComposeSlots.set(composer, columnPolicy, setMeasurePolicy)
      val setLocals = ComposerSlotKey.SetCompositionLocalMap
      ComposeSlots.set(composer, columnLocals, setLocals)
      val setKeyHash = ComposerSlotKey.SetCompositeKeyHash
      ComposeSlots.set(composer, columnKeyHash, setKeyHash)
      val updateKeyHash = ComposerSlotKey.UpdateKeyHash
      ComposeSlots.apply(composer, updateKeyHash)
      val setModifier = ComposerSlotKey.SetModifier
      ComposeSlots.set(composer, columnModifier, setModifier)

      val fullWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
      val cornerRadius = 6.0f
      // cornerRadius (6) clips the header, the trend toggle and the commits row. The toggle and
      // commits row also use it as symmetric padding.
      val clippedHeader = ClipModifiers.clip(fullWidth, Shapes.rounded(cornerRadius))
      val capturedStringValue = state
      // hasLogin is passed to clickable for the header. A blank state such as "" or "  " gives
      // false, and the rank line also switches to its unlinked wording.
      val hasLogin = !capturedStringValue.isBlank()
      val navigator = owner
      // The cached NavigationAction is replaced only when the navigator instance or the state
      // string changes, or when the slot still holds ComposerEmpty.VALUE on first composition.
      // Otherwise the same object is handed to clickable again.
      val delegateValue = composer.changedInstance(navigator) or composer.changed(capturedStringValue)
      var value = composer.rememberedValue()
      val empty = ComposerEmpty.VALUE
      if (delegateValue || value == empty) {
        value = NavigationAction(navigator, capturedStringValue, 0)
        composer.updateRememberedValue(value)
      }
      @Suppress("UNCHECKED_CAST")
      val headerModifier = LayoutKt.paddingSymmetric(
        ClickableModifiers.clickable(
          clippedHeader,
          hasLogin,
          null,
          null,
          value as () -> Unit,
          14,
        ),
        0.0f,
        2.0f,
        1,
      )
      val centerVertically = Alignments.CenterVertically
      // The header row centres its children vertically and spaces them by the same 10 used in the
      // outer column.
      val headerPolicy = BoxPolicies.rowMeasurePolicy(Arrangement.spacedBy(spacing), centerVertically, composer, 54)
      val headerKeyHash = composer.compoundKeyHash.hashCode()
      val headerLocals = composer.currentLocals()
      val headerMaterialized = ModifierHelper.materialize(composer, headerModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      ComposeSlots.set(composer, headerPolicy, setMeasurePolicy)
      ComposeSlots.set(composer, headerLocals, setLocals)
      KeyHashes.setKeyHash(headerKeyHash, composer, setKeyHash, composer, updateKeyHash)
      ComposeSlots.set(composer, headerMaterialized, setModifier)

      val contribution = this.contribution
      val author = contribution.author
      val avatarUrl = if (author != null) author.avatarUrl else null
      val rectangle = ColorMath.RectangleShape
      val palette = this.palette
      // The real avatar is used only when author is non-null and avatarUrl is non-blank. A null
      // author or a blank URL falls through to a 36-size rounded placeholder showing a people icon
      // in the secondary text colour.
      if (avatarUrl != null && !avatarUrl.isBlank()) {
        composer.startReplaceableGroup(668079755)
        // The author was checked non-null in the condition above, and contribution is a val, so
        // both !! reads see the same author.
        val author1 = contribution.author!!
        Avatars.avatar(
          author1.avatarUrl,
          36,
          null,
          contribution.author!!.type == "Organization",
          composer,
          48,
          20,
        )
        // end(false) closes a replaceable group. In the placeholder branch, end(true) first closes
        // the box node and end(false) then closes the group.
        composer.end(false)
      } else {
        composer.startReplaceableGroup(668225145)
        val placeholderModifier = ClickableModifiers.background(
          ClipModifiers.clip(
            SizeModifiers.size(
              modifierCompanion,
              36.0f,
            ),
            Shapes.rounded(8.0f),
          ),
          palette.placeholder,
          rectangle,
        )
        val placeholderPolicy = BoxLayouts.measurePolicy(Alignments.Center, false)
        val placeholderKeyHash = composer.compoundKeyHash.hashCode()
        val placeholderLocals = composer.currentLocals()
        val placeholderMaterialized = ModifierHelper.materialize(composer, placeholderModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        ComposeSlots.set(composer, placeholderPolicy, setMeasurePolicy)
        ComposeSlots.set(composer, placeholderLocals, setLocals)
        KeyHashes.setKeyHash(placeholderKeyHash, composer, setKeyHash, composer, updateKeyHash)
        ComposeSlots.set(composer, placeholderMaterialized, setModifier)
        IssueUiUtils.icon(
          R.drawable.oc_people,
          palette.textSecondary,
          20.0f,
          null,
          null,
          composer,
          384,
          24,
        )
        composer.end(true)
        composer.end(false)
      }

      val rowScope = ComposeNodeInit.INSTANCE
      // weight lets the text column take whatever width the avatar leaves in the header row.
      val textColumnModifier = rowScope.weight(modifierCompanion, true)
      val textColumnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, start, composer, 0)
      val textColumnKeyHash = composer.compoundKeyHash.hashCode()
      val textColumnLocals = composer.currentLocals()
      val textColumnMaterialized = ModifierHelper.materialize(composer, textColumnModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      ComposeSlots.set(composer, textColumnPolicy, setMeasurePolicy)
      ComposeSlots.set(composer, textColumnLocals, setLocals)
      KeyHashes.setKeyHash(textColumnKeyHash, composer, setKeyHash, composer, updateKeyHash)
      ComposeSlots.set(composer, textColumnMaterialized, setModifier)
      ContentCard.text(
        subtitle,
        null,
        palette.textPrimary,
        Dimens.sp(15),
        FontWeights.Bold,
        null,
        0L,
        null,
        0L,
        2,
        false,
        2,
        0,
        null,
        composer,
        1597440,
        24960,
        241578,
      )
      // The suffix depends only on whether state is blank. A non-blank state gets a view-profile
      // hint, and a blank one says no GitHub account is linked. With rank 3, Concat.join receives
      // "#", 3 and that localized suffix.
      val str = if (!capturedStringValue.isBlank()) " · 查看个人主页" else " · 未关联 GitHub 账号"
      val stringValue = Strings.localized(str)
      ContentCard.text(
        Concat.join("#", rank, stringValue),
        null,
        palette.textSecondary,
        Dimens.sp(11),
        null,
        null,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        24576,
        0,
        262122,
      )
      // The first end closes the text column node and the second closes the header row node.
      composer.end(true)
      composer.end(true)

      val all = ContributionRange.All
      val range = this.range
      // An identity check against ContributionRange.All picks the cumulative-commits title. Every
      // other range gets the full-week title.
      val title = Strings.localized(if (range === all) "累计提交" else "整周提交")
      val commits = contribution.commits
      val commitMetric = ContributionMetric(
        title,
        commits,
        palette.textPrimary,
        "",
      )
      val showTotalsOnly = this.showTotalsOnly
      // In totals-only mode the list holds just the commit metric. Otherwise it holds four
      // metrics: commits, active weeks, additions and deletions. activeWeeks stays null through
      // ?.toLong(), and additions and deletions carry "+" and "−" prefixes with the positive and
      // negative palette colours.
      val metrics: List<ContributionMetric>
      if (showTotalsOnly) {
        metrics = listOf(commitMetric)
      } else {
        metrics = listOf(
          commitMetric,
          ContributionMetric(
            Strings.localized("活跃周 · 返回数据"),
            contribution.activeWeeks?.toLong(),
            palette.accent,
            "",
          ),
          ContributionMetric(
            Strings.localized("新增行 · 返回周数据"),
            contribution.additions,
            palette.positive,
            "+",
          ),
          ContributionMetric(
            Strings.localized("删除行 · 返回周数据"),
            contribution.deletions,
            palette.negative,
            "−",
          ),
        )
      }
      ContributorSections.metricsRow(metrics, composer, 0)

      val share = contribution.share
      // The label wording follows isListLoaded, while the number always comes from
      // contribution.share.
      val shareLabel = Strings.localized(if (isListLoaded) "已加载列表提交占比" else "返回贡献者提交占比")
      // share is treated as a fraction. For example, 0.256 times 100 is formatted with one decimal
      // as "25.6%" under an English default locale, or "25,6%" where a comma is the decimal
      // separator. A null share shows a dash instead.
      val formatted = if (share != null) {
        String.format(
          Locale.getDefault(),
          "%.1f%%",
          share * 100,
        )
      } else {
        "—"
      }
      ContributorSections.noteText(
        LabelConcat.join(shareLabel, "：", formatted),
        0L,
        composer,
        0,
        2,
      )

      // Share bar: a rounded track with a filled part proportional to the share.
      val barHeight = 5.0f
      // The track is a full-width bar 5 high, rounded by 3 and filled with trackBackground. The
      // fill box is drawn inside it at the top start.
      val trackModifier = ClickableModifiers.background(
        ClipModifiers.clip(
          SizeModifiers.height(
            SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f),
            barHeight,
          ),
          Shapes.rounded(3.0f),
        ),
        palette.trackBackground,
        rectangle,
      )
      val trackPolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false)
      val trackKeyHash = composer.compoundKeyHash.hashCode()
      val trackLocals = composer.currentLocals()
      val trackMaterialized = ModifierHelper.materialize(composer, trackModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      ComposeSlots.set(composer, trackPolicy, setMeasurePolicy)
      ComposeSlots.set(composer, trackLocals, setLocals)
      KeyHashes.setKeyHash(trackKeyHash, composer, setKeyHash, composer, updateKeyHash)
      ComposeSlots.set(composer, trackMaterialized, setModifier)
      // The fill is drawn only for a positive share, and coerceIn clamps its width fraction to
      // 0..1. So 0.25 fills a quarter of the track, and 1.3 fills it exactly.
      if (share != null && share > 0.0) {
        composer.startReplaceableGroup(2007742692)
        BoxLayouts.box(
          ClickableModifiers.background(
            SizeModifiers.height(
              SizeModifiers.fillMaxWidth(
                modifierCompanion,
                share.toFloat().coerceIn(0.0f, 1.0f),
              ),
              barHeight,
            ),
            palette.positive,
            rectangle,
          ),
          composer,
          0,
        )
        composer.end(false)
      } else {
        // This empty group stands in for the fill when share is null, zero or negative, so
        // switching cases swaps one group for the other.
        composer.startReplaceableGroup(2110592786)
        composer.end(false)
      }
      // This closes the track node, whether or not the fill box was emitted inside it.
      composer.end(true)

      // In totals-only mode the cases are checked in this order. A blank state gives a note that
      // unlinked contributors cannot query weekly trends. If hasWeeklyData is false, a note says
      // the repository is too large for per-person trends. Otherwise an expandable toggle row is
      // shown.
      if (showTotalsOnly) {
        composer.startReplaceableGroup(-1135826454)
        if (capturedStringValue.isBlank()) {
          composer.startReplaceableGroup(-1006470484)
          ContributorSections.noteText(
            Strings.localized("未关联账号的贡献者无法查询周趋势。"),
            0L,
            composer,
            0,
            2,
          )
          composer.end(false)
        } else if (!hasWeeklyData) {
          composer.startReplaceableGroup(-1006468036)
          ContributorSections.noteText(
            Strings.localized("仓库过大，GitHub 不提供每人的周趋势，这里只显示累计提交数。"),
            0L,
            composer,
            0,
            2,
          )
          composer.end(false)
        } else {
          composer.startReplaceableGroup(-1135647181)
          val toggleBase = ClipModifiers.clip(
            SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f),
            Shapes.rounded(cornerRadius),
          )
          val expandedState = trendExpanded
          // The StateToggleAction is rebuilt only when a different trendExpanded state object is
          // passed in. It is not rebuilt when only the state's value flips.
          val delegateValue2 = composer.changed(expandedState)
          var value2 = composer.rememberedValue()
          if (delegateValue2 || value2 == empty) {
            value2 = StateToggleAction(expandedState, 2)
            composer.updateRememberedValue(value2)
          }
          @Suppress("UNCHECKED_CAST")
          val toggleModifier = LayoutKt.paddingSymmetric(
            ClickableModifiers.clickable(
              toggleBase,
              false,
              null,
              null,
              value2 as () -> Unit,
              15,
            ),
            0.0f,
            cornerRadius,
            1,
          )
          val togglePolicy = BoxPolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
          val toggleKeyHash = composer.compoundKeyHash.hashCode()
          val toggleLocals = composer.currentLocals()
          val toggleMaterialized = ModifierHelper.materialize(composer, toggleModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          ComposeSlots.set(composer, togglePolicy, setMeasurePolicy)
          ComposeSlots.set(composer, toggleLocals, setLocals)
          KeyHashes.setKeyHash(toggleKeyHash, composer, setKeyHash, composer, updateKeyHash)
          ComposeSlots.set(composer, toggleMaterialized, setModifier)
          // This reads expandedState.value, so the label switches between the collapse text and
          // the show-last-year text whenever the state changes.
          ContentCard.text(
            Strings.localized(if (expandedState.value) "收起周趋势" else "展开查看最近一年的周趋势"),
            rowScope.weight(modifierCompanion, true),
            palette.accent,
            Dimens.sp(13),
            FontWeights.Medium,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            1597440,
            0,
            262056,
          )
          IssueUiUtils.icon(
            R.drawable.oc_chevron_right,
            palette.accent,
            baseSize,
            null,
            null,
            composer,
            384,
            24,
          )
          composer.end(true)
          // weeklyTrend receives displayName, trendLink and state, and it is composed only while
          // expanded. The collapsed case opens an empty group with its own key, and both cases are
          // closed by the shared end just below.
          if (expandedState.value) {
            composer.startReplaceableGroup(-1006445965)
            ContributorSections.weeklyTrend(displayName, this.trendLink, capturedStringValue, composer, 0)
          } else {
            composer.startReplaceableGroup(-1135014440)
          }
          // This end closes whichever of the two groups was opened above. The next two ends close
          // the toggle-branch group and then the totals-only group.
          composer.end(false)
          composer.end(false)
        }
        composer.end(false)
      } else if (contribution.weekly.isNotEmpty()) {
        composer.startReplaceableGroup(-1134921998)
        ContributorSections.weeklyBars(
          contribution.weekly,
          42,
          composer,
          48,
        )
        // Both first and last active week notes appear only when firstActiveWeek is non-null. In
        // that case each is formatted into a localized template through Strings.localizedFormat.
        if (contribution.firstActiveWeek != null) {
          composer.startReplaceableGroup(-1134800664)
          ContributorSections.noteText(
            Strings.localizedFormat(
              "已知首次活跃周：{0}",
              contribution.firstActiveWeek,
            ),
            0L,
            composer,
            0,
            2,
          )
          ContributorSections.noteText(
            Strings.localizedFormat(
              "已知最近活跃周：{0}",
              contribution.lastActiveWeek,
            ),
            0L,
            composer,
            0,
            2,
          )
          composer.end(false)
        } else {
          composer.startReplaceableGroup(-1006432064)
          // A null activeWeeks means the data is incomplete. A non-null value here means the
          // returned weeks contain no active commits.
          ContributorSections.noteText(
            Strings.localized(
              if (contribution.activeWeeks == null) "活跃周数据不完整" else "返回周数据中暂无活跃提交",
            ),
            0L,
            composer,
            0,
            2,
          )
          composer.end(false)
        }
        // The caveat that trends and line counts do not cover the whole history appears only for
        // the All range and only when linesCoverAllCommits is false.
        if (range === all && !contribution.linesCoverAllCommits) {
          composer.startReplaceableGroup(-1134448659)
          ContributorSections.noteText(
            Strings.localized("周趋势及增删行数不代表全部提交历史。"),
            0L,
            composer,
            0,
            2,
          )
          composer.end(false)
        } else {
          composer.startReplaceableGroup(-1134376584)
          composer.end(false)
        }
        composer.end(false)
      } else {
        // This is reached when not in totals-only mode and the weekly list is empty: a note says
        // GitHub supplied neither weekly trends nor line counts.
        composer.startReplaceableGroup(-1006423437)
        ContributorSections.noteText(
          Strings.localized("GitHub 未提供该贡献者的周趋势或增删行数。"),
          0L,
          composer,
          0,
          2,
        )
        composer.end(false)
      }

      val callback = this.onViewCommits
      // A non-null onViewCommits adds a divider and a clickable row containing a commit icon, an
      // 8-size spacer, a weighted label and a chevron. The callback is passed straight to
      // clickable without being remembered, and a null callback leaves only an empty group.
      if (callback != null) {
        composer.startReplaceableGroup(-1134256490)
        IssueUiUtils.divider(0, 1, composer, null)
        val commitsModifier = LayoutKt.paddingSymmetric(
          ClickableModifiers.clickable(
            ClipModifiers.clip(
              SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f),
              Shapes.rounded(cornerRadius),
            ),
            false,
            null,
            null,
            callback,
            15,
          ),
          0.0f,
          cornerRadius,
          1,
        )
        val commitsPolicy = BoxPolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
        val commitsKeyHash = composer.compoundKeyHash.hashCode()
        val commitsLocals = composer.currentLocals()
        val commitsMaterialized = ModifierHelper.materialize(composer, commitsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        ComposeSlots.set(composer, commitsPolicy, setMeasurePolicy)
        ComposeSlots.set(composer, commitsLocals, setLocals)
        KeyHashes.setKeyHash(commitsKeyHash, composer, setKeyHash, composer, updateKeyHash)
        ComposeSlots.set(composer, commitsMaterialized, setModifier)
        IssueUiUtils.icon(
          R.drawable.oc_git_commit,
          palette.accent,
          16.0f,
          null,
          null,
          composer,
          384,
          24,
        )
        LayoutKt.spacer(composer, SizeModifiers.size(modifierCompanion, 8.0f))
        ContentCard.text(
          Strings.localized("查看逐笔提交"),
          rowScope.weight(modifierCompanion, true),
          palette.accent,
          Dimens.sp(14),
          FontWeights.Medium,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          1597440,
          0,
          262056,
        )
        IssueUiUtils.icon(
          R.drawable.oc_chevron_right,
          palette.textSecondary,
          baseSize,
          null,
          null,
          composer,
          384,
          24,
        )
        // end(true) closes the commits row node and end(false) closes its replaceable group.
        composer.end(true)
        composer.end(false)
      } else {
        composer.startReplaceableGroup(-1133639528)
        composer.end(false)
      }
      // This closes the outer padded column node that was opened before the header.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
