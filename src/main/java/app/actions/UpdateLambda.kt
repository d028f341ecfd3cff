/*
 * Acts as a two-argument callback whose invoke picks a composable or handler by kind. It casts
 * payload and extra to the types that branch needs and, in every branch but kind 7, casts p1 to a
 * Composer. Most branches pass changedFlags(mode or 1), which forces the lowest bit, so mode 4
 * becomes 5 and mode 5 stays 5. Kinds 4, 12, 15 and 19 pass mode as a plain argument with fixed
 * flags. A payload of the wrong type throws ClassCastException only when invoke runs. p2 is never
 * read, and any kind outside 0 to 20 goes to the BadgeIcon branch.
 */
package app.actions

import app.composable.*
import app.ranges.ApiUtilsKt
import app.graphics.ImageModel
import app.input.PointerChange
import app.input.PointerNode
import app.input.PointerScope
import app.media.MediaItem
import app.messages.MessageRenderer
import app.model.Message
import app.model.ShapeConfig
import app.paint.ImageStyle
import app.scale.ScaleModes
import app.state.ComposeSlots
import app.state.ProvidedEntry
import app.text.StyledContent
import app.ui3.AvatarImage
import app.ui3.MarkdownRenderer
import app.ui3.Spacing
import app.ui4.IconKt
import app.ui4.BadgeIcon
import app.ui4.RepoSettingsContent
import com.pelbevex.data.SearchHistoryEntry
import app.ui4.showChecksSummary
import app.ui4.showChipList
import app.ui4.showPullRequestPage
import app.ui4.showSearchScreen
import compiled.composed
import screens.MemberRows
import app.ui4.ProfileComposables
import com.pelbevex.data.Checks
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.Gist
import com.pelbevex.data.OrgMembership
import com.pelbevex.data.ProjectSummary
import com.pelbevex.data.Pull
import com.pelbevex.data.Repo
import androidx.compose.runtime.Composer as i0_2
import g2.*

