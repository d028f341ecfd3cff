package app.ui4

import androidx.compose.runtime.MutableState
import app.common.runAction
import app.nav.Api2
import app.nav.DiscussionDetail
import app.nav.NavigationController
import app.nav.AnyTaskRunner as TaskRunner
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionRepository
import com.pelbevex.data.DiscussionThread

internal suspend fun submitThreadReply(navigator: Api2, owner: NavigationController, want: String, appName: String, screen: DiscussionThread, discussion: Discussion, fileName: Boolean, tracker: MutableState<DiscussionComment?>, hasKotlinLanguage: MutableState<Boolean>, appPackageName: TaskRunner, text: String) {
    runAction(navigator) { replyToDiscussion(screen, discussion, text, fileName, tracker) }
    // Steps after runAction run only once it returns, resetting the flag and marking the screen as
    // loading before the cached discussions are invalidated.
    hasKotlinLanguage.value = false
    appPackageName.setLoading(true)
    ProfileComposables.invalidateDiscussions(owner, want, appName)
}

internal suspend fun submitDiscussion(navigator: Api2, staticLibraries: DiscussionPaginator, owner: NavigationController, want: String, canWrite: String, repository: DiscussionRepository, topic: Boolean, repoApiName: MutableState<Boolean>, title: String?, body: String, category: String) {
    // Arguments are passed by position: title becomes the repo, body the title, category the
    // category id, and topic the write flag.
    val item = runAction(navigator) { createDiscussion(repository, title, body, category, topic) }
    repoApiName.value = false
    // The paginator is restarted and set refreshing before opening the new discussion, so the list
    // reloads to include it.
    staticLibraries.restart()
    staticLibraries.setRefreshing(true)
    owner.navigateTo(DiscussionDetail(want, canWrite, item.number))
}
