/*
 * Supplies the composable pieces of a home screen, with kind choosing one of twelve bodies: a
 * search icon, the search history list, three section headers, the text buttons inside those
 * headers, and rows of icon buttons. Every body first checks the Compose flags and skips to the
 * end of its group when it is not asked to run. Each click callback is stored in a composer slot
 * and rebuilt only when viewModel changes, or for history actions when History changes. Section
 * headers get their action slot from another instance of this class with a different kind, so
 * kinds 2, 3 and 4 draw kinds 6, 7 and 5 inside them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import androidx.compose.runtime.Composer
import r2.rememberComposableLambda
import app.actions.NavigatorCallback
import app.i18n.Strings
import app.nav.NavigationController
import app.nav2.SearchHistoryHandler
import app.ui3.IssueUiUtils.IconButton
import app.ui3.SectionHeader
import app.ui3.IssueUiUtils.TextButton
import com.pelbevex.R
import com.pelbevex.data.History
import com.pelbevex.data.SearchHistoryEntry
import app.ui4.NavigationAction2 as NavigatorAction

/**
 * viewModel is the only input the callbacks depend on, and most branches key their stored
 * callbacks on it.
 */
internal class HomeScreenSections(
    private val viewModel: NavigationController,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any?,
        composer: Composer,
        flags: Int,
    ) {
        // Kinds 0 to 10 have their own branches, and any other value falls through to the last
        // branch.
        when (kind) {
            0 -> {
                // The body runs unless the masked bits equal 16: flags 16 gives 16 and skips,
                // while flags 17 gives 17 and runs.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val changed = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    // The stored callback is replaced only when viewModel changed since the last
                    // composition or the slot is still empty; otherwise the IconButton gets the
                    // same instance back.
                    if (changed || onClick === Composer.Empty) {
                        // This is the only branch that builds its click handler from
                        // NavigatorReference.
                        onClick = NavigatorReference(viewModel, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButton(
                        icon = R.drawable.oc_search,
                        onClick = onClick as () -> Unit,
                        0L,
                        false,
                        contentDescription = Strings.get(
                            "\u641c\u7d22",
                        ),
                        composer,
                        0,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val history = History
                    // The entries are read from History each time this body runs; they are not
                    // stored in a slot.
                    val searches: List<SearchHistoryEntry> = history.data().searches
                    val changed = composer.changed(viewModel)
                    // Slots are read in call order, so this branch uses three consecutive slots
                    // for onSelect, onRemove and onClear; reordering or removing one of these
                    // calls shifts the others onto the wrong slot.
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Composer.Empty) {
                        onSelect = SearchHistoryHandler(viewModel, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    // onRemove and onClear each make their own changed(history) call, because each
                    // call checks and updates its own slot.
                    val removeChanged = composer.changed(history)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === Composer.Empty) {
                        // Bound references to History keep removal and clearing inside History;
                        // this branch only passes them on.
                        onRemove = history::removeSearch
                        composer.updateRememberedValue(onRemove)
                    }
                    val clearChanged = composer.changed(history)
                    var onClear = composer.rememberedValue()
                    if (clearChanged || onClear === Composer.Empty) {
                        onClear = history::clearSearches
                        composer.updateRememberedValue(onClear)
                    }
                    // The history list draws each entry with an avatar, and the entries and
                    // callbacks are passed straight through.
                    searchHistoryList(
                        entries = searches,
                        onSelect = onSelect as (SearchHistoryEntry) -> Unit,
                        onRemove = onRemove as (SearchHistoryEntry) -> Unit,
                        onClear = onClear as () -> Unit,
                        avatars = true,
                        composer,
                        24576,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // This header has no view-all handler, and its action slot is filled by kind
                    // 6, an edit text button.
                    SectionHeader(
                        title = Strings.get("\u6211\u7684\u5de5\u4f5c"),
                        onViewAll = null,
                        action = rememberComposableLambda(
                            773955640,
                            true,
                            HomeScreenSections(
                                viewModel,
                                6,
                            ),
                            composer,
                            0,
                        ),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // This header's action slot is filled by kind 7, which shows the same label as
                    // kind 6 but uses a different callback.
                    SectionHeader(
                        title = Strings.get("\u6536\u85cf\u4ed3\u5e93"),
                        onViewAll = null,
                        action = rememberComposableLambda(
                            -932881260,
                            true,
                            HomeScreenSections(
                                viewModel,
                                7,
                            ),
                            composer,
                            0,
                        ),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // This header's action slot is filled by kind 5, a text button with its own
                    // label.
                    SectionHeader(
                        title = Strings.get("\u8d21\u732e"),
                        onViewAll = null,
                        action = rememberComposableLambda(
                            -1192031114,
                            true,
                            HomeScreenSections(
                                viewModel,
                                5,
                            ),
                            composer,
                            0,
                        ),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val text = Strings.get(
                        "\u67e5\u770b\u5168\u90e8\u8d21\u732e",
                    )
                    // Kinds 5, 6 and 7 share the same shape and differ only in label and in the
                    // number given to NavigatorCallback: 19, 20 and 18.
                    val changed = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigatorCallback(viewModel, 19)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(
                        text = text,
                        0L,
                        onClick = onClick as () -> Unit,
                        composer,
                        0,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val text = Strings.get(
                        "\u7f16\u8f91",
                    )
                    val changed = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigatorCallback(viewModel, 20)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(
                        text = text,
                        0L,
                        onClick = onClick as () -> Unit,
                        composer,
                        0,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Same label as kind 6, but clicks reach NavigatorCallback with 18 rather than
                    // 20.
                    val text = Strings.get(
                        "\u7f16\u8f91",
                    )
                    val changed = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigatorCallback(viewModel, 18)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(
                        text = text,
                        0L,
                        onClick = onClick as () -> Unit,
                        composer,
                        0,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 8 draws a plus button and a gear button, and each uses its own slot for
                    // its callback.
                    val changed = composer.changed(viewModel)
                    var onAdd = composer.rememberedValue()
                    if (changed || onAdd === Composer.Empty) {
                        onAdd = NavigatorCallback(viewModel, 12)
                        composer.updateRememberedValue(onAdd)
                    }
                    IconButton(
                        R.drawable.oc_plus,
                        onClick = onAdd as () -> Unit,
                        0L,
                        false,
                        contentDescription = null,
                        composer,
                        0,
                        28,
                    )
                    // A second changed(viewModel) call is needed because the first one already
                    // used its slot; both checks see the same viewModel.
                    val settingsChanged = composer.changed(viewModel)
                    var onSettings = composer.rememberedValue()
                    if (settingsChanged || onSettings === Composer.Empty) {
                        onSettings = NavigatorCallback(viewModel, 13)
                        composer.updateRememberedValue(onSettings)
                    }
                    IconButton(
                        R.drawable.oc_gear,
                        onClick = onSettings as () -> Unit,
                        0L,
                        false,
                        contentDescription = null,
                        composer,
                        0,
                        28,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Kind 9 builds its handlers from NavigatorAction, the imported alias for
                    // NavigationAction2, so its numbers 11 and 12 belong to that class and not to
                    // NavigatorCallback.
                    val changed = composer.changed(viewModel)
                    var onAdd = composer.rememberedValue()
                    if (changed || onAdd === Composer.Empty) {
                        onAdd = NavigatorAction(viewModel, 11)
                        composer.updateRememberedValue(onAdd)
                    }
                    IconButton(
                        R.drawable.oc_plus,
                        onClick = onAdd as () -> Unit,
                        0L,
                        false,
                        contentDescription = null,
                        composer,
                        0,
                        28,
                    )
                    // The second button's callback has its own slot and is rebuilt under the same
                    // condition as the first.
                    val permissionsChanged = composer.changed(viewModel)
                    var onPermissions = composer.rememberedValue()
                    if (permissionsChanged || onPermissions === Composer.Empty) {
                        onPermissions = NavigatorAction(viewModel, 12)
                        composer.updateRememberedValue(onPermissions)
                    }
                    IconButton(
                        R.drawable.oc_shield_lock,
                        onClick = onPermissions as () -> Unit,
                        0L,
                        false,
                        contentDescription = null,
                        composer,
                        0,
                        28,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                // Kind 10 draws only the shield button, and its handler uses NavigatorAction with
                // 13.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val changed = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigatorAction(viewModel, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButton(
                        R.drawable.oc_shield_lock,
                        onClick = onClick as () -> Unit,
                        0L,
                        false,
                        contentDescription = null,
                        composer,
                        0,
                        28,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind not listed above lands here and draws a text button whose handler uses
                // NavigatorAction with 9.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val text = Strings.get(
                        "\u6743\u9650\u8bca\u65ad",
                    )
                    val changed = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigatorAction(viewModel, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(
                        text = text,
                        0L,
                        onClick = onClick as () -> Unit,
                        composer,
                        0,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
