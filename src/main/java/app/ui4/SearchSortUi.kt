/*
 * Provides the star and star-list search and sort UI: the two sort option lists, a selectable
 * chip, a search bar, a sort chip bar, a per-key state cache and an ordering helper for star
 * lists. The composables first build a dirty mask from the caller's changed flags and the
 * composer's change checks. They emit content only when composer.R allows it, otherwise calling
 * composer.U(), and they end by storing a restarter in composer.t()?.d that captures their
 * arguments. stateCache and stateCacheGeneration are shared mutable globals, which
 * rememberKeyedState reads and resets.
 */
package app.ui4

import app.ui4.SortChoice as SortOption
import app.ui4.SortChoiceRow as SortBarContent
import app.ui4.SortOptionLambda as ChipSemantics
import app.ui4.SortOrderComposable as SortChipContent
import app.ui4.ToolbarAction as ClickableChipRestarter
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Session
import g2.*
import f4.b
import x2.d

/** 星标仓库的排序项。 */
val starSorts: List<*> = a.a_2.O(
    arrayOf(
        SortOption(oc.a_2.X("Star 时间"), "created", true),
        SortOption(oc.a_2.X("更新时间"), "updated", true),
    )
)

/** 星标列表的排序项。 */
val listSorts: List<*> = a.a_2.O(
    arrayOf(
        SortOption(oc.a_2.X("最后更新时间"), descending = true),
        SortOption(oc.a_2.X("创建时间"), descending = true),
        SortOption(oc.a_2.X("名称")),
        SortOption(oc.a_2.X("仓库数"), descending = true),
    )
)

/** 按 key 缓存的列表状态。 */
val stateCache = HashMap<String, StarListState>()

/** [stateCache] 所属的账号 generation。 */
var stateCacheGeneration: Int = Session.generation

/** 可点击 chip：标签与图标随 [selected] 变化；未传 [enabled] 时为 true。 */
fun ClickableChip(
    changed: Int,
    defaults: Int,
    composer: g2.i0_2,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
) {
    composer.d0(-1532192067)
    // When the caller's flags carry no bits for selected, composer.g(selected) decides whether 4
    // or 2 is added.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(selected)) 4 else 2) or changed
    } else {
        changed
    }
    val enabledDefault = defaults and 2
    // When the defaults bit for enabled is set, the enabled bits are forced and the parameter is
    // replaced by true below, whatever value was passed.
    if (enabledDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 256 else 128)
    }
    var isEnabled = enabled
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        if (enabledDefault != 0) {
            isEnabled = true
        }
        // This is true only when the selected bits equal 4, which the first step sets when
        // composer.g(selected) is true. In that case, or when the slot holds g2.m_2.a, the
        // semantics lambda is rebuilt.
        val selectedChanged = (dirty and 0xe) == 4
        var semantics = composer.O()
        if (selectedChanged || semantics === g2.m_2.a) {
            semantics = ChipSemantics(1, selected)
            composer.m0(semantics)
        }
        val modifier = f4.p_2.a(x2.n_2.a, false, semantics as (Any?) -> Unit)
        c2.i1_2.b(
            false,
            onClick,
            r2.i.d(1161932016, SortChipContent(selected, 1, 0.toByte()), composer),
            modifier,
            isEnabled,
            r2.i.d(-761326413, SortChipContent(selected, 2, 0.toByte()), composer),
            null, null, null, null, null,
            composer,
            ((dirty shr 3) and 0x70) or 0x30186 or ((dirty shl 9) and 0xe000),
            4032,
        )
    } else {
        composer.U()
    }
    // The restarter receives isEnabled after defaulting, together with the original defaults, so a
    // restart still resolves enabled to true.
    composer.t()?.d = ClickableChipRestarter(changed, defaults, onClick, selected, isEnabled) as (g2.i0_2, Int) -> Unit
}

/** 搜索框：输入与已应用的查询不同时尾部是搜索按钮，否则有内容时是清除按钮。 */
fun SearchBar(
    value: String,
    applied: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    placeholder: String?,
    counter: String?,
    modifier: x2.q_2?,
    composer: g2.i0_2,
    changed: Int,
) {
    composer.d0(-1632720393)
    var dirty = (if (composer.f(value)) 4 else 2) or changed or (if (composer.f(applied)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onSearch)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onClear)) 16384 else 8192)
    }
    dirty = dirty or (if (composer.f(placeholder)) 131072 else 65536) or
        (if (composer.f(counter)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 8388608 else 4194304)
    }
    if (composer.R(dirty and 1, (dirty and 0x492493) != 4793490)) {
        val searchAction: r2.d_2?
        if (uc.m_2.n0(value).toString() != applied) {
            // Each branch opens and closes its own group with a distinct b0 key, including the
            // empty branch, so switching between cases does not mix their slots.
            composer.b0(131876863)
            searchAction = r2.i.d(2058504349, vb.f6_2(onSearch, 7), composer)
            composer.p(false)
        } else if (value.isNotEmpty()) {
            composer.b0(131986820)
            searchAction = r2.i.d(406033812, vb.f6_2(onClear, 8), composer)
            composer.p(false)
        } else {
            composer.b0(132076006)
            composer.p(false)
            searchAction = null
        }
        vb.n1_2.k(
            value, onValueChange, placeholder, modifier, counter, onSearch, searchAction, composer,
            ((dirty shl 6) and 0x70000) or (dirty and 0xe) or ((dirty shr 3) and 0x70) or
                ((dirty shr 9) and 0x380) or ((dirty shr 12) and 0x1c00) or ((dirty shr 6) and 0xe000),
            0,
        )
    } else {
        composer.U()
    }
    composer.t()?.d = SearchBarRestarter(
        value, applied, onValueChange, onSearch, onClear, placeholder, counter, modifier, changed
    )
}

