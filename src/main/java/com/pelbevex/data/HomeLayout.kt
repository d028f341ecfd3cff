package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The customizable Home tab: pinned repos, the ordered quick-action grid, and saved searches.
 */
@Serializable
data class HomeLayout(
    val favorites: List<FavoriteRepo> = emptyList(),
    /** null = built-ins in default order, plus any saved searches appended. */
    val shortcuts: List<ShortcutSlot>? = null,
    val searches: List<SavedSearch> = emptyList(),
) {
    /** Slot ids exist for built-ins and saved searches only; never for orphaned leftovers. */
    fun slots(): List<ShortcutSlot> {
        val valid = BuiltinShortcut.entries.map { it.id } + searches.map { searchSlotId(it.id) }
        val base = shortcuts ?: BuiltinShortcut.entries.map { ShortcutSlot(it.id) }
        // Drops ids whose built-in or saved search no longer exists, and keeps only the first slot
        // per id, so stored order survives but duplicates do not.
        val kept = base.filter { it.id in valid }.distinctBy { it.id }
        val missing = valid.filterNot { id -> kept.any { it.id == id } }
        // Unplaced valid ids go last, in built-in then search order, e.g. a newly saved search
        // appears at the end of an already customized grid.
        return kept + missing.map { ShortcutSlot(it) }
    }

    fun visibleSlots(): List<ShortcutSlot> = slots().filter { it.visible }

    /**
     * Reverse of searchSlotId; null when the slot is a built-in or its search was removed.
     */
    fun search(slotId: String): SavedSearch? = searches.find { searchSlotId(it.id) == slotId }

    fun isFavorite(owner: String, name: String): Boolean =
        favorites.any { it.fullName.equals("$owner/$name", ignoreCase = true) }

    companion object {
        const val MAX_SEARCHES = 12
        const val MAX_FAVORITES = 30
        const val MAX_NAME = 24

        fun searchSlotId(id: String): String = "search:$id"
    }
}
