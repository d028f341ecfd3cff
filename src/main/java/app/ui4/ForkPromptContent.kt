/*
 * Renders a paged list bound to host by handing pad, composer and a change mask to
 * IssueUiUtils.pagedList, with the layout chosen by kind. The three untyped arguments are cast to
 * i1.o1_2, g2.i0_2 and Int on each call, and the method always returns Unit. In the non-zero
 * branch, the list is wrapped between composer.f0() and composer.p(true), and that pairing must
 * stay intact.
 */
package app.ui4

import app.nav.PagedSource
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.R
import g2.*
import x2.d

// kind 为 0 时按内边距渲染分页列表；其他值渲染带“还没有人 Fork”空状态的列表。
class ForkPromptContent(val host: PagedSource<*>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val pad = p1 as i1.o1_2
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, one of them is filled from
                // composer.f(pad): 4 if it returns true, else 2. For example, changed 0 with a
                // true result becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(pad)) 4 else 2)
                }
                // The second argument is false only when the 0x13 bits equal exactly 18 (bits 1
                // and 4 set, bit 0 clear). For example, changed 2|16 gives 18 and so false. When R
                // returns false, only composer.U() runs.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i1.d_2.x(x2.n_2.a, pad)
                    val content = ForkLambdas.listContent
                    IssueUiUtils.pagedList(host, modifier, null, null, 0, null, null, false, false, null, null, false,
                        null, null, null, null, null, null, null, null, content, composer, 0, 0, 48, 2097148)
                } else {
                    composer.U()
                }
            }
            else -> {
                val pad = p1 as i1.o1_2
                val composer = p2 as g2.i0_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(pad)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i1.d_2.x(x2.n_2.a, pad)
                    val columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = x2.a_2.c(composer, modifier)
                    val nodeFactory = x3.g_2.b
                    // composer.f0() is paired with composer.p(true) after the list. Between them,
                    // composer.S selects k(nodeFactory) or p0().
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // The policy, locals, key hash, key-hash update and materialized modifier are
                    // pushed in the same order as in ReviewSummaryItem.
                    g2.s_2.K(composer, columnPolicy, x3.g_2.f)
                    g2.s_2.K(composer, locals, x3.g_2.e)
                    g2.s_2.K(composer, keyHash, x3.g_2.g)
                    g2.s_2.G(composer, x3.g_2.h)
                    g2.s_2.K(composer, materialized, x3.g_2.d)
                    val emptyText = Strings.tr("\u8fd8\u6ca1\u6709\u4eba Fork \u8fd9\u4e2a\u4ed3\u5e93")
                    val content = ForkLambdas.emptyContent
                    // Here pad reaches the list only through the materialized modifier, so the
                    // list gets a null modifier plus emptyText and R.drawable.oc_repo.
                    IssueUiUtils.pagedList(host, null, null, emptyText, R.drawable.oc_repo, null, null, false, false,
                        null, null, false, null, null, null, null, null, null, null, null, content, composer, 0, 0,
                        48, 2097126)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
        }
        return Unit
    }
}