/** 排序 chip 行，内容由 [SortBarContent] 按 [sorts] 生成；未传 [enabled] 时为 true。 */
fun SortBar(
    sorts: List<*>,
    selectedIndex: Int,
    descending: Boolean,
    onPick: (Int) -> Unit,
    onFlip: () -> Unit,
    modifier: x2.q_2?,
    enabled: Boolean,
    composer: g2.i0_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(-414487046)
    val dirty = changed or (if (composer.h(sorts)) 4 else 2) or (if (composer.d(selectedIndex)) 32 else 16) or
        (if (composer.g(descending)) 256 else 128) or (if (composer.h(onPick)) 2048 else 1024) or
        (if (composer.h(onFlip)) 16384 else 8192)
    val enabledDefault = defaults and 0x40
    // Any call leaves the enabled bits set in dirtyAll. When the defaults bit is set, they are
    // forced; otherwise they come from composer.g(enabled).
    val dirtyAll = if (enabledDefault != 0) {
        dirty or 0x1b0000
    } else {
        0x30000 or dirty or (if (composer.g(enabled)) 1048576 else 524288)
    }
    var isEnabled = enabled
    val usedModifier: x2.q_2?
    if (composer.R(dirtyAll and 1, (dirtyAll and 0x92493) != 599186)) {
        if (enabledDefault != 0) {
            isEnabled = true
        }
        val base = x2.n_2.a
        val fillWidth = i1.c2_2.c(base, 1.0f)
        val horizontal = 16f
        val spacing = 4f
        // The row fills the width with padding 16, 4, 16, 0 and spacing values of 8 and 4. The
        // chips come from SortBarContent, which receives the resolved isEnabled.
        i1.d_2.b(
            i1.d_2.C(fillWidth, horizontal, spacing, horizontal, 0.0f, 8),
            i1.j_2.g(8f),
            i1.j_2.g(spacing),
            null, 0, 0,
            r2.i.d(425319391, SortBarContent(sorts as List<SortOption>, selectedIndex, onPick, isEnabled, descending, onFlip), composer),
            composer, 1573296, 56,
        )
        // On a composed pass the restarter receives base; on a skipped pass it receives the
        // caller's modifier.
        usedModifier = base
    } else {
        composer.U()
        usedModifier = modifier
    }
    composer.t()?.d = app.ui3.ListActionLambda(
        sorts, selectedIndex, descending, onPick, onFlip, usedModifier, isEnabled, changed, defaults
    ) as (g2.i0_2, Int) -> Unit
}

/** 以 [key] 缓存列表状态；账号 generation 变化时先清空整个缓存。 */
fun rememberKeyedState(key: String, composer: g2.i0_2): StarListState {
    val generation = Session.generation
    val changed = composer.f(key) or composer.d(generation)
    var state = composer.O()
    if (changed || state === g2.m_2.a) {
        // A generation change empties the whole cache before the lookup, so state from a previous
        // account is never returned. For example, moving from generation 3 to 4 drops every key,
        // and the next call creates a fresh StarListState.
        if (generation != stateCacheGeneration) {
            stateCache.clear()
            stateCacheGeneration = generation
        }
        // Within one generation, callers with the same key get the same StarListState instance, so
        // they share state.
        state = stateCache.getOrPut(key) { StarListState() }
        composer.m0(state)
    }
    return state as StarListState
}

/** 按 key 排序普通项，降序为排序后整体反转；[isSystem] 为真的项保持原序排在最后。 */
fun partitionAndSort(
    items: List<*>,
    descending: Boolean,
    key: (GitHubStarList) -> Any,
    isSystem: (GitHubStarList) -> Boolean,
): ArrayList<*> {
    val plain = ArrayList<Any?>()
    val system = ArrayList<Any?>()
    for (item in items) {
        // Every item is cast to GitHubStarList; an item of any other type throws
        // ClassCastException.
        if (!isSystem(item as GitHubStarList)) {
            plain.add(item)
            continue
        }
        system.add(item)
    }
    val sortedPlain = ac.o_2.Q0(plain, a2.y1_2(5, key))
    // Only the plain items are reversed. System items are appended afterwards in their input
    // order, in both directions. For example, [A(system), B, C] sorted by name and descending
    // gives [C, B, A].
    val ordered = if (descending) ac.o_2.N0(sortedPlain) else sortedPlain
    return ac.o_2.I0(ordered, system)
}
