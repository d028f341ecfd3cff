package app.ui4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.IssueUiUtils
import compiled.composed

/**
 * Lazy list rows that capture nothing, built once and shared by every list that shows them.
 */
object StaticItems {
    private val divider = StaticRow { IssueUiUtils.SeparatorLine(Modifier.padding(top = 4.dp)) }
    private val footer = StaticRow { Spacer(Modifier.height(24.dp)) }

    /** The line under the last upload row (the upload screen emits it only when there are uploads). */
    val uploadListDivider: ComposableLambda = composableLambdaInstance(-1532146612, false, divider)

    /** Room at the end of the upload list, so its last row is not left against the bottom bar. */
    val uploadListFooter: ComposableLambda = composableLambdaInstance(1187532904, false, footer)

    /** The contributors' list when the custom dates are not valid (their error shows in the range header). */
    val customRangeErrorItem: ComposableLambda = composableLambdaInstance(-1919410361, false, message("日期无效", "请输入有效的开始与结束日期（YYYY-MM-DD）。"))

    /** The contributors' list when the records list no one in the chosen range. */
    val noContributorsItem: ComposableLambda = composableLambdaInstance(1553418870, false, message("暂无贡献者", "所选范围内没有提交。"))

    private fun message(title: String, hint: String): (Any?, androidx.compose.runtime.Composer, Int) -> Unit = { _, composer, changed ->
        compiled.composed(composer, changed) { emptyMessage(app.i18n.Strings.localized(title), app.i18n.Strings.localized(hint)) }
    }
}

/**
 * A row's body as the block of a composable lambda: a plain function of three arguments, as the lambda calls its
 * block (a composable lambda literal is itself a composable lambda, which can't be wrapped again).
 */
private class StaticRow(private val content: @Composable () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed, content)
}
