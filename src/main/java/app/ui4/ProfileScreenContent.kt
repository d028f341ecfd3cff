/*
 * Compose UI for review threads and for a statistics page of the owner/name pair. The two thread
 * items draw the current or outdated threads of a ReviewThreads value as a padded column of
 * ReviewThreadCard, forwarding every callback unchanged; the outdated variant puts a count line
 * first. ProfileScreenContent stacks headed sections in one vertically scrolling column. Each
 * loader is drawn through TrafficChart or LoadableSection, except languages, whose current state
 * is read directly.
 */
package app.ui4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.LanguageBar
import app.ui3.IssueUiUtils.SectionHeader as showSectionHeader
import app.i18n.tr
import app.i18n.trContext
import app.i18n.trFormat
import app.diff.ChangedFile
import model.ReviewThreads
import com.pelbevex.nav.Loader as Loadable
import app.nav.NavigationController as Navigator
import app.theme.ThemeColors as AppColors
import app.theme.LocalAppColors

/** 当前代码上的讨论列表。 */
@Composable
fun LazyItemScope.ReviewThreadsItem(
    source: ReviewThreads,
    owner: String,
    name: String,
    duration: ChangedFile,
    streak: Map<*, *>,
    firstCommitAt: Function1<*, *>,
    onRetry: Function1<*, *>,
    onIntroChange: Function2<*, *, *>?,
    labelColors: Function1<*, *>,
    favSources: Function1<*, *>,
    completedHabits: Function2<*, *, *>,
) {
    // Threads appear in the order of source.current; an empty list yields an empty padded column.
    Column(Modifier.padding(vertical = 4.dp)) {
        for (thread in source.current) {
            ReviewThreadCard(
                owner, name, duration, streak, firstCommitAt, onRetry, onIntroChange,
                labelColors, favSources, completedHabits, thread,
            )
        }
    }
}

/** 所在代码已改动的讨论列表，带数量提示。 */
@Composable
fun LazyItemScope.OutdatedThreadsItem(
    source: ReviewThreads,
    owner: String,
    name: String,
    duration: ChangedFile,
    streak: Map<*, *>,
    firstCommitAt: Function1<*, *>,
    onRetry: Function1<*, *>,
    onIntroChange: Function2<*, *, *>?,
    labelColors: Function1<*, *>,
    favSources: Function1<*, *>,
    completedHabits: Function2<*, *, *>,
) {
    // Read once so that the count shown and the cards drawn come from the same list.
    val outdated = source.outdated
    Column(Modifier.padding(vertical = 4.dp)) {
        // The count line is drawn even when there are no outdated threads, in which case it shows
        // 0.
        Text(
            trFormat("{0} 个讨论所在的代码已改动", outdated.size),
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = LocalAppColors.current.secondaryText,
            fontSize = 12.sp,
        )
        for (thread in outdated) {
            ReviewThreadCard(
                owner, name, duration, streak, firstCommitAt, onRetry, onIntroChange,
                labelColors, favSources, completedHabits, thread,
            )
        }
    }
}

/**
 * Declared on BoxScope, so it can only be called inside a Box; its content is a single Column that
 * fills the box and scrolls as one, so every section is composed at once rather than lazily.
 */
@Composable
fun BoxScope.ProfileScreenContent(
    views: Loadable<*>,
    clones: Loadable<*>,
    referrers: Loadable<*>,
    popularContent: Loadable<*>,
    commitActivity: Loadable<*>,
    languages: Loadable<Map<String, Long>>,
    contributors: Loadable<*>,
    colors: AppColors,
    navigator: Navigator,
    owner: String,
    name: String,
) {
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        showSectionHeader(tr("访问量（最近 14 天）"))
        // Views and clones share TrafficChart and differ only in loader, labels and the
        // IdExtractor argument.
        TrafficChart(views, tr("浏览"), tr("独立访客"), IdExtractor(18))
        showSectionHeader(tr("克隆（最近 14 天）"))
        TrafficChart(clones, trContext("克隆", "stat"), tr("独立克隆者"), IdExtractor(19))
        showSectionHeader(tr("来源网站"))
        LoadableSection(referrers) { ReferrerList(it, colors) }
        showSectionHeader(tr("热门内容"))
        LoadableSection(popularContent) { PopularContentList(it, colors, navigator) }
        showSectionHeader(tr("提交活跃度（最近一年）"))
        LoadableSection(commitActivity) { CommitActivityChart(it, colors) }
        // 语言分布为空时整段不显示
        val languageMap = languages.state.value?.takeIf { it.isNotEmpty() }
        // The section is also hidden while languages holds no value yet, whereas the other loaders
        // go through LoadableSection.
        if (languageMap != null) {
            showSectionHeader(tr("语言"))
            LanguageBar(languageMap, Modifier.padding(horizontal = 16.dp))
        }
        // This header takes a trailing composable, here ContributorsLink for owner and name.
        showSectionHeader(tr("主要贡献者")) { ContributorsLink(navigator, owner, name) }
        LoadableSection(contributors) { ContributorList(it, navigator, colors) }
        // Leaves 32 dp of room below the last section when scrolled to the end.
        Spacer(Modifier.height(32.dp))
    }
}
