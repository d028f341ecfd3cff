package app.repo

/**
 * What built RepoActionRunner's kind 24 (adds the repository to the home's favourites): the repository page's menu
 * (app.ui4.RepoPageContent, its entry 加入首页收藏). The runner keeps no use of it, so any owner fits.
 */
typealias RepoMenuOwner = Any