// Restart lambdas for several composables, selected by `kind`.
class UpdateLambda(
    @JvmField val mode: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {

    // Fixes kind 7, the pointer handler, with the index callback as payload and the scope as
    // extra.
    constructor(mode: Int, onIndex: Function1<*, *>, scope: PointerScope) : this(mode, onIndex, scope, 7)

    // The flags argument is dropped, and the caller's kind is used as given.
    constructor(mode: Int, payload: Function<*>, onChange: Function1<*, *>, flags: Int, kind: Int) :
        this(mode, payload, onChange, kind)

    // Fixes kind 4 and drops flags. The item becomes payload, and mode later goes to entryContent
    // as a plain argument.
    constructor(item: MediaItem, mode: Int, content: ComposableBlock, flags: Int) : this(mode, item, content, 4)

    // Fixes kind 11, with the model as payload and the style as extra.
    constructor(model: ImageModel, style: ImageStyle, mode: Int) : this(mode, model, style, 11)

    // The flags argument is dropped, and the caller's kind is used as given.
    constructor(payload: Any?, extra: Any?, flags: Int, mode: Int, kind: Int) : this(mode, payload, extra, kind)

    // Fixes kind 15, where the two strings and mode become the page's three arguments.
    constructor(title: String, value: String, mode: Int, flags: Int) : this(mode, title, value, 15)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kind 0 hands extra to the owner's updateTarget.
            0 -> (payload as ValueOwner).updateTarget(extra, p1 as i0_2, ComposeSlots.changedFlags(mode or 1))
            1 -> StyledContent.provideStyle(
                payload as ShapeConfig,
                extra as Function2<i0_2, Int, Unit>,
                p1 as i0_2,
                ComposeSlots.changedFlags(mode or 1)
            )
            2 -> ComposeSlots.provide(
                payload as ProvidedEntry,
                extra as Function2<i0_2, Int, Unit>,
                p1 as i0_2,
                ComposeSlots.changedFlags(mode or 1)
            )
            3 -> ComposeSlots.provideAll(
                payload as Array<ProvidedEntry>,
                extra as Function2<i0_2, Int, Unit>,
                p1 as i0_2,
                ComposeSlots.changedFlags(mode or 1)
            )
            // The flags here are fixed at 3073 instead of being derived from mode.
            4 -> ApiUtilsKt.entryContent(
                payload as MediaItem,
                mode,
                extra as ComposableBlock,
                p1 as i0_2,
                ComposeSlots.changedFlags(3073)
            )
            5 -> MessageRenderer.draw(payload as Message, extra as List<*>, p1 as i0_2, ComposeSlots.changedFlags(mode or 1))
            // The lowest bit is set on the result of changedFlags, not on mode before the call.
            6 -> (payload as ComposableBlock).call(extra, p1 as i0_2, ComposeSlots.changedFlags(mode) or 1)
            // In this branch p1 is a PointerChange, not a composer.
            7 -> {
                val change = p1 as PointerChange
                // If mode is 0 or negative, nothing is called, which also avoids dividing by zero.
                if (mode > 0) {
                    // The high 32 bits of the position hold the float bits of x, and the high 32
                    // bits of size hold the integer width. With width 300, mode 3 and x 250, the
                    // result is 250 / 100 = 2.5, truncated to 2. An x of 310 gives 3, clamped to
                    // 2, and an x of -5 truncates to 0.
                    val offsetX = Float.fromBits((change.position shr 32).toInt())
                    val width = ((extra as PointerScope as PointerNode).size shr 32).toInt()
                    val unusedBase = Spacing.base
                    (payload as Function1<Any?, Any?>).invoke(
                        ApiUtilsKt.clamp((offsetX / (width.toFloat() / mode)).toInt(), 0, mode - 1)
                    )
                }
            }
            8 -> AvatarImage.draftField(
                payload as DraftController,
                extra as DraftValue,
                p1 as i0_2,
                ComposeSlots.changedFlags(mode or 1)
            )
            9 -> MarkdownRenderer.showCodeViewDialog(
                payload as String,
                extra as Function0<Unit>,
                p1 as i0_2,
                ComposeSlots.changedFlags(mode or 1)
            )
            10 -> AvatarImage.pullRow(payload as Pull, extra as Function0<Unit>, p1 as i0_2, ComposeSlots.changedFlags(mode or 1))
            11 -> {
                val model = payload as ImageModel
                val style = extra as ImageStyle
                val composer = p1 as i0_2
                val flags = ComposeSlots.changedFlags(mode or 1)
                // Kind 11 always uses the DEFAULT scale mode.
                AvatarImage.image(model, style, ScaleModes.DEFAULT, composer, flags)
            }
            // Kind 12 uses flags fixed at 49 and passes mode as the first argument.
            12 -> IconKt.iconRow(
                mode,
                payload as Function0<Unit>,
                extra as Function1<Any?, Unit>,
                p1 as i0_2,
                ComposeSlots.changedFlags(49)
            )
            13 -> ProfileComposables.gistRow(payload as Gist, extra as Function0<Unit>, p1 as i0_2, ComposeSlots.changedFlags(mode or 1))
            14 -> ProfileComposables.projectRow(
                payload as ProjectSummary,
                extra as Function0<Unit>,
                p1 as i0_2,
                ComposeSlots.changedFlags(mode or 1)
            )
            // mode goes in as a plain argument, and the flags are fixed at 1.
            // ReviewScreens.kt's pull request page (owner, name, number).
            15 -> composed(p1 as i0_2, ComposeSlots.changedFlags(1)) { showPullRequestPage(payload as String, extra as String, mode) }
            // ReviewScreens.kt's checks summary; mode is its default mask (bit 2 leaves the tap out).
            16 -> composed(p1 as i0_2, ComposeSlots.changedFlags(1)) {
                showChecksSummary(payload as Checks, if (mode and 2 != 0) null else extra as Function0<Unit>)
            }
            // The repository settings' body (repository, reload).
            17 -> RepoSettingsContent(payload as Repo, extra as Function0<Unit>, p1 as i0_2, ComposeSlots.changedFlags(mode or 1))
            18 -> MemberRows.membershipRow(
                payload as OrgMembership,
                extra as Function0<Unit>,
                p1 as i0_2,
                ComposeSlots.changedFlags(mode or 1)
            )
            // SearchResults.kt's search start page (tab, history tap, suggestion tap) and its suggestion chips.
            19 -> composed(p1 as i0_2, ComposeSlots.changedFlags(1)) {
                showSearchScreen(mode, payload as Function1<SearchHistoryEntry, Unit>, extra as Function1<String, Unit>)
            }
            // Unlike kinds 15, 16 and 19, kind 20 derives its flags from mode or 1.
            20 -> composed(p1 as i0_2, ComposeSlots.changedFlags(mode or 1)) {
                showChipList(payload as List<String>, extra as Function1<String, Unit>)
            }
            // The outlined tag of a label and an optional icon (BadgeIcon); mode is its default mask.
            else -> BadgeIcon(
                payload as String,
                extra as Int?,
                p1 as i0_2,
                ComposeSlots.changedFlags(1),
                mode
            )
        }
    }
}
